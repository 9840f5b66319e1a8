/*
 * Shows big-expression messages with their own chat row while inheriting the text presenter's
 * behaviour, except that received messages get no extra handling.
 */
package com.lanlatra.matchmake.ui.msg.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.lanlatra.matchmake.ui.msg.chatrow.EaseChatRow;
import com.lanlatra.matchmake.ui.msg.chatrow.EaseChatRowBigExpression;

/**
 * big expression message chat presenter
 * 
 */
public class EaseChatBigExpressionPresenter extends EaseChatTextPresenter {

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new EaseChatRowBigExpression(cxt, message, position, adapter);
    }

    /**
     * Left empty, so the inherited receive handling, such as sending a read acknowledgement, never
     * runs for these messages.
     */
    @Override
    protected void handleReceiveMessage(EMMessage message) {
    }
}
