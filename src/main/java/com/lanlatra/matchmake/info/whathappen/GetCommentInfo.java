/*
 * Fetches the comments of one timeline entry from the timeLineComment endpoint. The caller sets
 * timeLineId and timelineUserId, and optionally flag and itemId, before requestParams runs. That
 * call also sends the logged-in member's id and token and a fixed page size of 100. On a "0"
 * result, responseData replaces commentItems with the parsed comments, each tagged with the layout
 * used to draw it.
 */
package com.lanlatra.matchmake.info.whathappen;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;
import com.lanlatra.matchmake.item.CommentItem;

import com.lanlatra.matchmake.utils.Logs;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetCommentInfo implements Info {

	private static final String TAG = "GetCommentInfo";
	private String mResult = "1";
	private String timeLineId = "";
	private String timelineUserId = "";
	/**
	 * responseData does not fill count, so getCount returns "" until clearData sets it to null.
	 */
	private String count = "";
	private String flag = "0";
	private String itemId = "0";
	private int rowsPerPage = 100;
	private List<CommentItem> commentItems = new ArrayList<CommentItem>();
	private String message = "请求失败";

	@Override
	public String requestUrl() {

		StringBuilder sb = new StringBuilder();
		sb.append(ConstString.mWebAddress).append(
				"/service/4_0_8/timeLineComment.do");

		return sb.toString();
	}

	@Override
	public JSONObject requestParams() {

		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
			jsonObject.put("userToken", BaseInfo.mUserToken);
			jsonObject.put("timelineId", timeLineId);
			jsonObject.put("timelineUserId", timelineUserId);
			jsonObject.put("flag", flag);
			jsonObject.put("itemId", itemId);
			jsonObject.put("rowsPerPage", rowsPerPage);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Logs.i(TAG, "jsonObject---->" + jsonObject);
		return jsonObject;
	}

	@Override
	public void responseData(JSONObject jsonObject) {
		try {
			mResult = jsonObject.getString("result");

			// Any other result leaves the previous comments in the list untouched.
			if ("0".equals(mResult)) {
				// The list is cleared before parsing. If an element fails partway through, the
				// list holds only the comments parsed before it.
				commentItems.clear();
				JSONArray jsonArray = jsonObject.getJSONArray("list");

				for (int i = 0; i < jsonArray.length(); i++) {

					String pro = jsonArray.getJSONObject(i).toString();
					CommentItem commentItem = BaseInfo.gson.fromJson(pro,
							CommentItem.class);
					// Every comment from this reply gets the item_circles_comment layout resource,
					// so they all share one row layout.
					commentItem
							.setLayoutId(R.layout.item_circles_comment);
					commentItems.add(commentItem);
				}
			}
		} catch (Exception e) {

			// Catching Exception also covers Gson's runtime parse errors, which a catch of
			// JSONException alone would not.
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

	/**
	 * responseData never changes message, so this returns the default text, or null after
	 * clearData.
	 */
	@Override
	public String getMessage() {
		return message;
	}

	@Override
	public void setRequestResult(String result) {
		mResult = result;
	}

	public String getTimeLineId() {
		return timeLineId;
	}

	public void setTimeLineId(String timeLineId) {
		this.timeLineId = timeLineId;
	}

	public List<CommentItem> getCommentItems() {
		return commentItems;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getCount() {
		return count;
	}

	public String getTimelineUserId() {
		return timelineUserId;
	}

	public void setTimelineUserId(String timelineUserId) {
		this.timelineUserId = timelineUserId;
	}

	/**
	 * commentItems becomes null, so getCommentItems returns null afterwards. A later responseData
	 * with result "0" then throws on clear; the catch prints that exception and nothing more.
	 */
	public void clearData() {
		if (commentItems != null) {
			commentItems.clear();
			commentItems = null;
		}
		mResult = null;
		message = null;
		timelineUserId = null;
		count = null;
	}

}
