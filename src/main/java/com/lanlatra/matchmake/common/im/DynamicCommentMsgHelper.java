package com.lanlatra.matchmake.common.im;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;

/**
 * Comments on the user's posts arrive as chat messages from the account
 * "mg_timelinecomment_notice"; their unread count is the number of new comments.
 */
public class DynamicCommentMsgHelper {
    public static final String NOTICE_ACCOUNT = "mg_timelinecomment_notice";
    private static final DynamicCommentMsgHelper INSTANCE = new DynamicCommentMsgHelper();

    public static DynamicCommentMsgHelper getInstance() {
        return INSTANCE;
    }

    public int getUnreadNum() {
        EMConversation conversation = EMChatManager.getInstance().getAllConversations().get(NOTICE_ACCOUNT);
        return conversation == null ? 0 : conversation.getUnreadMsgCount();
    }

    /** Marks the comment notices read, once the user has seen them. */
    public void resetUnreadNum() {
        EMConversation conversation = EMChatManager.getInstance().getAllConversations().get(NOTICE_ACCOUNT);
        if (conversation != null) {
            conversation.resetUnreadMsgCount();
        }
    }
}
