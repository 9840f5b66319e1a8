/*
 * Shows sticker messages; it inherits from the text row but inflates its own sticker layouts and
 * shows a drawable looked up by the name stored on the message, leaving the text handling unused.
 */
package com.lanlatra.matchmake.ui.msg.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.hyphenate.chat.EMMessage;
import com.lanlatra.matchmake.R;

/**
 * A big expression (sticker) row: the sticker named by the message's "em_expression_id" drawable.
 */
public class EaseChatRowBigExpression extends EaseChatRowText {

    private ImageView imageView;

    public EaseChatRowBigExpression(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                R.layout.ease_row_received_bigexpression : R.layout.ease_row_sent_bigexpression, this);
    }

    @Override
    protected void onFindViewById() {
        imageView = (ImageView) findViewById(R.id.image);
    }

    @Override
    public void onSetUpView() {
        String emojiconId = message.getStringAttribute("em_expression_id", null);
        // With no image view or no sticker id the row stays as inflated.
        if (imageView == null || emojiconId == null) {
            return;
        }
        // getIdentifier returns 0 when no drawable has that name, and the image is then left
        // unchanged.
        int resId = getResources().getIdentifier(emojiconId, "drawable", context.getPackageName());
        if (resId != 0) {
            imageView.setImageResource(resId);
        }
    }
}
