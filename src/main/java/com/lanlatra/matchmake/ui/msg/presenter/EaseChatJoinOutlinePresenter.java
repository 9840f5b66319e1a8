/*
 * Keeps the text presenter's read acknowledgement for received messages and draws each offline
 * activity join share with EaseChatRowJoinOutline instead of the plain text row.
 */
package com.lanlatra.matchmake.ui.msg.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.lanlatra.matchmake.ui.msg.chatrow.EaseChatRow;
import com.lanlatra.matchmake.ui.msg.chatrow.EaseChatRowJoinOutline;

/**
 * Rows of offline activity join shares.
 */
public class EaseChatJoinOutlinePresenter extends EaseChatTextPresenter {

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new EaseChatRowJoinOutline(cxt, message, position, adapter);
    }
}
