package com.lanlatra.matchmake.ui.msg.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.lanlatra.matchmake.ui.msg.chatrow.EaseChatRow;
import com.lanlatra.matchmake.ui.msg.chatrow.EaseChatRowText;

/**
 * Rows of system notices, shown as their text.
 */
public class EaseChatSysMsgPresenter extends EaseChatTextPresenter {

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new EaseChatRowText(cxt, message, position, adapter);
    }
}
