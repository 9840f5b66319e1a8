/*
 * Builds the request that files an appeal on an order meeting, with the url fixed in the
 * constructor. The caller fills in the order and meeting ids, the appeal text, the evidence
 * pictures and the offline transaction number. Every value is a plain string passed through
 * getters and setters without checks.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class SaveUserOrderMeetAppealRequest extends IHttpRequest {
	@EncryptField
	private String userToken;
	private String orderId;// 订单ID
	private String orderMeetId;// 综合包订单会客ID
	private String appealContent;// 申诉内容
	/**
	 * Several pictures go into one comma-separated string, such as "a.jpg,b.jpg". The string is
	 * stored unchanged, so the caller must join the picture references itself.
	 */
	private String appealPics;// 申诉凭证图片，逗号（,）分隔
	private String transactionNo;// 线下交易记录流水号

	public SaveUserOrderMeetAppealRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_0/saveUserOrderMeetAppeal.do";
    }

	public String getUserToken() {
		return userToken;
	}

	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderMeetId() {
		return orderMeetId;
	}

	public void setOrderMeetId(String orderMeetId) {
		this.orderMeetId = orderMeetId;
	}

	public String getAppealContent() {
		return appealContent;
	}

	public void setAppealContent(String appealContent) {
		this.appealContent = appealContent;
	}

	public String getAppealPics() {
		return appealPics;
	}

	public void setAppealPics(String appealPics) {
		this.appealPics = appealPics;
	}

	public String getTransactionNo() {
		return transactionNo;
	}

	public void setTransactionNo(String transactionNo) {
		this.transactionNo = transactionNo;
	}

}
