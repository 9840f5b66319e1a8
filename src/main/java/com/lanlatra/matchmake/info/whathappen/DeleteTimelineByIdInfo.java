/*
 * Deletes one of the member's timeline entries through deleteTimelineById and, when the server
 * reports success, removes the matching local data. setMemberTimeItem must be called first:
 * requestParams reads the entry's id from that item, and responseData uses the same id to drop
 * unread comments and the cached copy in cache_timeline. deleteIndex is only stored and returned
 * for the caller.
 */
package com.lanlatra.matchmake.info.whathappen;

import android.util.Log;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;
import com.lanlatra.matchmake.item.MemberTimeItem;

import com.lanlatra.matchmake.utils.Logs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeleteTimelineByIdInfo implements Info {

	private String TAG = "DeleteTimelineByIdInfo";
	private String mResult = "1";
	private String message = "";
	/**
	 * Stays -1 until the caller records a position; nothing in this class reads it.
	 */
	private int deleteIndex = -1;
	private MemberTimeItem memberTimeItem;
	private String count = "";

	public int getDeleteIndex() {
		return deleteIndex;
	}

	public void setDeleteIndex(int deleteIndex) {
		this.deleteIndex = deleteIndex;
	}

	public MemberTimeItem getMemberTimeItem() {
		return memberTimeItem;
	}

	public void setMemberTimeItem(MemberTimeItem memberTimeItem) {
		this.memberTimeItem = memberTimeItem;
	}

	@Override
	public String requestUrl() {

		StringBuilder sb = new StringBuilder();
		sb.append(ConstString.mWebAddress).append(
				"/service/3_4_9/deleteTimelineById.do");

		return sb.toString();
	}

	@Override
	public void responseData(JSONObject jsonObject) {
		try {
			mResult = jsonObject.getString("result");
			message = jsonObject.getString("message");
			// Result "0" triggers the local cleanup. "count" is read first, so a success reply
			// without it throws before any database change and leaves the local data untouched.
			if (mResult.equals("0")) {
				count = jsonObject.getString("count");
				// 删除未读评论
				BaseInfo.dbManager.deleteNoReadComment(memberTimeItem.getId());
				// Recomputed from the database after the unread comments are deleted, so the
				// global unread counter matches what is left.
				BaseInfo.commentNumbers = BaseInfo.dbManager
						.getNoReadCommentCount();// 从数据库中取出未读消息数量
				// Removes this entry's cached JSON row, so a later read of cache_timeline no
				// longer returns it.
				BaseInfo.dbManager.getWritableDatabase().delete(
						"cache_timeline", "id = ?",
						new String[] { String.valueOf(memberTimeItem.getId()) });
			}

		} catch (JSONException e) {
			Log.e(TAG, "error " + e.getMessage());
		}
	}

	@Override
	public void getFromDb(JSONArray jsonArray) {
	}

	@Override
	public String getMessage() {
		return message;
	}

	@Override
	public String requestResult() {
		return mResult;
	}

	@Override
	public void setRequestResult(String result) {
		mResult = result;
	}

	@Override
	public JSONObject requestParams() {
		JSONObject json = new JSONObject();
		try {
			json.put("memberId", BaseInfo.mPersonalInfo.getId());
			json.put("userToken", BaseInfo.mUserToken);
			json.put("timelineId", memberTimeItem.getId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Logs.i("Json", json.toString());
		return json;
	}

	public String getCount() {
		return count;
	}

	/**
	 * Once memberTimeItem is null, requestParams and a successful responseData can no longer read
	 * the entry id.
	 */
	public void clearData() {
		if (memberTimeItem != null) {
			memberTimeItem = null;
		}

		mResult = null;
		message = null;
		count = null;
		TAG = null;
	}

}
