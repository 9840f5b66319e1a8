/*
 * Requests the details of one group for the signed-in user. The caller sets the public groupId
 * field before the request is sent. A "0" reply is mapped with Gson into a GroupItem, and any
 * other code stores the server's message. groupItem stays null until a "0" reply is parsed.
 */
package com.lanlatra.matchmake.tab.message.groupchat;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 根据群组id返回群详情
 */
public class GetGroupInfo implements Info {

	/**
	 * Public and written directly by callers; it is null in the request unless set first.
	 */
	public String groupId;
	private String result;
	private String message;
	private GroupItem groupItem;

	@Override
	public String requestUrl() {
		return ConstString.mWebAddress + "/service/4_0_7/getGroupInfo.do";
	}

	@Override
	public JSONObject requestParams() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
			jsonObject.put("userToken", BaseInfo.mUserToken);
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
			if (result.equals("0")) {
				// The full reply is mapped, so GroupItem's own result and message fields are
				// filled from the same top-level keys.
				groupItem = BaseInfo.gson.fromJson(json.toString(),
						GroupItem.class);
			} else {
				// If this key is absent, the exception is caught below and message stays null.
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

	public GroupItem getGroupItem() {
		return groupItem;
	}

	public void setGroupItem(GroupItem groupItem) {
		this.groupItem = groupItem;
	}
}
