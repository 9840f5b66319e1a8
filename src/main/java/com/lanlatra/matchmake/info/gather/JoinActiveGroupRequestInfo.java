/*
 * Asks the server to let the signed-in member join an active group, and keeps the reply. Call
 * setActiveGroupId before requestParams. requestParams adds the member's id, token and sex from
 * BaseInfo to that id. responseData then fills the result and message that requestResult and
 * getMessage hand back. Both stay null until a reply has been read.
 */
package com.lanlatra.matchmake.info.gather;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;

import com.lanlatra.matchmake.utils.Logs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请加入活跃小组</br>
 */
public class JoinActiveGroupRequestInfo implements Info{
	private String activeGroupId;

	private String mResult;
	private String message;
	
	

	public String getActiveGroupId() {
		return activeGroupId;
	}

	public void setActiveGroupId(String activeGroupId) {
		this.activeGroupId = activeGroupId;
	}

	public String requestUrl() {
		return ConstString.mWebAddress + "/service/3_4_9/joinActiveGroupRequest.do";
	}

	@Override
	public JSONObject requestParams() {
		JSONObject jsonObject=new JSONObject();
		try {
			jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
			jsonObject.put("userToken", BaseInfo.mUserToken);
			jsonObject.put("sex", BaseInfo.mPersonalInfo.getSex());
			// A null group id makes org.json drop this key rather than send a null value.
			jsonObject.put("activeGroupId", activeGroupId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// the user token is masked in the log
		Logs.i("Json",jsonObject.toString().replace(String.valueOf(BaseInfo.mUserToken), "***"));
		return jsonObject;
	}
	

	@Override
	public void responseData(JSONObject jsonObject) {
		try {
			mResult = jsonObject.getString("result");
			// The result is stored before the message is read. A reply that has a result but no
			// message key therefore leaves the result set and the message at its earlier value.
			message = jsonObject.getString("message");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String requestResult() {
		return mResult;
	}
	
	public void setRequestResult(String result) {
	}
	@Override
	public void getFromDb(JSONArray jsonArray) {
		
	}

	public String getMessage() {
		return message;
	}

}
