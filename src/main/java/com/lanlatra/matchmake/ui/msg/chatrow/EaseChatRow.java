/*
 * The base LinearLayout for one chat message row. The constructor stores its context and adapter,
 * lets the subclass inflate its layout, looks up the shared views by id (any missing one stays
 * null) and then lets the subclass find its own views. setUpView rebinds the row to a message in a
 * set order: timestamp, avatar, nickname and receipt marks, then the send state, then the
 * subclass's bubble, then the click handlers. Bubble and resend clicks go to the item click
 * listener first and reach the presenter's callback only when that listener does not consume them.
 * updateView posts a send-state redraw onto the view's thread.
 */
package com.lanlatra.matchmake.ui.msg.chatrow;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.util.DateUtils;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ui.msg.util.EaseUserUtils;
import com.lanlatra.matchmake.ui.msg.view.EaseChatMessageList;

import java.util.Date;

/**
 * One row of the chat list: time stamp, avatar, nickname, bubble and send state. Subclasses
 * inflate their own layout and fill the bubble; the views they do not have stay null.
 */
public abstract class EaseChatRow extends LinearLayout {

    /** What the row asks of its presenter. */
    public interface EaseChatRowActionCallback {
        /**
         * Called for a resend tap that the item click listener did not consume.
         */
        void onResendClick(EMMessage message);

        /**
         * Called for a bubble tap that the item click listener did not consume.
         */
        void onBubbleClick(EMMessage message);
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

    protected EaseChatMessageList.MessageListItemClickListener itemClickListener;
    private EaseChatRowActionCallback actionCallback;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        // Null when the row was built from a context that is not an Activity.
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        this.inflater = LayoutInflater.from(context);
        setOrientation(VERTICAL);
        // initView runs inside this constructor, before subclass fields are initialised, so
        // message and inflater must be set first; subclass view fields assigned in onFindViewById
        // survive only because they have no initialisers.
        initView();
    }

    private void initView() {
        // The layout must be inflated before the shared views can be found in it.
        onInflateView();
        timeStampView = (TextView) findViewById(R.id.timestamp);
        userAvatarView = (ImageView) findViewById(R.id.iv_userhead);
        bubbleLayout = findViewById(R.id.bubble);
        usernickView = (TextView) findViewById(R.id.tv_userid);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        statusView = (ImageView) findViewById(R.id.msg_status);
        ackedView = (TextView) findViewById(R.id.tv_ack);
        deliveredView = (TextView) findViewById(R.id.tv_delivered);
        // Subclass views are looked up after the shared ones, so subclasses may also assign shared
        // fields such as percentageView.
        onFindViewById();
    }

    /** Binds the row to a message: the common parts here, the bubble in onSetUpView. */
    public void setUpView(EMMessage message, int position, EaseChatMessageList.MessageListItemClickListener itemClickListener,
                          EaseChatRowActionCallback actionCallback) {
        this.message = message;
        this.position = position;
        this.itemClickListener = itemClickListener;
        this.actionCallback = actionCallback;
        setUpBaseView();
        onSetUpView();
        setClickListener();
    }

