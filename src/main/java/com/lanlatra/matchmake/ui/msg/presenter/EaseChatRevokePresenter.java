/*
 * Keeps the text presenter's read acknowledgement for received messages and draws each taken-back
 * message with EaseChatRowRevoke instead of the plain text row.
 */
package com.lanlatra.matchmake.ui.msg.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.lanlatra.matchmake.ui.msg.chatrow.EaseChatRow;
import com.lanlatra.matchmake.ui.msg.chatrow.EaseChatRowRevoke;

/**
 * Rows of messages that were taken back.
 */
public class EaseChatRevokePresenter extends EaseChatTextPresenter {

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new EaseChatRowRevoke(cxt, message, position, adapter);
    }
}
