/*
 * Builds a vertical layout with a hidden banner container above the conversation list. setUpView
 * loads the conversations, fills the list, and registers a connectivity receiver that shows or
 * hides the banner. refresh reloads from the chat manager on every resume and on each new-message
 * event, and those events are listened to from onResume until onPause. The receiver registered in
 * setUpView is removed in onDestroyView. initView is an empty hook that runs before setUpView.
 */
package com.lanlatra.matchmake.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.util.NetUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The older list of conversations, newest first, with a banner while there is no network. It
 * reloads when shown and when a message arrives.
 */
public class EaseConversationListFragment extends Fragment implements EMEventListener {

    protected FrameLayout errorItemContainer;
    protected EaseConversationList conversationListView;
    /**
     * Copied by conversationListView.init, so the fragment and the list view hold separate lists.
     */
    protected final List<EMConversation> conversationList = new ArrayList<>();

    /** Shows the banner while the network is gone. Registered while the list is on screen. */
    public BroadcastReceiver mNetWorkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Because the connectivity broadcast is sticky, registering the receiver delivers the
            // current state at once, so the banner is correct from the start.
            if (NetUtils.hasNetwork(context)) {
                onConnectionConnected();
            } else {
                onConnectionDisconnected();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        errorItemContainer = new FrameLayout(getActivity());
        // Stays hidden until the receiver reports that there is no network.
        errorItemContainer.setVisibility(View.GONE);
        root.addView(errorItemContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        conversationListView = new EaseConversationList(getActivity());
        root.addView(conversationListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        setUpView();
    }

    protected void initView() {
    }

    protected void setUpView() {
        // This first load appends to the still empty list; later loads go through refresh, which
        // clears the list first.
        conversationList.addAll(loadConversationList());
        conversationListView.init(conversationList);
        getActivity().registerReceiver(mNetWorkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    protected void onConnectionConnected() {
        errorItemContainer.setVisibility(View.GONE);
    }

    protected void onConnectionDisconnected() {
        errorItemContainer.setVisibility(View.VISIBLE);
    }

    /** Reloads the conversations from the chat store. */
    public void refresh() {
        // Does nothing until onCreateView has made the list view.
        if (conversationListView == null) {
            return;
        }
        conversationList.clear();
        conversationList.addAll(loadConversationList());
        conversationListView.refresh(conversationList);
    }

    /** The conversations that hold messages, the one with the newest message first. */
    protected List<EMConversation> loadConversationList() {
        List<EMConversation> list = new ArrayList<>();
        for (EMConversation conversation : EMChatManager.getInstance().getAllConversations().values()) {
            // Conversations with no messages are left out of the list.
            if (conversation.getAllMsgCount() > 0) {
                list.add(conversation);
            }
        }
        Collections.sort(list, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation a, EMConversation b) {
                // Comparing b before a sorts newest first: last messages at 500 and 900 put the
                // 900 conversation on top.
                return Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime());
            }
        });
        return list;
    }

    @Override
    public void onEvent(EMNotifierEvent event) {
        // Events arriving after the fragment has left its activity are dropped; the reload is
        // posted to the UI thread because it changes the list.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return, so messages read or received elsewhere show up, and then
        // listens only for new messages.
        refresh();
        EMChatManager.getInstance().registerEventListener(this,
                new EMNotifierEvent.Event[]{EMNotifierEvent.Event.EventNewMessage});
    }

    @Override
    public void onPause() {
        super.onPause();
        EMChatManager.getInstance().unregisterEventListener(this);
    }

    @Override
    public void onDestroyView() {
        // Matches the registerReceiver call in setUpView and runs before the superclass tears down
        // the view.
        getActivity().unregisterReceiver(mNetWorkReceiver);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
