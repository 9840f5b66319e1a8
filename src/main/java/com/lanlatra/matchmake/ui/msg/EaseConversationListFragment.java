/*
 * Lists the user's chat conversations, newest first, and shows a banner while the chat client is
 * disconnected. init finds or creates the banner and list views, then setUpView loads the
 * conversations, registers a connection listener and a message listener, and sets the banner from
 * the current connection state. Both listeners post their work onto a main-looper Handler, so view
 * changes happen on the main thread. Received or recalled messages, showing the fragment and
 * resuming it while visible all end in refresh, which reloads the list. onDestroy unregisters both
 * listeners.
 */
package com.lanlatra.matchmake.ui.msg;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.base.BaseFragment;
import com.lanlatra.matchmake.databinding.FragmentConversationListBinding;
import com.lanlatra.matchmake.ui.msg.view.EaseConversationList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The list of the user's conversations, newest first, with a banner while the chat server is
 * not connected. It reloads when shown and whenever a message arrives.
 */
public class EaseConversationListFragment extends BaseFragment<FragmentConversationListBinding> {

    protected FrameLayout errorItemContainer;
    protected EaseConversationList conversationListView;
    /**
     * Backing list shared with the list view; refresh clears and refills it in place rather than
     * replacing it.
     */
    protected final List<EMConversation> conversationList = new ArrayList<>();
    /**
     * Bound to the main looper so that listener callbacks can be moved onto the main thread before
     * they touch views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Only toggles the banner; the reason for a disconnect is not used.
     */
    private final EMConnectionListener connectionListener = new EMConnectionListener() {
        @Override
        public void onConnected() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onConnectionConnected();
                }
            });
        }

        @Override
        public void onDisconnected(int errorCode) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onConnectionDisconnected();
                }
            });
        }
    };

    /**
     * Only new and recalled messages change what the list shows, so only those two callbacks
     * reload it; the others do nothing.
     */
    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            postRefresh();
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
            postRefresh();
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_conversation_list;
    }

    @Override
    protected void init() {
        initView();
        setUpView();
    }

    /** The banner container and the list; both are added when the layout has none. */
    protected void initView() {
        ViewGroup root = (ViewGroup) mDataBinding.getRoot();
        errorItemContainer = (FrameLayout) findViewById(R.id.fl_error_item);
        if (errorItemContainer == null) {
            errorItemContainer = new FrameLayout(getContext());
            // Index 0 puts the created banner above whatever the layout already holds.
            root.addView(errorItemContainer, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        conversationListView = (EaseConversationList) findViewById(R.id.list);
        if (conversationListView == null) {
            conversationListView = new EaseConversationList(getContext());
            // A height of 0 with weight 1 makes the created list take the space left under the
            // banner.
            root.addView(conversationListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
    }

    protected void setUpView() {
        // The list is filled before the view is initialised with it, so the first draw already has
        // data.
        conversationList.addAll(loadConversationList());
        conversationListView.init(conversationList);
        EMClient.getInstance().addConnectionListener(connectionListener);
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        // The listener only reports later changes, so the current state is applied once here to
        // start the banner correctly.
        if (EMClient.getInstance().isConnected()) {
            onConnectionConnected();
        } else {
            onConnectionDisconnected();
        }
    }

    protected void onConnectionConnected() {
        errorItemContainer.setVisibility(View.GONE);
    }

    protected void onConnectionDisconnected() {
        errorItemContainer.setVisibility(View.VISIBLE);
    }

    private void postRefresh() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        });
    }

    /** Reloads the conversations from the chat store. */
    public void refresh() {
        // onHiddenChanged or onResume can run before init has created the view; in that case there
        // is nothing to refresh yet.
        if (conversationListView == null) {
            return;
        }
        conversationList.clear();
        conversationList.addAll(loadConversationList());
        // The view gets a copy, so later clears of conversationList do not change the data the
        // view holds.
        conversationListView.refresh(new ArrayList<>(conversationList));
    }

    /** The conversations that hold messages, the one with the newest message first. */
    protected List<EMConversation> loadConversationList() {
        List<EMConversation> list = new ArrayList<>();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            // Conversations with no messages are left out, so every listed one has a message count
            // above zero.
            if (conversation.getAllMsgCount() > 0) {
                list.add(conversation);
            }
        }
        Collections.sort(list, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation a, EMConversation b) {
                // Arguments are compared as (b, a), so the sort is descending: last messages at
                // times 200 and 100 put the 200 one first.
                return Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime());
            }
        });
        return list;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only when visible; a hidden fragment refreshes later, in onHiddenChanged.
        if (!isHidden()) {
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        // Without removal, the client would keep calling into this destroyed fragment and posting
        // refreshes for it.
        EMClient.getInstance().removeConnectionListener(connectionListener);
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        super.onDestroy();
    }
}
