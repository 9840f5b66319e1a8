/*
 * A RecyclerView that creates and owns its EaseConversationRVAdapter and sets a vertical
 * LinearLayoutManager in its constructor, so callers only pass in conversation lists and click
 * listeners. Both init and refresh forward the list to the adapter's setList, and getItem reads
 * back through the adapter.
 */
package com.lanlatra.matchmake.ui.msg.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMConversation;
import com.lanlatra.matchmake.ui.msg.adapter.EaseConversationRVAdapter;

import java.util.List;

/**
 * The list of conversations, newest first.
 */
public class EaseConversationList extends RecyclerView {
    /**
     * Initialised with the field, which runs right after the superclass constructor returns, so
     * the adapter exists when the two-argument constructor calls setAdapter.
     */
    private final EaseConversationRVAdapter adapter = new EaseConversationRVAdapter();

    public EaseConversationList(Context context) {
        // Delegates with null attributes so the layout manager and adapter are set up in one
        // place.
        this(context, null);
    }

    public EaseConversationList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
    }

    public void init(List<EMConversation> conversations) {
        adapter.setList(conversations);
    }

    public void refresh(List<EMConversation> conversations) {
        adapter.setList(conversations);
    }

    public EMConversation getItem(int position) {
        return adapter.getItemOrNull(position);
    }

    /**
     * Narrows the return type so callers get the EaseConversationRVAdapter without casting.
     */
    @Override
    public EaseConversationRVAdapter getAdapter() {
        return adapter;
    }

    public void setOnConversationItemClick(EaseConversationRVAdapter.OnConversationItemClick listener) {
        adapter.setOnConversationItemClick(listener);
    }

    public void setOnItemLongClick(EaseConversationRVAdapter.OnConversationItemLongClick listener) {
        adapter.setOnConversationItemLongClick(listener);
    }
}
