/*
 * Request object for binding a phone number. Callers fill the open ID, phone, password and
 * verification code through the setters. requestParams combines them with the shared session token
 * from BaseInfo, and responseData keeps the server's result code and message for requestResult and
 * getMessage.
 */
package com.lanlatra.matchmake.info.login;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BindingPhoneInfo implements Info {

	private String mResult;
	private String message;
	private String openID;
	private String phone;
	private String passWord;
	private String phoneCode;

	@Override
	public String requestUrl() {
		return ConstString.mWebAddress + "/service/4_0_9/bindMobile.do";
	}

	@Override
	public JSONObject requestParams() {
		// A field whose setter was never called is null, and org.json's put drops a key given
		// null, so the server gets no entry for it rather than an empty string.
		JSONObject json = new JSONObject();
		try {
			json.put("userToken", BaseInfo.mUserToken);
			json.put("openID", openID);
			json.put("phone", phone);
			json.put("passWord", passWord);
			json.put("phoneCode", phoneCode);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	@Override
	public void responseData(JSONObject jsonObject) {
		try {
			// Both reads share one try block, so if "result" is present but "message" is missing,
			// mResult is updated while message keeps what the previous response left.
			mResult = jsonObject.getString("result");
			message = jsonObject.getString("message");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String requestResult() {
		return mResult;
	}

	@Override
	public void getFromDb(JSONArray jsonArray) {

	}

	@Override
	public void setRequestResult(String result) {

	}

	public void setOpenID(String openID) {
		this.openID = openID;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPassWord(String passWord) {
		this.passWord = passWord;
	}

	public void setPhoneCode(String phoneCode) {
		this.phoneCode = phoneCode;
	}

	@Override
	public String getMessage() {
		return message;
	}

}
