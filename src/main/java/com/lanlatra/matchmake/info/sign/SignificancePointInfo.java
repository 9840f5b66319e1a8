/*
 * Submits a sign-in with the member's id and token plus whichever of giftId, signType, balance,
 * giftName and isSeries the caller has set to a non-empty value. It then keeps the server's result
 * and message. The setters fill these fields before requestParams runs, and empty or null ones are
 * left out of the body.
 */
package com.lanlatra.matchmake.info.sign;

import android.text.TextUtils;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignificancePointInfo implements Info {
	/**
	 * Null until responseData runs. getmResult and requestResult both return this same field.
	 */
	private String mResult;//处理结果
	private String message;//提示信息
	private String giftId;//礼物id
	private String signType;//签到方式
	private String balance;//赠送有效期
	private String giftName;//礼物名
	private String isSeries;//是否连续签到
	@Override
	public String requestUrl() {
		return ConstString.mWebAddress
				+ "/service/3_4_9/significancePoint.do";
	}

	@Override
	public JSONObject requestParams() {
		JSONObject json = new JSONObject();
		try {
			json.put("memberId", BaseInfo.mPersonalInfo.getId());
			json.put("userToken", BaseInfo.mUserToken);
			// TextUtils.isEmpty is true for both null and "", so either value leaves the key out
			// rather than sending it.
			if(!TextUtils.isEmpty(giftId)){
				json.put("giftId", giftId);
			}
			if(!TextUtils.isEmpty(signType)){
				json.put("signType", signType);
			}
			if(!TextUtils.isEmpty(balance)){
				json.put("balance", balance);
			}
			if(!TextUtils.isEmpty(giftName)){
				json.put("giftName", giftName);
			}
			if(!TextUtils.isEmpty(isSeries)){
				json.put("isSeries", isSeries);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	@Override
	public void responseData(JSONObject json) {
		try {
			// The message is read whatever the result is. If it is missing, the exception leaves
			// message unchanged while mResult is already set.
			mResult = json.getString("result");
			message=json.getString("message");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	@Override
	public String requestResult() {
		
		return mResult;
	}

	@Override
	public String getMessage() {
		
		return message;
	}

	@Override
	public void getFromDb(JSONArray localMessages) {
		
	}

	/**
	 * This ignores its argument, so use setmResult to overwrite the stored result.
	 */
	@Override
	public void setRequestResult(String requestResult) {
		
	}

	public String getmResult() {
		return mResult;
	}

	public void setmResult(String mResult) {
		this.mResult = mResult;
	}

	public String getGiftId() {
		return giftId;
	}

	public void setGiftId(String giftId) {
		this.giftId = giftId;
	}

	public String getSignType() {
		return signType;
	}

	public void setSignType(String signType) {
		this.signType = signType;
	}

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getGiftName() {
		return giftName;
	}

	public void setGiftName(String giftName) {
		this.giftName = giftName;
	}

	public String getIsSeries() {
		return isSeries;
	}

	public void setIsSeries(String isSeries) {
		this.isSeries = isSeries;
	}

	/**
	 * A value set here is overwritten when responseData reads a message from the server.
	 */
	public void setMessage(String message) {
		this.message = message;
	}
	
}
