/*
 * Sends the member's personal tag text to the saveMyTag endpoint and records the server's result
 * code and message. The caller fills userToken, memberId and myTag, either directly or through the
 * setters. requestParams packs exactly those three values into a JSONObject, and responseData
 * later overwrites mResult and message from the reply. Until a reply is parsed, requestResult
 * returns "1" and getMessage returns the default failure text.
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

public class UserSaveTagInfo implements Info {

	// 服务器返回的请求结果
	private String mResult = "1";
	private Gson gson = new Gson();
	/**
	 * Default failure text. getMessage returns it when no reply has been parsed, or when the reply
	 * has no "message" key.
	 */
	public String message = "保存个性标签失败";
	public String userToken = "";
	public String memberId = "";
	public String myTag = "";
	private Context ctx;
	private static final String TAG = "UserSaveTagInfo";

	public UserSaveTagInfo(Context mContext) {

		this.ctx = mContext;
	}

	@Override
	public String requestUrl() {

		StringBuilder sb = new StringBuilder();
		sb.append(ConstString.mWebAddress)
				.append("/service/3_4_9/saveMyTag.do");

		return sb.toString();
	}

	@Override
	public void responseData(JSONObject jsonObject) {
		try {
			// The keys are read in order. If "result" is present but "message" is missing, mResult
			// is already updated while message keeps its default text, and the exception is only
			// logged.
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
			json.put("myTag", myTag);

		} catch (JSONException e) {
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
	 * After this, requestResult and getMessage return null until setRequestResult, setMessage or a
	 * new reply sets them again.
	 */
	public void clearData() {
		mResult = null;
		message = null;

	}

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

	public String getMyTag() {
		return myTag;
	}

	public void setMyTag(String myTag) {
		this.myTag = myTag;
	}

	public void setMessage(String message) {
		this.message = message;
	}

}
