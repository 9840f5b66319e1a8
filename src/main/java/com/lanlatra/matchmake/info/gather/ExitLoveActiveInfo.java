/*
 * Posts the user token, the current member id and the loveActiveId set beforehand to the
 * exitLoveActive endpoint. From the reply it keeps "result" and "message" for requestResult and
 * getMessage.
 */
package com.lanlatra.matchmake.info.gather;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;

import com.lanlatra.matchmake.utils.Logs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExitLoveActiveInfo implements Info {

	private String mResult;

	private String message;
	private String loveActiveId;
	 
	/**
	 * Must be set before requestParams. A null id is left out of the request.
	 */
	public void setLoveActiveId(String loveActiveId) {
		this.loveActiveId = loveActiveId;
	}

	@Override
	public String requestUrl() {
		 
		return ConstString.mWebAddress + "/service/3_4_9/exitLoveActive.do";
	}
 
	@Override
	public JSONObject requestParams() {
		JSONObject jsonObject = new JSONObject();
		try {
			
			jsonObject.put("userToken",BaseInfo.mUserToken);
			// Requires BaseInfo.mPersonalInfo to be loaded.
			jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
			jsonObject.put("loveActiveId",loveActiveId);
			 
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Logs.i("Json", jsonObject.toString());
		return jsonObject;
	}

	@Override
	public void responseData(JSONObject jsonObject) {
		 
		try {

			// 结果
			mResult = jsonObject.getString("result");
			// Read after "result" in the same try block. A reply without "message" still sets
			// mResult but leaves message null.
			message = jsonObject.getString("message");

		} catch (Exception e) {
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
	public void getFromDb(JSONArray jsonArray) {

	}

	@Override
	public void setRequestResult(String result) {
		
	}

}
