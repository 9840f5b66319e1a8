/*
 * Request and response for deleting a group chat. The caller sets groupId, and requestParams adds
 * the signed-in member's id, token and huanxin id. responseData stores the result code and, when
 * it is not "0", the server message. result reads "1" until a response supplies one.
 */
package com.lanlatra.matchmake.tab.message.groupchat;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeleteGroupInfo implements Info {

	private String result = "1";
	private String message;
	private String groupId;
	private String groupMemberId;
	@Override
	public String requestUrl() {
		return ConstString.mWebAddress
				+ "/service/4_0_7/deleteGroup.do";
	}

	@Override
	public void getFromDb(JSONArray data) {

	}

	@Override
	public JSONObject requestParams() {
		JSONObject params = new JSONObject();
		try {
			params.put("memberId",
					BaseInfo.mPersonalInfo.getId());
			params.put("userToken", BaseInfo.mUserToken);
			params.put("groupId", groupId);
			// JSON keys are case-sensitive, so this huanXinId spelling must match what the delete
			// service reads; createGroupInfo sends huanxinId instead.
			params.put("huanXinId", BaseInfo.mPersonalInfo.getHuanxinId());

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return params;
	}

	@Override
	public void responseData(JSONObject sourceData) {
		// If the response has no result key, the exception leaves both result and message
		// unchanged.
		try {
			result = sourceData.getString("result");
			if (!result.equals("0"))
				message = sourceData.getString("message");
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
}
