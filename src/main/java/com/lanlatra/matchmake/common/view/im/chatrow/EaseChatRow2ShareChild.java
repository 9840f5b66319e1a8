package com.lanlatra.matchmake.common.view.im.chatrow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.easemob.chat.EMMessage;
import com.lanlatra.matchmake.Fate.parent.ChildInfoItem;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.message.ShareChildCardMsgHelper;
import com.lanlatra.matchmake.message.adapter.EaseMessageAdapter;

/**
 * The child card offered for sharing in a chat: the card as EaseChatRowChildCard shows it, with a
 * send button that hands the card to OnElementClick.
 */
public class EaseChatRow2ShareChild extends EaseChatRowChildCard {

    @BindView(R.id.txtView_send)
    TextView sendTextView;

    private OnElementClick onElementClick;

    /** Callback for the card's send button, with the parsed card and the message it came from. */
    public interface OnElementClick {
        void onSendClick(ChildInfoItem item, EMMessage message);
    }

    public EaseChatRow2ShareChild(Context context, EMMessage message, int position, EaseMessageAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflatView() {
        inflater.inflate(R.layout.ease_row_sent_2_share_child_message, this);
    }

    @Override
    public void onSetUpView() {
        super.onSetUpView();
        final ChildInfoItem item = ShareChildCardMsgHelper.getShareParams(message);
        sendTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onElementClick != null && item != null) {
                    onElementClick.onSendClick(item, message);
                }
            }
        });
    }

    public void setOnElementClick(OnElementClick onElementClick) {
        this.onElementClick = onElementClick;
    }
}
