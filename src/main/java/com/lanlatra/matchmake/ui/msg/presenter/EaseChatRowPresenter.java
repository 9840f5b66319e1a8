/*
 * Ties one message to one chat row. createChatRow builds the row through the subclass's
 * onCreateChatRow and keeps it. setup then binds a message, fills the row and branches on
 * direction: sent messages get a status callback that redraws the row, and received ones go to
 * handleReceiveMessage. createChatRow must come before setup, because setup and every callback use
 * the stored row.
 */
package com.lanlatra.matchmake.ui.msg.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.lanlatra.matchmake.ui.msg.adapter.EaseMessageAdapter;
import com.lanlatra.matchmake.ui.msg.chatrow.EaseChatRow;
import com.lanlatra.matchmake.ui.msg.view.EaseChatMessageList;

/**
 * Binds one message to its row and handles what the row cannot: sending state, read receipts,
 * resending and bubble clicks. Subclasses choose the row in onCreateChatRow.
 */
public abstract class EaseChatRowPresenter implements EaseChatRow.EaseChatRowActionCallback {

    private EaseChatRow chatRow;
    protected Context context;
    private BaseAdapter adapter;
    private EMMessage message;
    private int position;
    private EaseChatMessageList.MessageListItemClickListener itemClickListener;

    public EaseChatRow createChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        this.context = cxt;
        this.adapter = adapter;
        // The row is kept as well as returned, since setup and the status callbacks update this
        // same instance.
        chatRow = onCreateChatRow(cxt, message, position, adapter);
        return chatRow;
    }

    public void setup(EMMessage msg, int position, EaseChatMessageList.MessageListItemClickListener itemClickListener) {
        this.message = msg;
        this.position = position;
        this.itemClickListener = itemClickListener;
        // This presenter is passed as the row's action callback, so resend and bubble taps on the
        // row come back to it.
        chatRow.setUpView(message, position, itemClickListener, this);
        handleMessage();
    }

    @Override
    public void onResendClick(final EMMessage message) {
        // Setting CREATE first keeps handleSendMessage from returning early on a SUCCESS status,
        // and the callback is attached before sendMessage runs.
        message.setStatus(EMMessage.Status.CREATE);
        handleSendMessage(message);
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    @Override
    public void onBubbleClick(EMMessage message) {
    }

    /**
     * The returned row must not be null, because setup calls setUpView on it.
     */
    protected abstract EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter);

    /** Keeps the row's send state current while the message is on its way. */
    protected void handleSendMessage(final EMMessage message) {
        // A message already sent needs no callback; any other status gets one.
        if (message.status() == EMMessage.Status.SUCCESS) {
            return;
        }
        // Every outcome, each progress step included, just redraws the row from the message's
        // current state.
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                getChatRow().updateView(message);
            }

            @Override
            public void onError(int code, String error) {
                getChatRow().updateView(message);
            }

            @Override
            public void onProgress(int progress, String status) {
                getChatRow().updateView(message);
            }
        });
    }

    protected void handleReceiveMessage(EMMessage message) {
    }

    protected EaseChatRow getChatRow() {
        return chatRow;
    }

    protected Context getContext() {
        return context;
    }

    /**
     * Throws ClassCastException if the adapter passed to createChatRow is not an
     * EaseMessageAdapter.
     */
    protected EaseMessageAdapter getAdapter() {
        return (EaseMessageAdapter) adapter;
    }

    protected EMMessage getMessage() {
        return message;
    }

    private void handleMessage() {
        // SEND and RECEIVE are the two branches; a message with any other direction gets neither.
        if (message.direct() == EMMessage.Direct.SEND) {
            handleSendMessage(message);
        } else if (message.direct() == EMMessage.Direct.RECEIVE) {
            handleReceiveMessage(message);
        }
    }
}
