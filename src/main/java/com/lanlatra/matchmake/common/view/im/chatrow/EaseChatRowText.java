/*
 * Renders one text message row: onInflatView picks the layout by direction, onFindViewById looks
 * up the text view, and onSetUpView fills it and then hands off to handleTextMessage for the send
 * state or the read receipt. onSetUpView depends on onFindViewById having run first, since a null
 * contentView just skips the text.
 */
package com.lanlatra.matchmake.common.view.im.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.easeui.utils.EaseSmileUtils;
import com.lanlatra.matchmake.R;

/**
 * A text message row of the older chat list; smiley codes show as images. A received one-to-one
 * message is acknowledged as read when shown.
 */
public class EaseChatRowText extends EaseChatRow {

    protected TextView contentView;

    public EaseChatRowText(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflatView() {
        // Any direction other than RECEIVE, that is SEND, gets the sent layout.
        inflater.inflate(message.direct == EMMessage.Direct.RECEIVE ?
                R.layout.ease_row_received_message : R.layout.ease_row_sent_message, this);
    }

    @Override
    protected void onFindViewById() {
        contentView = (TextView) findViewById(R.id.tv_chatcontent);
    }

    @Override
    public void onSetUpView() {
        // A body of another type leaves the text unset, but handleTextMessage below still runs.
        if (contentView != null && message.getBody() instanceof TextMessageBody) {
            // SPANNABLE keeps the smiley image spans that getSmiledText builds.
            contentView.setText(EaseSmileUtils.getSmiledText(context, ((TextMessageBody) message.getBody()).getMessage()),
                    TextView.BufferType.SPANNABLE);
        }
        handleTextMessage();
    }

    /** The send state of a sent message; the read receipt of a received one. */
    protected void handleTextMessage() {
        if (message.direct == EMMessage.Direct.SEND) {
            handleSendMessage();
        } else if (!message.isAcked && message.getChatType() == EMMessage.ChatType.Chat) {
            try {
                EMChatManager.getInstance().ackMessageRead(message.getFrom(), message.getMsgId());
                // Set only after the call returns, so a failed ack leaves isAcked false and the
                // next setup tries again.
                message.isAcked = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onUpdateView() {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onBubbleClick() {
    }
}
