package com.lanlatra.matchmake.common.im;

import android.text.TextUtils;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;

/**
 * Guards against messages meant for another account (e.g. one still arriving after a switch of
 * account): a one-to-one message must be addressed to the signed-in user.
 */
public class IMFilter {
    private static final IMFilter INSTANCE = new IMFilter();

    public static IMFilter getIntance() {
        return INSTANCE;
    }

    public boolean isToThisAccount(EMMessage message) {
        if (message == null) {
            return false;
        }
        if (message.getChatType() != EMMessage.ChatType.Chat) {
            return true;
        }
        return TextUtils.equals(message.getTo(), EMChatManager.getInstance().getCurrentUser());
    }
}
