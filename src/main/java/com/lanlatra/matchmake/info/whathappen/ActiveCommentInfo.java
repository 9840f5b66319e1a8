/*
 * Posts a comment or reply on a timeline entry to the saveTimeLineComment endpoint. The caller
 * sets timeLineId, timelineUserId and content, plus isReply, pid and toPetName for a reply.
 * requestParams builds the request from these and from the logged-in member's id and token in
 * BaseInfo. In the same call it builds a CommentItem describing the new comment. responseData
 * records result and message, and getCommentItem returns the item built by the last requestParams
 * call, or null before the first call.
 */
package com.lanlatra.matchmake.info.whathappen;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;
import com.lanlatra.matchmake.item.CommentItem;
import com.lanlatra.matchmake.utils.Util;
import com.lanlatra.matchmake.utils.Logs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActiveCommentInfo implements Info {

	private static final String TAG = "ActiveCommentInfo";
	/**
	 * Null unless setIsReply is called. org.json drops null values, so the key is then absent from
	 * the request.
	 */
	private String isReply;
	private String pid = "";
	private CommentItem commentItem;
	private String mResult = "1";
	private String message = "评论失败";
	private String timeLineId = "";
	private String content = "";
	private String toPetName;
	private String timelineUserId = "";

	public ActiveCommentInfo() {
	}

	@Override
	public String requestUrl() {

		StringBuilder sb = new StringBuilder();
		sb.append(ConstString.mWebAddress).append(
				"/service/4_0_8/saveTimeLineComment.do");

		return sb.toString();
	}

	@Override
	public JSONObject requestParams() {

		JSONObject jsonObject = new JSONObject();
		try {
			// BaseInfo.mPersonalInfo must be non-null here, and so must its pic file object, which
			// is read further down.
			jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());// 用户编号
			jsonObject.put("userToken", BaseInfo.mUserToken);
			jsonObject.put("timelineUserId", timelineUserId);
			jsonObject.put("timeLineId", timeLineId);// 动态编号
			jsonObject.put("content", content);// 时间轴评论内容
			jsonObject.put("isReply", isReply);
			jsonObject.put("pid", pid);
			// A fresh item is built on every call from local profile data, the current time and
			// the comment fields, not from the server reply. A repeated call therefore replaces
			// the previous item.
			commentItem = new CommentItem();
			commentItem.setHeadFilePath(BaseInfo.mPersonalInfo.getPicFile()
					.getHeadFilePath());
			commentItem.setPetName(BaseInfo.mPersonalInfo.getPetName());
			commentItem.setSubject(content);
			commentItem.setCreateTime(Util.getTime());
			commentItem.setFromPetName(BaseInfo.mPersonalInfo.getPetName());
			commentItem.setFromId(BaseInfo.mPersonalInfo.getId());
			// For a reply, pid names the comment being answered, so it becomes the target id of
			// the local item.
			commentItem.setToId(pid);
			commentItem.setToPetName(toPetName);
			commentItem.setLoveCompanyName(BaseInfo.mPersonalInfo
					.getLoveCompanyName());
			commentItem.setStatus(BaseInfo.mPersonalInfo.getStatus());

		} catch (JSONException e) {
			e.printStackTrace();
		}
		Logs.i(TAG, "jsonObject ------->" + jsonObject);
		return jsonObject;
	}

	@Override
	public void responseData(JSONObject jsonObject) {

		try {
			mResult = jsonObject.getString("result");
			// If "message" is missing, mResult is already updated while message keeps the default
			// failure text.
			message = jsonObject.getString("message");

		} catch (JSONException e) {

			e.printStackTrace();
		}
	}

	public CommentItem getCommentItem() {
		return commentItem;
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
		mResult = result;
	}

	public String getTimeLineId() {
		return timeLineId;
	}

	public void setIsReply(String isReply) {
		this.isReply = isReply;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setTimeLineId(String timeLineId) {
		this.timeLineId = timeLineId;
	}

	public void setToPetName(String toPetName) {
		this.toPetName = toPetName;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	@Override
	public String getMessage() {
		return message;
	}

	public void setTimelineUserId(String timelineUserId) {
		this.timelineUserId = timelineUserId;
	}

	/**
	 * Also nulls the request fields. If the object is reused, the next requestParams call omits
	 * those keys, because org.json removes null values.
	 */
	public void clearData() {
		if (commentItem != null) {
			commentItem = null;
		}
		mResult = null;
		message = null;
		timeLineId = null;
		content = null;
		timelineUserId = null;
	}
}
