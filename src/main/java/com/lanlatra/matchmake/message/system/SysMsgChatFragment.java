package com.lanlatra.matchmake.message.system;

import com.lanlatra.matchmake.message.EaseChatFragment;

/**
 * The chat screen of a system account (notices from the service) on the older pages.
 */
public class SysMsgChatFragment extends EaseChatFragment {

    /** Redraws the messages, e.g. after one was marked processed. */
    public void refreshMsgList() {
        if (messageList != null) {
            messageList.refresh();
        }
    }
}
