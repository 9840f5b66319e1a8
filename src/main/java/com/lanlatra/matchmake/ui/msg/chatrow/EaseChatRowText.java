/*
 * Shows a text message as one chat row. The layout depends on the message's direction, and the
 * text view is looked up in that layout. On setup, the body text is run through the smiley
 * converter and shown as a spannable.
 */
package com.lanlatra.matchmake.ui.msg.chatrow;

import android.content.Context;
import android.text.Spannable;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.lanlatra.matchmake.R;

/**
 * A text message row; smiley codes in the text are shown as images.
 */
public class EaseChatRowText extends EaseChatRow {

    /**
     * Stays null if the inflated layout has no tv_chatcontent view; onSetUpView then leaves the
     * row as it is.
     */
    private TextView contentView;

    public EaseChatRowText(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // Only received messages get the received layout; every other direction uses the sent
        // layout.
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                R.layout.ease_row_received_message : R.layout.ease_row_sent_message, this);
    }

    @Override
    protected void onFindViewById() {
        contentView = (TextView) findViewById(R.id.tv_chatcontent);
    }

    @Override
    public void onSetUpView() {
        // A missing text view or a body that is not text leaves the view untouched instead of
        // failing on the cast below.
        if (contentView != null && message.getBody() instanceof EMTextMessageBody) {
            EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
            Spannable span = EaseSmileUtils.getSmiledText(context, txtBody.getMessage());
            // The SPANNABLE buffer type keeps the image spans that getSmiledText put in place of
            // smiley codes.
            contentView.setText(span, TextView.BufferType.SPANNABLE);
        }
    }
}
