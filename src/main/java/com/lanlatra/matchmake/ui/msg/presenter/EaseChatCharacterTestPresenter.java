/*
 * Keeps the text presenter's read acknowledgement for received messages and draws each character
 * test share with EaseChatRowShareCharacterTest instead of the plain text row.
 */
package com.lanlatra.matchmake.ui.msg.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.lanlatra.matchmake.ui.msg.chatrow.EaseChatRow;
import com.lanlatra.matchmake.ui.msg.chatrow.EaseChatRowShareCharacterTest;

/**
 * Rows of character test shares.
 */
public class EaseChatCharacterTestPresenter extends EaseChatTextPresenter {

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new EaseChatRowShareCharacterTest(cxt, message, position, adapter);
    }
}
