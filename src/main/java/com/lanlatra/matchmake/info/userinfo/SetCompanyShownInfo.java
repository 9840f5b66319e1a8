/*
 * Carries one request that sets whether the member's company is shown. The public userToken,
 * memberId and companyIsShow fields, set directly or through setters, become the JSON body from
 * requestParams. responseData then copies result and message from the reply for requestResult and
 * getMessage. The result reads "1" until a reply is parsed, and clearData sets result and message
 * to null, so they must be assigned again before they are read.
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
 * 是否为企业主对外展示
 * 
 */
public class SetCompanyShownInfo implements Info{
	private static final String TAG = "SetCompanyShownInfo";
	private String mResult = "1";
	private Gson gson = new Gson();
	public String message = "设置失败";
	public String userToken = null;
	public String memberId = null;
	public String companyIsShow = null;
	private Context ctx;


	/**
	 * Replaces the null field defaults with an empty token, an empty member id and companyIsShow
	 * "1", so all three keys appear in the body unless a setter later stores null.
	 */
	public SetCompanyShownInfo(Context mContext) {
		ctx = mContext;
		userToken = "";
		memberId = "";
		companyIsShow = "1";
	}

	@Override
	public String requestUrl() {
		return ConstString.mWebAddress
				+ "/service/3_4_9/companyIsShow.do";
	}

	@Override
	public void responseData(JSONObject jsonObject) {
		try {
			// result is read before message, so a reply that has result but no message updates
			// mResult and keeps the previous message.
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
			json.put ("companyIsShow", companyIsShow);
		} catch (JSONException e) {
			// On JSONException the stack trace is printed and the partly filled object is still
			// returned.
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
		// After this call, requestResult and getMessage return null until responseData or a setter
		// assigns them again.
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

	public String getCompanyIsShow() {
		return companyIsShow;
	}

	public void setCompanyIsShow(String companyIsShow) {
		this.companyIsShow = companyIsShow;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
