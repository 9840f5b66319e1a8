/*
 * Draws text messages with EaseChatRowText and sends an acknowledgement when a received message's
 * row is set up. A one-to-one message that is not yet acked gets a read ack through the chat
 * manager. Every other received message, already acked or not one-to-one, goes to the ding helper.
 * The presenters that only change the row inherit this handling.
 */
package com.lanlatra.matchmake.ui.msg.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.exceptions.HyphenateException;
import com.lanlatra.matchmake.ui.msg.chatrow.EaseChatRow;
import com.lanlatra.matchmake.ui.msg.chatrow.EaseChatRowText;

/**
 * Text message rows. A received one-to-one message is acknowledged as read when it is shown;
 * group messages go to the ding helper.
 */
public class EaseChatTextPresenter extends EaseChatRowPresenter {

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new EaseChatRowText(cxt, message, position, adapter);
    }

    @Override
    protected void handleReceiveMessage(EMMessage message) {
        // Example: an unacked one-to-one message is read-acked and the method returns; the same
        // message seen again with isAcked true, or any group message, reaches the ding helper
        // instead.
        if (!message.isAcked() && message.getChatType() == EMMessage.ChatType.Chat) {
            try {
                EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
            } catch (HyphenateException e) {
                // A failed read ack is only printed; the row is still shown and the return below
                // still skips the ding helper.
                e.printStackTrace();
            }
            return;
        }
        EaseDingMessageHelper.get().sendAckMessage(message);
    }
}
