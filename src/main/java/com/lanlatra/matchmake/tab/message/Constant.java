/*
 * Shared string keys for the message screens: list item ids, an account-removed marker, and
 * message attribute names that flag voice and video calls.
 */
package com.lanlatra.matchmake.tab.message;

/**
 * 全局常量类
 *
 */
public class Constant {
	public static final String NEW_FRIENDS_USERNAME = "item_new_friends";// 新的朋友
	public static final String CHAT_ROOM = "item_chatroom";
	public static final String GROUP_USERNAME = "item_groups";// 群聊
	public static final String ACCOUNT_REMOVED = "account_removed";//被从服务器删除
	public static final String MESSAGE_ATTR_IS_VOICE_CALL = "is_voice_call" ;
	public static final String MESSAGE_ATTR_IS_VIDEO_CALL = "is_video_call";
}
