/*
 * Posts a comment on a dynamic, sending the member id, user token, dynamicId and comment text.
 * While building the request it also assembles a CommentItem from the current member's head
 * picture path, pet name, the comment text and the current time, which the caller reads with
 * getCommentItem. message starts with a default failure text and is replaced by the reply's
 * "message" when present.
 */
package com.lanlatra.matchmake.info.gather;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;
import com.lanlatra.matchmake.item.CommentItem;
import com.lanlatra.matchmake.utils.Util;
import com.lanlatra.matchmake.utils.Logs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InsertGroupDynamicCommentInfo implements Info {

	private String mResult;
	/**
	 * Default text returned by getMessage until a reply supplies "message", and kept if the reply
	 * lacks that key.
	 */
	private String message = "评论失败，请稍后再试";

	private String dynamicId;
	private String commentContent;

	@Override
	public String requestUrl() {
		return ConstString.mWebAddress
				+ "/service/3_4_9/insertGroupDynamicComment.do";
	}

	@Override
	public void setRequestResult(String result) {

	}

	@Override
	public JSONObject requestParams() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
			jsonObject.put("userToken", BaseInfo.mUserToken);
			jsonObject.put("dynamicId", dynamicId);
			// Both values must be set through their setters first. A null one is omitted from the
			// request by org.json.
			jsonObject.put("commentContent", commentContent);

			// Rebuilt on every requestParams call, so it always reflects the latest comment text
			// and time.
			commentItem = new CommentItem();
			
			// Requires BaseInfo.mPersonalInfo and its picture file to be present.
			commentItem.setHeadFilePath(BaseInfo.mPersonalInfo.getPicFile().getHeadFilePath());
			commentItem.setPetName(BaseInfo.mPersonalInfo.getPetName());
			commentItem.setSubject(commentContent);
			commentItem.setCreateTime(Util.getTime());
			

			 
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Logs.i("InsertGroupDynamicCommentInfo", "jsonObject ------->"
				+ jsonObject);
		return jsonObject;

	}

	@Override
	public void responseData(JSONObject jsonObject) {
		try {

			// 结果
			mResult = jsonObject.getString("result");

			// Read after "result" in the same block. If "message" is missing, mResult is already
			// set and the default message stays.
			message = jsonObject.getString("message");

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns null until requestParams has run at least once.
	 */
	public CommentItem getCommentItem() {
		return commentItem;

	}

	/**
	 * Assigned only inside requestParams.
	 */
	private CommentItem commentItem;

	public void setDynamicId(String dynamicId) {
		this.dynamicId = dynamicId;
	}

	public void setCommentContent(String commentContent) {
		this.commentContent = commentContent;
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

}
