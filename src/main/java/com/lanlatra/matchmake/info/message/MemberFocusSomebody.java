/*
 * Sends a request to follow another member, carrying the logged-in member's id and token together
 * with focusID and mark. It then records the server's result code and, on any result other than
 * "0", the server's message. Callers set focusID and mark before requestParams runs. requestResult
 * and getMessage then read what responseData stored.
 */
package com.lanlatra.matchmake.info.message;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 * 
 * 关注会员请求
 * 
 */
public class MemberFocusSomebody implements Info {

	/**
	 * Starts at "1", so requestResult reports a non-"0" value until a response has been read.
	 */
	private String mResult = "1";
	public String focusID;// 被关注的ID
	public String mark;
	private String responseMessage;

	/**
	 * 请求服务器地址
	 */
	@Override
	public String requestUrl() {
		return ConstString.mWebAddress + "/service/3_4_9/clientMemberFocus.do";
	}

	/**
	 * 请求参数
	 */
	@Override
	public JSONObject requestParams() {
		JSONObject jobj = new JSONObject();
		// Any exception is swallowed, so a failure partway returns the object with only the keys
		// put before it.
		try {
			jobj.put("memberId", BaseInfo.mPersonalInfo.getId());
			jobj.put("focusID", focusID);
			jobj.put("userToken", BaseInfo.mUserToken);
			jobj.put("mark",mark);
		} catch (Exception e) {
		}
		return jobj;
	}

	/**
	 * 响应数据
	 */
	@Override
	public void responseData(JSONObject json) {
		try {
			mResult = json.getString("result");
			// The message is read only on failure, so after a "0" result getMessage stays null.
			if (!mResult.equals("0")) {
				responseMessage = json.getString("message");
			}
		} catch (Exception e) {
		}
	}

	@Override
	public String requestResult() {
		return mResult;
	}

	@Override
	public void getFromDb(JSONArray localMessages) {

	}

	@Override
	public void setRequestResult(String requestResult) {
	}

	@Override
	public String getMessage() {
		return responseMessage;
	}

}
