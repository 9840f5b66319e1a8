/*
 * Fetches one timeline entry from the server. The caller sets the entry id with setTimeLineId. The
 * request layer then reads requestUrl and requestParams and hands the reply to responseData.
 * responseData fills the status, blacklist, company, focus and MemberTimeItem fields only when the
 * result is "0". Because mResult starts at "1" and message at a failure text, requestResult
 * reports failure until a successful reply is parsed. clearData resets the request and reply state
 * so the object can be reused.
 */
package com.lanlatra.matchmake.info.whathappen;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;
import com.lanlatra.matchmake.item.MemberTimeItem;

import com.lanlatra.matchmake.utils.Logs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求我活圈
 */
public class GetTimeLineInfo implements Info {
	private static final String TAG = "GetTimeLineInfo";
	/**
	 * Starts at "1" so that a request that was never answered still reads as not successful.
	 */
	private String mResult = "1";
	private String timeLineId = "";
	private String message = "请求失败";
	private String status;
	private String isBlackListRelation;
	private String companyName;
	private boolean isFocus;
	private MemberTimeItem memberTimeItem;

	@Override
	public String requestUrl() {
		return ConstString.mWebAddress
				+ "/service/3_4_9/findTimlineInfo.do";
	}

	public String getStatus() {
		return status;
	}

	public String getIsBlackListRelation() {
		return isBlackListRelation;
	}

	public String getCompanyName() {
		return companyName;
	}

	public boolean isFocus() {
		return isFocus;
	}

	@Override
	public JSONObject requestParams() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("timeLineId", timeLineId);
			// Reads the logged-in member id from shared BaseInfo state, so that profile must be
			// loaded before the request is built.
			jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
			jsonObject.put("userToken", BaseInfo.mUserToken);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		Logs.i(TAG, "timeLineId---->" + timeLineId);
		return jsonObject;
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

	/**
	 * 设置返回结果
	 * 
	 * @param result
	 */
	@Override
	public void setRequestResult(String result) {
		mResult = result;
	}

	/**
	 * 解析数据
	 * 
	 * @param jsonObject
	 */
	@Override
	public void responseData(JSONObject jsonObject) {
		try {
			// If "result" is missing, getString throws and the catch leaves every other field at
			// its previous value.
			mResult = jsonObject.getString("result");
			if ("0".equals(mResult)) {
				status = jsonObject.getString("status");
				isBlackListRelation = jsonObject
						.getString("isBlackListRelation");
				// getBoolean accepts a JSON boolean or the strings "true" and "false". Any other
				// value throws, which skips companyName and timeLineInfo and leaves those fields
				// as they were.
				isFocus = jsonObject.getBoolean("isFocus");
				companyName = jsonObject.getString("companyName");
				// Reads the nested entry as a string and passes it to Gson, which maps it onto
				// MemberTimeItem's fields.
				String timeLineInfo = jsonObject.getString("timeLineInfo");
				memberTimeItem = BaseInfo.gson.fromJson(timeLineInfo,
						MemberTimeItem.class);
			}
		} catch (JSONException e) {
			Logs.e(TAG, "responseData方法中-------->：e为：" + e);
		}
	}

	public MemberTimeItem getMemberTimeItem() {
		return memberTimeItem;
	}

	public void setTimeLineId(String timeLineId) {
		this.timeLineId = timeLineId;
	}

	/**
	 * After this call, requestResult and getMessage return null instead of the initial defaults. A
	 * reused instance therefore needs setTimeLineId and a fresh reply.
	 */
	public void clearData() {
		if (memberTimeItem != null) {
			memberTimeItem = null;
		}
		mResult = null;
		message = null;
		timeLineId = null;
	}

}
