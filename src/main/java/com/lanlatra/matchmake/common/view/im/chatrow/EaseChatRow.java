/*
 * Base for a chat row. The constructor has the subclass inflate its layout into this LinearLayout,
 * finds the shared views by id, then lets the subclass find its own views. An adapter calls
 * setUpView to bind a message. That fills the time stamp, avatar, nickname and receipt marks, lets
 * the subclass fill the bubble, and wires taps to the screen's MessageListItemClickListener.
 * handleSendMessage maps a sent message's status to the progress and failed marks, and updateView
 * reruns onUpdateView on the UI thread.
 */
package com.lanlatra.matchmake.common.view.im.chatrow;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.easemob.easeui.utils.EaseUserUtils;
import com.easemob.easeui.domain.EaseUser;
import com.hyphenate.util.DateUtils;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.utils.GlideUtils;

import java.util.Date;

/**
 * One row of the older chat list: time stamp, avatar, nickname, bubble and send state.
 * Subclasses inflate their layout, find their views and fill the bubble; views a layout lacks
 * stay null.
 */
public abstract class EaseChatRow extends LinearLayout {

    /** What the chat screen hears of taps on the rows. */
    public interface MessageListItemClickListener {
        /**
         * Called from a tap on the status mark, which handleSendMessage shows for failed sends.
         */
        void onResendClick(EMMessage message);

        /** True when the click was handled there. */
        boolean onBubbleClick(EMMessage message);

        void onBubbleLongClick(EMMessage message);

        void onUserAvatarClick(String username, EMMessage message);
    }

    protected LayoutInflater inflater;
    protected Context context;
    protected Activity activity;
    protected BaseAdapter adapter;
    protected EMMessage message;
    protected int position;

    protected TextView timeStampView;
    protected ImageView userAvatarView;
    protected View bubbleLayout;
    protected TextView usernickView;
    protected TextView percentageView;
    protected ProgressBar progressBar;
    protected ImageView statusView;
    protected TextView ackedView;
    protected TextView deliveredView;

    protected MessageListItemClickListener itemClickListener;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        // Null when the row is built from a non-Activity context.
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        this.inflater = LayoutInflater.from(context);
        setOrientation(VERTICAL);
        // Runs before the lookups below so the ids exist. Because Java calls it from this
        // constructor, a subclass's own field initializers have not yet run when it executes.
        onInflatView();
        timeStampView = (TextView) findViewById(R.id.timestamp);
        userAvatarView = (ImageView) findViewById(R.id.iv_userhead);
        bubbleLayout = findViewById(R.id.bubble);
        usernickView = (TextView) findViewById(R.id.tv_userid);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        statusView = (ImageView) findViewById(R.id.msg_status);
        ackedView = (TextView) findViewById(R.id.tv_ack);
        deliveredView = (TextView) findViewById(R.id.tv_delivered);
        // Subclass hook for its extra views, called after the shared ones are set.
        onFindViewById();
    }

    /** Binds the row to a message: the common parts here, the bubble in onSetUpView. */
    public void setUpView(EMMessage message, int position, MessageListItemClickListener itemClickListener) {
        // Stored first because setUpBaseView reads position and message. The click handlers also
        // read these fields when tapped, so a reused row acts on its latest message.
        this.message = message;
        this.position = position;
        this.itemClickListener = itemClickListener;
        setUpBaseView();
        onSetUpView();
        setClickListener();
    }

    private void setUpBaseView() {
        if (timeStampView != null) {
            // Compares with the previous adapter item, cast to EMMessage; the first row has none
            // and always shows its time.
            EMMessage prevMessage = position == 0 ? null : (EMMessage) adapter.getItem(position - 1);
            // A stamp appears only when this message is not close enough in time to the one above,
            // per DateUtils.isCloseEnough, so a burst of messages shares one stamp.
            if (prevMessage == null || !DateUtils.isCloseEnough(message.getMsgTime(), prevMessage.getMsgTime())) {
                timeStampView.setText(DateUtils.getTimestampString(new Date(message.getMsgTime())));
                timeStampView.setVisibility(View.VISIBLE);
            } else {
                timeStampView.setVisibility(View.GONE);
            }
        }
        // The from* attributes describe the sender, whichever side that is.
        String sender = message.getFrom();
        EaseUser user = EaseUserUtils.getUserInfo(sender);
        if (userAvatarView != null) {
            // A per-message attribute wins. The stored user's avatar is the fallback, and it is
            // null when the user is unknown.
            String avatar = message.getStringAttribute("fromHeadFilePath", user == null ? null : user.getAvatar());
            GlideUtils.loadImageNormal(context, avatar, userAvatarView);
        }
        if (usernickView != null) {
            // Falls back to the user's nickname, or to the raw sender id when no user record
            // exists.
            usernickView.setText(message.getStringAttribute("fromNickName", user == null ? sender : user.getNick()));
        }
        if (ackedView != null) {
            // INVISIBLE keeps the space, so rows do not shift as receipts arrive. The delivered
            // mark shows only while a message is not yet acked, so at most one of the two marks is
            // visible.
            ackedView.setVisibility(message.direct == EMMessage.Direct.SEND && message.isAcked ? View.VISIBLE : View.INVISIBLE);
        }
        if (deliveredView != null) {
            deliveredView.setVisibility(message.direct == EMMessage.Direct.SEND && message.isDelivered && !message.isAcked
                    ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private void setClickListener() {
        if (bubbleLayout != null) {
            bubbleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The screen's handler goes first; if it returns true, the row's own
                    // onBubbleClick is skipped.
                    if (itemClickListener != null && itemClickListener.onBubbleClick(message)) {
                        return;
                    }
                    onBubbleClick();
                }
            });
            bubbleLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onBubbleLongClick(message);
                    }
                    // Always consumes the long press, so a plain click does not follow it.
                    return true;
                }
            });
        }
        if (statusView != null) {
            statusView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onResendClick(message);
                    }
                }
            });
        }
        if (userAvatarView != null) {
            userAvatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // Reports the sender's id: the other user for received messages and this
                        // user for sent ones.
                        itemClickListener.onUserAvatarClick(message.getFrom(), message);
                    }
                }
            });
        }
    }

    /** Shows the send state of a sent message: progress while in flight, the failed mark on failure. */
    protected void handleSendMessage() {
        if (message.direct != EMMessage.Direct.SEND) {
            return;
        }
        // CREATE counts as in flight too, so a message that is queued but not yet sending already
        // shows progress. Any status other than these and FAIL hides both marks.
        boolean inFlight = message.status == EMMessage.Status.INPROGRESS || message.status == EMMessage.Status.CREATE;
        if (progressBar != null) {
            progressBar.setVisibility(inFlight ? View.VISIBLE : View.GONE);
        }
        if (statusView != null) {
            statusView.setVisibility(message.status == EMMessage.Status.FAIL ? View.VISIBLE : View.GONE);
        }
    }

    /** Redraws the row on the main thread. */
    public void updateView() {
        // Queued on the view's handler so it can be called off the UI thread; the redraw happens
        // later, not during this call.
        post(new Runnable() {
            @Override
            public void run() {
                onUpdateView();
            }
        });
    }

    protected abstract void onInflatView();

    protected abstract void onFindViewById();

    protected abstract void onUpdateView();

    protected abstract void onSetUpView();

    protected abstract void onBubbleClick();
}
