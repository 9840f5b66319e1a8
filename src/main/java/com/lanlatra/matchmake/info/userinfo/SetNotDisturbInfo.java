/*
 * Carries one request that sets the member's do-not-disturb flag. The public userToken, memberId
 * and isNotDisturb fields become the JSON body in requestParams. responseData copies result and
 * message from the reply into this object for requestResult and getMessage. The result reads "1"
 * until a reply is parsed, and clearData sets result and message to null until something assigns
 * them again.
 */
package com.lanlatra.matchmake.info.userinfo;

import android.content.Context;

import com.google.gson.Gson;
import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.Info;

import com.lanlatra.matchmake.utils.Logs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置勿扰
 * 
 */
public class SetNotDisturbInfo implements Info {
	private static final String TAG = "SetNotDisturbInfo";
	private String mResult = "1";
	private Gson gson = new Gson();
	public String message = "设置失败";
	public String userToken = null;
	public String memberId = null;
	public String isNotDisturb = null;
	private Context ctx;

	/**
	 * Sets an empty token, an empty member id and isNotDisturb "0", so all three keys are present
	 * in the body unless a setter later stores null.
	 */
	public SetNotDisturbInfo(Context mContext) {
		ctx = mContext;
		userToken = "";
		memberId = "";
		isNotDisturb = "0";
	}

	@Override
	public String requestUrl() {
		return ConstString.mWebAddress
				+ "/service/3_4_9/isNotDisturb.do";
	}

	@Override
	public void responseData(JSONObject jsonObject) {
		try {
			// result is read before message, so a reply with result but no message updates mResult
			// and keeps the earlier message.
			mResult = jsonObject.getString("result");
			message = jsonObject.getString("message");
		} catch (JSONException e) {
			Logs.e(TAG, "getData方法中-------->：e为：" + e);
		}
	}

	@Override
	public String requestResult() {
		return mResult;
	}


	@Override
	public JSONObject requestParams() {
		JSONObject json = new JSONObject();
		try {
			json.put("userToken", userToken);
			json.put("memberId", memberId);
			json.put ("isNotDisturb", isNotDisturb);
		} catch (JSONException e) {
			// The stack trace is printed and the partial object is still returned and logged.
			e.printStackTrace();
		}
		Logs.i(TAG, "json = " + json.toString());
		return json;
	}

	@Override
	public void getFromDb(JSONArray jsonArray) {
	}

	
	@Override
	public String getMessage() {
		return message;
	}

	@Override
	public void setRequestResult(String result) {
		mResult = result;
	}

	/**
	 * 清空数据
	 */
	public void clearData() {
		// After this call, requestResult and getMessage return null until a reply or a setter
		// refills them.
		mResult = null;
		message = null;
	}

	/**
	 * Returns the same value as requestResult.
	 */
	public String getmResult() {
		return mResult;
	}

	public void setmResult(String mResult) {
		this.mResult = mResult;
	}

	public String getUserToken() {
		return userToken;
	}

	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getIsNotDisturb() {
		return isNotDisturb;
	}

	public void setIsNotDisturb(String isNotDisturb) {
		this.isNotDisturb = isNotDisturb;
	}

	public void setMessage(String message) {
		this.message = message;
	}
	
	

}
