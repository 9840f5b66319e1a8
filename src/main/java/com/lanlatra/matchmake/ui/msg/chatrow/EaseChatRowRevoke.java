/*
 * Renders a revoked message as a one-line notice, with a timestamp above it only when it is not
 * close in time to the previous row.
 */
package com.lanlatra.matchmake.ui.msg.chatrow;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.DateUtils;
import com.lanlatra.matchmake.R;

import java.util.Date;

public class EaseChatRowRevoke extends EaseChatRowText {

    public EaseChatRowRevoke(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ? R.layout.ease_row_revoke_receive_msg : R.layout.ease_row_revoke_send_msg, this);
    }

    private TextView tvRevoke;

    @Override
    protected void onFindViewById() {
        // super.onFindViewById is not called, so only tv_revoke is looked up here; the timestamp
        // is found in onSetUpView.
        tvRevoke = (TextView) findViewById(R.id.tv_revoke);
    }

    @Override
    public void onSetUpView() {
        //set time stamp
        TextView timestamp = (TextView) findViewById(R.id.timestamp);
        if (timestamp != null) {
            // The first row has no predecessor, so it always shows its timestamp.
            if (position == 0) {
                timestamp.setText(DateUtils.getTimestampString(new Date(message.getMsgTime())));
                timestamp.setVisibility(View.VISIBLE);
            } else {
                // show time stamp unless the previous message is close enough in time
                EMMessage prevMessage = (EMMessage) adapter.getItem(position - 1);
                // A null previous item also shows the timestamp.
                if (prevMessage == null || !DateUtils.isCloseEnough(message.getMsgTime(), prevMessage.getMsgTime())) {
                    timestamp.setText(DateUtils.getTimestampString(new Date(message.getMsgTime())));
                    timestamp.setVisibility(View.VISIBLE);
                } else {
                    timestamp.setVisibility(View.GONE);
                }

            }
        }
        if (message.direct() == EMMessage.Direct.SEND) {
            // Sent messages get a fixed notice; received ones prefix the sender's fromNickName
            // attribute.
            tvRevoke.setText("你撤回了一条信息");
        } else {
            try {
                // If reading the attribute throws, the exception is printed and tvRevoke keeps its
                // layout text.
                String nickName = message.getStringAttribute("fromNickName");
                tvRevoke.setText(nickName + "撤回了一条信息");
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
        // The parent's onViewUpdate is skipped; the whole list is redrawn instead.
        adapter.notifyDataSetChanged();
    }

}
