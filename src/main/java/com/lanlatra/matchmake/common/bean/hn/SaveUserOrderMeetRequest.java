/*
 * Builds the request that books an offline meeting on an order, with the url fixed in the
 * constructor. The caller sets the amount, place, time, counterpart nickname and fee figures.
 * Every money value is held as a String, so formatting and any arithmetic happen outside this
 * class.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class SaveUserOrderMeetRequest extends IHttpRequest {
	@EncryptField
	private String userToken;
	/**
	 * The amount is stored as text, so a value like "100.00" is sent exactly as the caller wrote
	 * it.
	 */
	private String orderAmount;//线下交易金额
    private String orderId;// 订单ID
    private String orderMeetAddress;// 线下交易地点
    /**
     * The time is expected as yyyy-MM-dd HH:mm, with minutes and no seconds. Nothing here checks
     * the pattern.
     */
    private String orderMeetTime;// 预计会客时间【yyyy-MM-dd HH:mm】
    private String orderMeetTarget;// 会客对象昵称
    private String packageBusinessFee;//相亲综合包成本
    /**
     * The ratio, the cost and the service fee have three separate setters. Nothing here derives
     * zyServeMoney from the ratio, so the caller must keep the three consistent.
     */
    private String serviceFeeRatio;//服务费比例
    private String zyServeMoney;//服务费
    
	public SaveUserOrderMeetRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_0/saveUserOrderMeet.do";
    }
	public String getPackageBusinessFee() {
		return packageBusinessFee;
	}
	public void setPackageBusinessFee(String packageBusinessFee) {
		this.packageBusinessFee = packageBusinessFee;
	}
	public String getServiceFeeRatio() {
		return serviceFeeRatio;
	}
	public void setServiceFeeRatio(String serviceFeeRatio) {
		this.serviceFeeRatio = serviceFeeRatio;
	}
	public String getZyServeMoney() {
		return zyServeMoney;
	}
	public void setZyServeMoney(String zyServeMoney) {
		this.zyServeMoney = zyServeMoney;
	}
	public String getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(String orderAmount) {
		this.orderAmount = orderAmount;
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
	public String getOrderMeetAddress() {
		return orderMeetAddress;
	}
	public void setOrderMeetAddress(String orderMeetAddress) {
		this.orderMeetAddress = orderMeetAddress;
	}
	public String getOrderMeetTime() {
		return orderMeetTime;
	}
	public void setOrderMeetTime(String orderMeetTime) {
		this.orderMeetTime = orderMeetTime;
	}
	public String getOrderMeetTarget() {
		return orderMeetTarget;
	}
	public void setOrderMeetTarget(String orderMeetTarget) {
		this.orderMeetTarget = orderMeetTarget;
	}
    
}
