/*
 * A RelativeLayout holding one ListView without dividers; init creates the EaseMessageAdapter for
 * a single chat and attaches it. Until init runs, refresh and refreshSelectLast do nothing,
 * getItem returns null, and setItemClickListener drops its listener. Because of this, callers must
 * call init before setting the item listener.
 */
package com.lanlatra.matchmake.message;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.easemob.chat.EMMessage;
import com.lanlatra.matchmake.common.view.im.chatrow.EaseChatRow;
import com.lanlatra.matchmake.common.view.im.chatrow.EaseCustomChatRowProvider;
import com.lanlatra.matchmake.message.adapter.EaseMessageAdapter;

/**
 * The message list of the older chat screen: a list view over the conversation's messages.
 */
public class EaseChatMessageList extends RelativeLayout {
    private final ListView listView;
    public EaseMessageAdapter messageAdapter;

    public EaseChatMessageList(Context context) {
        this(context, null);
    }

    public EaseChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        listView.setDivider(null);
        // TRANSCRIPT_MODE_NORMAL scrolls to the bottom on a data change only when the last row is
        // already visible.
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void init(String toChatUsername, EaseCustomChatRowProvider customChatRowProvider) {
        messageAdapter = new EaseMessageAdapter(getContext(), toChatUsername);
        messageAdapter.setCustomChatRowProvider(customChatRowProvider);
        listView.setAdapter(messageAdapter);
        // The first load jumps straight to the newest message.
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
            // Selects the last row: with 5 messages, position 4.
            listView.setSelection(messageAdapter.getCount() - 1);
        }
    }

    public ListView getListView() {
        return listView;
    }

    public EMMessage getItem(int position) {
        // Returns null before init.
        return messageAdapter == null ? null : messageAdapter.getItem(position);
    }

    public void setItemClickListener(EaseChatRow.MessageListItemClickListener listener) {
        if (messageAdapter != null) {
            messageAdapter.setItemClickListener(listener);
        }
    }
}
