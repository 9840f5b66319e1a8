/*
 * Wraps the request that removes one member from a group and the parsing of its reply. The caller
 * fills groupId, groupMemberId and huanXinId through the setters, and only then is requestParams
 * read; the user token is taken from the shared BaseInfo state. responseData stores the reply's
 * result code and, when that code is not "0", its message. requestResult and getMessage then
 * return those stored values.
 */
package com.lanlatra.matchmake.tab.message.groupchat;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 管理员删除群成员
 */
public class DeleteMembersFromGroup implements Info {

	private String groupMemberId;
	private String groupId;
	/**
	 * Starts at "1" rather than null, so a reply that was never parsed still reads as a non-"0"
	 * result.
	 */
	private String result = "1";
	private String message;
	private String huanXinId;

	@Override
	public String requestUrl() {
		return ConstString.mWebAddress
				+ "/service/4_0_7/deleteMembersFromGroup.do";
	}

	@Override
	public JSONObject requestParams() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("groupMemberId", groupMemberId);
			jsonObject.put("userToken", BaseInfo.mUserToken);
			jsonObject.put("groupId", groupId);
			// Unset ids are passed to put as null.
			jsonObject.put("huanXinId", huanXinId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	@Override
	public void responseData(JSONObject json) {
		try {
			result = json.getString("result");
			// On "0" no message is read, so getMessage keeps its earlier value, which is null on a
			// fresh object.
			if (!result.equals("0")) {
				message = json.getString("message");
			}
		} catch (JSONException e) {
			// If "result" or "message" is missing, the exception is only printed; any value parsed
			// before it stays stored.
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

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getGroupMemberId() {
		return groupMemberId;
	}

	public void setGroupMemberId(String groupMemberId) {
		this.groupMemberId = groupMemberId;
	}

	public String getHuanXinId() {
		return huanXinId;
	}

	public void setHuanXinId(String huanXinId) {
		this.huanXinId = huanXinId;
	}
}
