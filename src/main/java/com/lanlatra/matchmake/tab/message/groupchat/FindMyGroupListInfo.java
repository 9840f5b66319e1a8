/*
 * Fetches the signed-in user's group list, sending the member id and token from shared BaseInfo
 * state. A "0" reply is mapped with Gson into a GroupListItem that replaces item; any other code
 * stores the server's message instead. GroupChatListActy reads the list through getItem after
 * checking requestResult.
 */
package com.lanlatra.matchmake.tab.message.groupchat;

import android.content.Context;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 4.0.7，群组相关接口
 */
public class FindMyGroupListInfo implements Info {

	/**
	 * Starts as an empty GroupListItem, so getItem is non-null even before any reply or after a
	 * failed one.
	 */
	public GroupListItem item;
	/**
	 * Unlike the other requests, this starts as null. Callers should compare with "0".equals(...)
	 * as GroupChatListActy does.
	 */
	private String result;
	private Context mContext;
	private String message;

	public FindMyGroupListInfo(Context context) {
		mContext = context;
		item = new GroupListItem();
	}

	@Override
	public String requestUrl() {
		return ConstString.mWebAddress + "/service/4_0_7/findMyGroupList.do";
	}

	@Override
	public JSONObject requestParams() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
			jsonObject.put("userToken", BaseInfo.mUserToken);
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
				// The whole reply text is mapped, not a nested object. GroupListItem's fields
				// therefore have to match the reply's top-level keys.
				item = BaseInfo.gson.fromJson(json.toString(),
						GroupListItem.class);
			} else {
				message = json.getString("message");
			}

		} catch (JSONException e) {
			// A JSON error is only printed; item keeps its previous value.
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

	public GroupListItem getItem() {
		return item;
	}

	public void setItem(GroupListItem item) {
		this.item = item;
	}
}
