/*
 * A ListView that keeps its own copy of the conversations and shows them through an
 * EaseConversationAdapater built in init. refresh replaces the copy's contents in place and
 * notifies the adapter. Every method other than init uses the adapter, so init must run first.
 */
package com.lanlatra.matchmake.message;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.easemob.chat.EMConversation;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.message.adapter.EaseConversationAdapater;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of the older conversation screen.
 */
public class EaseConversationList extends ListView {
    /**
     * The adapter is given this same list, so refresh edits it in place rather than building a new
     * adapter.
     */
    private final List<EMConversation> conversations = new ArrayList<>();
    private EaseConversationAdapater adapter;

    public EaseConversationList(Context context) {
        this(context, null);
    }

    public EaseConversationList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(List<EMConversation> conversationList) {
        conversations.clear();
        // The caller's list is copied, so later changes to it appear only after refresh.
        conversations.addAll(conversationList);
        adapter = new EaseConversationAdapater(getContext(), R.layout.ease_row_chat_history, conversations);
        setAdapter(adapter);
    }

    public void refresh(List<EMConversation> conversationList) {
        conversations.clear();
        conversations.addAll(conversationList);
        // Throws if init has not yet created the adapter.
        adapter.notifyDataSetChanged();
    }

    public EMConversation getItem(int position) {
        return adapter.getItem(position);
    }

    public void setOnConversationItemClick(EaseConversationAdapater.OnConversationItemClick listener) {
        adapter.setOnConversationItemClick(listener);
    }

    public void setOnConversationItemLongClick(EaseConversationAdapater.OnConversationItemLongClick listener) {
        adapter.setOnConversationItemLongClick(listener);
    }
}
