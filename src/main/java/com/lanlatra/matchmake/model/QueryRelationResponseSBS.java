/*
 * Response model with relation flags similar to QueryRelationResponse, but without hasPermissions
 * or isSend2InactiveUser. No field has an initializer, so isSaveChat starts false here, while
 * QueryRelationResponse starts it true. Boolean getters repeat the field prefix, giving names such
 * as isIsCanChat and isIsFocus.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.RequestReponse;

public class QueryRelationResponseSBS extends RequestReponse {

	private boolean isCanChat;////是否能够聊天
	private int voucherCount;
	/**
	 * This class uses a 1 or 0 code, while QueryRelationResponse lists codes 0 to 3 for a field of
	 * the same name.
	 */
	private int isCompanyAdmin;////当前用户在被查看人员公司中，是否管理员 1、是  0、否
	private boolean isSendMobileMsg;//是否可以获取手机号
	private boolean isFocus;//当前用户是否关注该用户
	private boolean isSaveChat;//是否保存聊天消息
	private String chatMsgRemind;//聊天提醒  需要付蜂币提醒 ......
	

	public boolean isIsCanChat() {
		return isCanChat;
	}

	public void setIsCanChat(boolean isCanChat) {
		this.isCanChat = isCanChat;
	}

	public int getIsCompanyAdmin() {
		return isCompanyAdmin;
	}

	public void setIsCompanyAdmin(int isCompanyAdmin) {
		this.isCompanyAdmin = isCompanyAdmin;
	}

	public boolean isIsSendMobileMsg() {
		return isSendMobileMsg;
	}

	public void setIsSendMobileMsg(boolean isSendMobileMsg) {
		this.isSendMobileMsg = isSendMobileMsg;
	}

	public boolean isIsFocus() {
		return isFocus;
	}

	public void setIsFocus(boolean isFocus) {
		this.isFocus = isFocus;
	}

	public boolean isIsSaveChat() {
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
}
