/*
 * Sends a delete request for one dynamic inside an active group, identified by the two ids from
 * setParm, together with the user token and the current member id. Only the reply's "result" code
 * is kept for requestResult. getMessage returns null.
 */
package com.lanlatra.matchmake.info.gather;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;

import com.lanlatra.matchmake.utils.Logs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeleteGroupDynamicByIdInfo implements Info {

	private String mResult;

	private String activeGroupId;
	private String dynamicId;

	@Override
	public String requestUrl() {
		return ConstString.mWebAddress + "/service/3_4_9/deleteGroupDynamicById.do";
	}

	/**
	 * Both ids must be set before requestParams runs. An id left null is dropped from the request
	 * by org.json.
	 */
	public void setParm(String activeGroupId, String dynamicId) {
		this.activeGroupId = activeGroupId;
		this.dynamicId = dynamicId;
	}

	@Override
	public void setRequestResult(String result) {

	}

	@Override
	public JSONObject requestParams() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("userToken", BaseInfo.mUserToken);
			// Requires BaseInfo.mPersonalInfo to be loaded.
			jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
			jsonObject.put("activeGroupId", activeGroupId);
			jsonObject.put("dynamicId", dynamicId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Logs.i("Json", jsonObject.toString());
		return jsonObject;
	}

	@Override
	public void responseData(JSONObject jsonObject) {
		// If "result" is missing, the exception is printed and mResult keeps its prior value,
		// which is null on a new instance.
		try {

			// 结果
			mResult = jsonObject.getString("result");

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

		return null;
	}

	@Override
	public void getFromDb(JSONArray jsonArray) {

	}

}
