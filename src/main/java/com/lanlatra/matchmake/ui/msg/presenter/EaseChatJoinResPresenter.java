/*
 * Keeps the text presenter's read acknowledgement for received messages and draws each group join
 * request with EaseChatRowJoinRes instead of the plain text row.
 */
package com.lanlatra.matchmake.ui.msg.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.lanlatra.matchmake.ui.msg.chatrow.EaseChatRow;
import com.lanlatra.matchmake.ui.msg.chatrow.EaseChatRowJoinRes;

/**
 * Rows of group join requests.
 */
public class EaseChatJoinResPresenter extends EaseChatTextPresenter {

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new EaseChatRowJoinRes(cxt, message, position, adapter);
    }
}
