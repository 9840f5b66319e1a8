/*
 * Sends a like for one timeline entry. The caller sets timelineId, and requestParams adds the
 * member id and user token from BaseInfo. responseData keeps the result code plus either the new
 * praise count when the result is "0" or the server message otherwise. mResult and message start
 * null.
 */
package com.lanlatra.matchmake.info.whathappen;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;

import com.lanlatra.matchmake.utils.Logs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 点赞
 */
public class ZanInfo implements Info {
	/** 服务器返回结果：0成功 **/
	private String mResult;
	/** 传递参数：时间轴的ID */
	private String timelineId;
	/** 返回的赞数 */
	private int praiseNumber;

	private String message;

	@Override
	public String requestUrl() {
		return ConstString.mWebAddress + "/service/3_4_9/praise.do";
	}

	/**
	 * 构造json数据
	 */
	@Override
	public JSONObject requestParams() {
		JSONObject json = new JSONObject();
		try {
			json.put("memberId", BaseInfo.mPersonalInfo.getId());
			json.put("userToken", BaseInfo.mUserToken);
			json.put("timelineId", timelineId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Logs.i("Json", "timelineId=" + timelineId);
		return json;
	}

	/**
	 * 获取数据
	 */
	@Override
	public void responseData(JSONObject jsonObject) {
		try {
			mResult = jsonObject.getString("result");
			// On success, message is not read, so getMessage keeps any earlier value. On failure,
			// praiseNumber keeps its earlier value.
			if ("0".equals(mResult)) {
				// getInt accepts a numeric string such as "12" as well as a JSON number. Any other
				// value throws and leaves the count unchanged.
				praiseNumber = jsonObject.getInt("praiseNumber");
			} else {
				message = jsonObject.getString("message");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void getFromDb(JSONArray jsonArray) {

	}

	@Override
	public String requestResult() {
		return mResult;
	}

	/**
	 * Left empty, so mResult changes only through responseData.
	 */
	@Override
	public void setRequestResult(String result) {

	}

	@Override
	public String getMessage() {
		return message;
	}

	public String getTimelineId() {
		return timelineId;
	}

	public void setTimelineId(String timelineId) {
		this.timelineId = timelineId;
	}

	public int getPraiseNumber() {
		return praiseNumber;
	}

	public void setPraiseNumber(int praiseNumber) {
		this.praiseNumber = praiseNumber;
	}

}
