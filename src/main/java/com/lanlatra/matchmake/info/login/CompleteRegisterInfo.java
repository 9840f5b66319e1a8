/*
 * Finishes registration by sending the session token, the current member's id and sex, the company
 * id and the chosen group ids; all but the group ids are read from shared BaseInfo state.
 * responseData keeps the result code, and on failure the server's message. On success getMessage
 * returns its preset completion text.
 */
package com.lanlatra.matchmake.info.login;

import android.util.Log;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**完成注册请求实体类
 */
public class CompleteRegisterInfo implements Info {
	private String mResult;

	private String responseMessage = "注册完成";
	
	/**
	 * Set by the caller before requestParams and reset by cleanDate; a null value leaves the key
	 * out of the request.
	 */
	public String activeGroupIds;
	
	@Override
	public String requestUrl() {
		return ConstString.mWebAddress + "/service/3_4_9/completeRegister.do";
	}

	@Override
	public JSONObject requestParams() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("userToken", BaseInfo.mUserToken);
			jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
			jsonObject.put("companyId", BaseInfo.mCompanyInfo.id);
			jsonObject.put("sex", BaseInfo.mPersonalInfo.getSex());
			jsonObject.put("activeGroupIds", activeGroupIds);
			Log.e("activeGroupIds", String.valueOf(activeGroupIds));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	// 解析服务器返回的json数据，失败时保存服务器返回的信息
	@Override
	public void responseData(JSONObject jsonObject) {
		try {
			mResult = jsonObject.getString("result");
			if(!mResult.equals("0")){
				responseMessage = jsonObject.getString("message");
			}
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
		return responseMessage;
	}

	@Override
	public void getFromDb(JSONArray jsonArray) {
		
	}
	
	@Override
	public void setRequestResult(String result) {
		
	}
	
	/**
	 * Clears the selected group ids so that a reused instance does not resend an earlier
	 * selection.
	 */
	public void cleanDate(){
		activeGroupIds = null;
	}
}
