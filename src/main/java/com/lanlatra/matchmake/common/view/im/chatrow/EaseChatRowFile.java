package com.lanlatra.matchmake.common.view.im.chatrow;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import com.easemob.chat.EMMessage;

/**
 * Base of the attachment rows (pictures): the send state while the attachment goes out, and the
 * progress while a received one comes in.
 */
public abstract class EaseChatRowFile extends EaseChatRow {

    public EaseChatRowFile(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void handleSendMessage() {
        super.handleSendMessage();
        if (percentageView != null) {
            boolean inFlight = message.direct == EMMessage.Direct.SEND && message.status == EMMessage.Status.INPROGRESS;
            percentageView.setVisibility(inFlight ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /** Shows progress until a received attachment is there, then redraws the row. */
    protected void setMessageReceiveCallback() {
        if (progressBar != null) {
            progressBar.setVisibility(message.status == EMMessage.Status.INPROGRESS ? View.VISIBLE : View.GONE);
        }
        if (percentageView != null) {
            percentageView.setVisibility(message.status == EMMessage.Status.INPROGRESS ? View.VISIBLE : View.GONE);
        }
        if (message.status != EMMessage.Status.INPROGRESS) {
            updateView();
        }
    }

    @Override
    protected void onUpdateView() {
        adapter.notifyDataSetChanged();
    }
}
