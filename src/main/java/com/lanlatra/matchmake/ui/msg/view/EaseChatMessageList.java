/*
 * Puts a divider-less ListView over an EaseMessageAdapter that init creates for one conversation,
 * with an optional custom row provider. Every refresh method reloads the adapter, and some also
 * move the selection. Before init, the refresh methods and setItemClickListener do nothing and
 * getItem returns null.
 */
package com.lanlatra.matchmake.ui.msg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.hyphenate.chat.EMMessage;
import com.lanlatra.matchmake.ui.msg.adapter.EaseMessageAdapter;
import com.lanlatra.matchmake.ui.msg.chatrow.EaseCustomChatRowProvider;

/**
 * The message list of a chat screen: a list view over the conversation's messages.
 */
public class EaseChatMessageList extends RelativeLayout {

    /** What a chat screen hears of taps on the rows. */
    public interface MessageListItemClickListener {
        /** True when the resend was handled here. */
        boolean onResendClick(EMMessage message);

        /** True when the click was handled here. */
        boolean onBubbleClick(EMMessage message);

        void onBubbleLongClick(EMMessage message, View view, int position);

        void onUserAvatarClick(EMMessage message);

        void onUserAvatarLongClick(String username);
    }

    private final ListView listView;
    /**
     * Null until init, which the other methods check before using it.
     */
    private EaseMessageAdapter messageAdapter;

    public EaseChatMessageList(Context context) {
        this(context, null);
    }

    public EaseChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        listView.setDivider(null);
        // With this mode the list follows new messages only while its last row is already in view.
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Calling init again builds a fresh adapter and drops any click listener set on the old one,
     * so setItemClickListener belongs after init.
     */
    public void init(String toChatUsername, int chatType, EaseCustomChatRowProvider customChatRowProvider) {
        messageAdapter = new EaseMessageAdapter(getContext(), toChatUsername, chatType);
        messageAdapter.setCustomChatRowProvider(customChatRowProvider);
        listView.setAdapter(messageAdapter);
        refreshSelectLast();
    }

    public void refresh() {
        if (messageAdapter != null) {
            messageAdapter.refresh();
        }
    }

    public void refreshSelectLast() {
        if (messageAdapter != null) {
            messageAdapter.refresh();
            // Selecting index count minus one shows the newest message; with 10 messages that is
            // position 9.
            listView.setSelection(messageAdapter.getCount() - 1);
        }
    }

    public void refreshSeekTo(int position) {
        if (messageAdapter != null) {
            messageAdapter.refresh();
            // The position is an adapter index and is taken as given after the reload.
            listView.setSelection(position);
        }
    }

    public ListView getListView() {
        return listView;
    }

    public EMMessage getItem(int position) {
        return messageAdapter == null ? null : messageAdapter.getItem(position);
    }

    public void setItemClickListener(MessageListItemClickListener listener) {
        // A listener set before init is silently lost because there is no adapter yet to hold it.
        if (messageAdapter != null) {
            messageAdapter.setItemClickListener(listener);
        }
    }
}
