// Stand-in for the EaseUI 3.x source module (com.hyphenate.easeui) that the code was built with; the served
// io.hyphenate:ease-im-kit has another API, so it is not used.
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

public class EaseDingMessageHelper {
    private static final EaseDingMessageHelper INSTANCE = new EaseDingMessageHelper();

    public static EaseDingMessageHelper get() {
        return INSTANCE;
    }

    /** Acknowledges reading a received group message once. */
    public void sendAckMessage(EMMessage message) {
        if (message.getChatType() != EMMessage.ChatType.GroupChat || message.direct() != EMMessage.Direct.RECEIVE
                || message.isAcked()) {
            return;
        }
        message.setAcked(true);
        EMClient.getInstance().chatManager().updateMessage(message);
    }
}