    private void setUpBaseView() {
        if (timeStampView != null) {
            // The previous row's message comes from the adapter, so the adapter's items must be
            // EMMessage.
            EMMessage prevMessage = position == 0 ? null : (EMMessage) adapter.getItem(position - 1);
            // The time is shown on the first row and wherever the gap to the previous message is
            // not close enough; otherwise it is hidden so that close messages share one stamp.
            if (prevMessage == null || !DateUtils.isCloseEnough(message.getMsgTime(), prevMessage.getMsgTime())) {
                timeStampView.setText(DateUtils.getTimestampString(new Date(message.getMsgTime())));
                timeStampView.setVisibility(View.VISIBLE);
            } else {
                timeStampView.setVisibility(View.GONE);
            }
        }
        // The from* attributes describe the sender, whichever side that is.
        String avatarUser = message.getFrom();
        if (userAvatarView != null) {
            // The avatar url comes from the message's fromHeadFilePath attribute; the sender id is
            // passed as well.
            EaseUserUtils.setUserAvatar(context, avatarUser, message.getStringAttribute("fromHeadFilePath", null), userAvatarView);
        }
        if (usernickView != null) {
            // Falls back to the sender id when the message has no fromNickName attribute.
            EaseUserUtils.setUserNick(avatarUser, message.getStringAttribute("fromNickName", avatarUser), usernickView);
            // Nicknames are shown for others' messages in group chats only.
            usernickView.setVisibility(message.getChatType() == EMMessage.ChatType.GroupChat
                    && message.direct() == EMMessage.Direct.RECEIVE ? View.VISIBLE : View.GONE);
        }
        if (ackedView != null) {
            // The read mark shows only on our sent messages that are acked; INVISIBLE keeps its
            // space.
            ackedView.setVisibility(message.direct() == EMMessage.Direct.SEND && message.isAcked() ? View.VISIBLE : View.INVISIBLE);
        }
        if (deliveredView != null) {
            // Delivered shows only while not yet acked, so the delivered and read marks are never
            // both visible.
            deliveredView.setVisibility(message.direct() == EMMessage.Direct.SEND && message.isDelivered() && !message.isAcked()
                    ? View.VISIBLE : View.INVISIBLE);
        }
        // Applies the current send state as part of each rebind.
        onViewUpdate(message);
    }

    private void setClickListener() {
        if (bubbleLayout != null) {
            bubbleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A listener returning true consumes the tap; otherwise the presenter's
                    // callback and then the subclass hook run in that order.
                    if (itemClickListener != null && itemClickListener.onBubbleClick(message)) {
                        return;
                    }
                    if (actionCallback != null) {
                        actionCallback.onBubbleClick(message);
                    }
                    onBubbleClick();
                }
            });
            bubbleLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onBubbleLongClick(message, v, position);
                    }
                    // The long click is always consumed, even with no listener set.
                    return true;
                }
            });
        }
        if (statusView != null) {
            statusView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resend works like the bubble: the listener first, and the presenter only if
                    // the listener did not consume it.
                    if (itemClickListener != null && itemClickListener.onResendClick(message)) {
                        return;
                    }
                    if (actionCallback != null) {
                        actionCallback.onResendClick(message);
                    }
                }
            });
        }
        if (userAvatarView != null) {
            userAvatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Avatar taps are reported only for received messages, not for our own.
                    if (itemClickListener != null && message.direct() == EMMessage.Direct.RECEIVE) {
                        itemClickListener.onUserAvatarClick(message);
                    }
                }
            });
            userAvatarView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemClickListener != null) {
                        // Long-pressing an avatar reports the sender id, whatever the message's
                        // direction.
                        itemClickListener.onUserAvatarLongClick(message.getFrom());
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /** Redraws the send state on the main thread. */
    public void updateView(final EMMessage msg) {
        // The send state can change off the main thread, so the redraw is posted to the view's
        // thread.
        post(new Runnable() {
            @Override
            public void run() {
                onViewUpdate(msg);
            }
        });
    }

    /** The send state: progress while in flight, the failed mark on failure. */
    protected void onViewUpdate(EMMessage msg) {
        // Received messages have no send state to show.
        if (msg.direct() != EMMessage.Direct.SEND) {
            return;
        }
        switch (msg.status()) {
            // A message that is new or still sending shows the progress bar and hides the failed
            // mark.
            case CREATE:
            case INPROGRESS:
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                if (statusView != null) {
                    statusView.setVisibility(View.GONE);
                }
                break;
            // On failure the progress bar is hidden and the failed mark shown; tapping that mark
            // triggers resend.
            case FAIL:
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                if (statusView != null) {
                    statusView.setVisibility(View.VISIBLE);
                }
                break;
            // Any other status, such as success, hides both.
            default:
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                if (statusView != null) {
                    statusView.setVisibility(View.GONE);
                }
                break;
        }
    }

    /** Called after the presenter has handled a bubble click. */
    protected void onBubbleClick() {
    }

    /**
     * Runs from the base constructor, before the subclass constructor body, with message and
     * inflater already set.
     */
    protected abstract void onInflateView();

    protected abstract void onFindViewById();

    /**
     * Fills the bubble for the current message; runs after the common views are bound on each
     * setUpView.
     */
    protected abstract void onSetUpView();
}
