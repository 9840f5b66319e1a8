/*
 * Holds string keys for message attributes and extras used by the chat code, and int codes for the
 * chat type. The strings themselves are what gets written and read, so changing one breaks
 * matching with anything stored or sent under the old value.
 */
package com.lanlatra.matchmake.utils;

public class EaseConstant {
    // 撤回消息
    public static final String EASE_ATTR_REVOKE = "zy_revoke";
    public static final String EASE_ATTR_REVOKE_MSG_ID = "em_revoke_messageId";
    public static final String MESSAGE_TYPE_RECALL = "message_recall";

    public static final String EXTRA_HUANXIN_ID = "huanxinId";
    public static final String EXTRA_USER_ID = "userId";
    public static final String EXTRA_CHAT_TYPE = "chatType";
    public static final String EXTRA_NICKNAME="nikename";
    public static final String EXTRA_HEAD_PIC="PortraitUrl";

    // 聊天类型
    public static final int CHATTYPE_SINGLE = 1;
    /**
     * The chat type codes are 1, 2 and 3 with no zero, so an int left at 0 matches none of them.
     */
    public static final int CHATTYPE_GROUP = 2;
    // 聊天室
    public static final int CHATTYPE_CHATROOM = 3;

    public static final String MESSAGE_ATTR_EXPRESSION_ID = "em_expression_id";
    // 是大表情
    public static final String MESSAGE_ATTR_IS_BIG_EXPRESSION = "em_is_big_expression";
    // 是语音聊天
    public static final String MESSAGE_ATTR_IS_VOICE_CALL = "is_voice_call";
    // 是视频聊天
    public static final String MESSAGE_ATTR_IS_VIDEO_CALL = "is_video_call";

    public static final String MESSAGE_ATTR_AT_MSG = "em_at_list";
    public static final String MESSAGE_ATTR_VALUE_AT_MSG_ALL = "ALL";//@全部
}
