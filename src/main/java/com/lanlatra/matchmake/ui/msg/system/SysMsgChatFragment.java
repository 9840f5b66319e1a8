/*
 * Makes the generic chat fragment into the chat screen of a system account by registering itself
 * as the fragment's helper. Each helper callback is forwarded to an optional
 * EaseChatFragmentListener set by the host screen. With no listener, callbacks do nothing, clicks
 * and menu items report not handled, and no custom row provider is given. Avatar long clicks and
 * group info updates are always ignored.
 */
package com.lanlatra.matchmake.ui.msg.system;

import android.view.View;

import com.hyphenate.chat.EMMessage;
import com.lanlatra.matchmake.ui.msg.EaseChatFragment;
import com.lanlatra.matchmake.ui.msg.chatrow.EaseCustomChatRowProvider;

/**
 * The chat screen of a system account (notices from the service). The hosting screen takes part
 * through EaseChatFragmentListener; the conversation is named by the "userId" argument.
 */
public class SysMsgChatFragment extends EaseChatFragment implements EaseChatFragment.EaseChatFragmentHelper {

    /** What the hosting screen adds. */
    public interface EaseChatFragmentListener {
        void onSetMessageAttributes(EMMessage message);

        void onEnterToChatDetails();

        void onAvatarClick(EMMessage message);

        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        boolean onExtendMenuItemClick(int itemId, View view);

        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }

    /**
     * Optional; each forwarding method checks it on every call, so it may be set or replaced at
     * any time.
     */
    private EaseChatFragmentListener listener;

    public void setChatFragmentListener(EaseChatFragmentListener listener) {
        this.listener = listener;
    }

    @Override
    protected void init() {
        // Set before super.init so the base fragment's setup already finds this helper.
        setChatFragmentHelper(this);
        super.init();
    }

    /** Redraws the messages, e.g. after one was marked processed. */
    public void refreshMsgList() {
        // Skips the refresh until the base fragment reports its message list as set up, so an
        // early call is simply dropped.
        if (isMessageListInited) {
            messageList.refresh();
        }
    }

    @Override
    public void onSetMessageAttributes(EMMessage message) {
        if (listener != null) {
            listener.onSetMessageAttributes(message);
        }
    }

    @Override
    public void onEnterToChatDetails() {
        if (listener != null) {
            listener.onEnterToChatDetails();
        }
    }

    @Override
    public void onAvatarClick(EMMessage message) {
        if (listener != null) {
            listener.onAvatarClick(message);
        }
    }

    @Override
    public void onAvatarLongClick(String username) {
    }

    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        // Without a listener the click is reported as not handled.
        return listener != null && listener.onMessageBubbleClick(message);
    }

    @Override
    public void onMessageBubbleLongClick(EMMessage message, View view, int position) {
        // The view and position are not passed on; the host only gets the message.
        if (listener != null) {
            listener.onMessageBubbleLongClick(message);
        }
    }

    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        return listener != null && listener.onExtendMenuItemClick(itemId, view);
    }

    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        // Null when no listener is set.
        return listener == null ? null : listener.onSetCustomChatRowProvider();
    }

    @Override
    public void updateGroupInfo() {
    }
}
