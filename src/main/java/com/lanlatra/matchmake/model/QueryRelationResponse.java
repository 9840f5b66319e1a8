/*
 * Response model describing what the current user may do toward a viewed user: permission flags,
 * follow state, chat and save-chat flags, a voucher count, a reminder text and an admin code.
 * Field initializers set the defaults, so a fresh instance reports hasPermissions,
 * isSend2InactiveUser and isCanChat as false, isSaveChat as true, voucherCount and isCompanyAdmin
 * as 0, and chatMsgRemind as null. Accessor names differ from the field names: for example,
 * isCanChat() pairs with setIsCanChat, and setSend2InactiveUser writes isSend2InactiveUser.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.RequestReponse;

public class QueryRelationResponse extends RequestReponse {
	private boolean hasPermissions = false; // 当前用户对被查看用户是否可以使用图片消息开关
	private boolean isSend2InactiveUser = false; // 是否可以向流失用户发送信息
	private boolean isFocus; // 当前用户是否关注该用户
	private boolean isCanChat = false; // 否有权限主动向对方发起会话，没有则表示没有权限
	private boolean isSaveChat = true; // 是否记录会话消息
	private int voucherCount;
	private String chatMsgRemind;
	/**
	 * Read as an int code, so callers compare it against the four values listed beside it.
	 */
	private int isCompanyAdmin; // 是否岗位管理员  0普通员工 1公司管理员 2岗位普通员工 3岗位主管
	private boolean isSendMobileMsg;//标示，判断 是否可以获取手机号,如果可以查看，直接获取
	
	public int getIsCompanyAdmin() {
		return isCompanyAdmin;
	}

	public void setIsCompanyAdmin(int isCompanyAdmin) {
		this.isCompanyAdmin = isCompanyAdmin;
	}

	/**
	 * isFocus has this getter but no setter.
	 */
	public boolean isFocus() {
		return isFocus;
	}

	public boolean isHasPermissions() {
		return hasPermissions;
	}

	public void setHasPermissions(boolean hasPermissions) {
		this.hasPermissions = hasPermissions;
	}

	public boolean isSend2InactiveUser() {
		return isSend2InactiveUser;
	}

	public void setSend2InactiveUser(boolean isSend2InactiveUser) {
		this.isSend2InactiveUser = isSend2InactiveUser;
	}

	public boolean isCanChat() {
		return isCanChat;
	}

	public void setIsCanChat(boolean isCanChat) {
		this.isCanChat = isCanChat;
	}

	public boolean isSaveChat() {
		return isSaveChat;
	}

	public void setIsSaveChat(boolean isSaveChat) {
		this.isSaveChat = isSaveChat;
	}

	public String getChatMsgRemind() {
		return chatMsgRemind;
	}

	public void setChatMsgRemind(String chatMsgRemind) {
		this.chatMsgRemind = chatMsgRemind;
	}

	public int getVoucherCount() {
		return voucherCount;
	}

	public void setVoucherCount(int voucherCount) {
		this.voucherCount = voucherCount;
	}

	public boolean isSendMobileMsg() {
		return isSendMobileMsg;
	}

	public void setSendMobileMsg(boolean isSendMobileMsg) {
		this.isSendMobileMsg = isSendMobileMsg;
	}
}
