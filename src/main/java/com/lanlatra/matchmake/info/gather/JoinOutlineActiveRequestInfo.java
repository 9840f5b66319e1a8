/*
 * Asks the server to sign the signed-in member up for an offline activity, and keeps the reply.
 * setOutlineActiveId supplies the activity id. requestParams adds the member's id, token and sex
 * from BaseInfo. responseData fills the result code and the message text, which the callers read
 * afterwards.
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
 * 申请参加线下活动</br>
 */
public class JoinOutlineActiveRequestInfo implements Info{

	private String outlineActiveId;
	/**
	 * Starts as empty text, so getMessage returns "" rather than null before a reply arrives.
	 */
	private String message = "";
	
	private String mResult;

	public void setOutlineActiveId(String outlineActiveId) {
		this.outlineActiveId = outlineActiveId;
	}

	public String requestUrl() {
		return ConstString.mWebAddress + "/service/3_4_9/joinOutlineActiveRequest.do";
	}

	@Override
	public JSONObject requestParams() {
		JSONObject jsonObject=new JSONObject();
		try {
			jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
			jsonObject.put("userToken", BaseInfo.mUserToken);
			jsonObject.put("outlineActiveId", outlineActiveId);
			jsonObject.put("sex", BaseInfo.mPersonalInfo.getSex());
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
			// If message is missing, getString throws after mResult is already set. The result
			// code is kept, and the message keeps its earlier text.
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
	public String getMessage() {
		return message;
	}

	@Override
	public void setRequestResult(String result) {
	}

}
