/*
 * Builds the request through which the signed-in user leaves a group, and reads its reply. The
 * caller sets groupId and groupMemberId, while the user's own Huanxin id and token come from
 * shared BaseInfo state when requestParams runs. responseData keeps the result code and, for any
 * code other than "0", the server's message.
 */
package com.lanlatra.matchmake.tab.message.groupchat;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户退出群组
 */
public class ExitGroupInfo implements Info {

	private String groupMemberId;
	private String groupId;
	/**
	 * Defaults to "1", so requestResult is not "0" until a reply with "0" has been parsed.
	 */
	private String result = "1";
	private String message;

	@Override
	public String requestUrl() {
		return ConstString.mWebAddress + "/service/4_0_7/exitGroup.do";
	}

	@Override
	public JSONObject requestParams() {
		JSONObject jsonObject = new JSONObject();
		try {
			// The catch covers any Exception, so an error while reading the personal info is only
			// printed. Keys not yet added at that point are missing from the returned object.
			jsonObject.put("huanXinId", BaseInfo.mPersonalInfo.getHuanxinId());
			jsonObject.put("userToken", BaseInfo.mUserToken);
			jsonObject.put("groupMemberId", groupMemberId);
			jsonObject.put("groupId", groupId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	@Override
	public void responseData(JSONObject json) {
		try {
			result = json.getString("result");
			// A "0" reply leaves message unread.
			if (!result.equals("0")) {
				message = json.getString("message");
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	@Override
	public String requestResult() {
		return result;
	}

	@Override
	public String getMessage() {
		return message;
	}

	@Override
	public void setRequestResult(String result) {

	}

	@Override
	public void getFromDb(JSONArray arr) {

	}

	public String getGroupMemberId() {
		return groupMemberId;
	}

	public void setGroupMemberId(String groupMemberId) {
		this.groupMemberId = groupMemberId;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}
}
