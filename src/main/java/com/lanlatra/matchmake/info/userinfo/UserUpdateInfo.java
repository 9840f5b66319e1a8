/*
 * Requests one page of a member's timeline from the memberTimeLine endpoint and maps the reply
 * onto a UserUpdateItem. The paging fields rowsPerPage, flag and itemId are public strings that
 * the caller sets before requestParams. responseData then stores the result code and the parsed
 * item.
 */
package com.lanlatra.matchmake.info.userinfo;

import com.google.gson.Gson;
import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;
import com.lanlatra.matchmake.item.UserUpdateItem;

import com.lanlatra.matchmake.utils.Logs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserUpdateInfo implements Info {

	// 服务器返回的请求结果
	private String mResult = "1";
	private Gson gson = new Gson();
	public String message = "获取我的动态失败";
	public String userToken = null;
	/**
	 * Read once, when the object is constructed. BaseInfo.mPersonalInfo must already be loaded at
	 * that point, and a later profile change does not update this value.
	 */
	public String memberId = BaseInfo.mPersonalInfo.getId();
	public String rowsPerPage = "";
	public String flag = "";
	public String itemId = "";

	private static final String TAG = "UserUpdateInfo";
	private UserUpdateItem item = new UserUpdateItem();

	@Override
	public String requestUrl() {

		StringBuilder sb = new StringBuilder();
		sb.append(ConstString.mWebAddress).append(
				"/service/3_4_9/memberTimeLine.do");

		return sb.toString();
	}

	@Override
	public void responseData(JSONObject jsonObject) {
		try {
			mResult = jsonObject.getString("result");

			// Deserialized from the whole reply. If "result" is missing, the exception skips this
			// line and the previous item stays.
			item = BaseInfo.gson.fromJson(jsonObject.toString(),
					UserUpdateItem.class);

		} catch (JSONException e) {

			Logs.e(TAG, "getData方法中-------->：e为：" + e);
		}
	}

	@Override
	public String requestResult() {
		return mResult;
	}

	@Override
	public JSONObject requestParams() {
		JSONObject json = new JSONObject();
		try {
			// The token is read from BaseInfo.mUserToken at call time; the public userToken field
			// is not what gets sent.
			json.put("userToken", BaseInfo.mUserToken);
			json.put("memberId", memberId);
			// The paging values go out as strings and are empty unless the caller sets them.
			json.put("rowsPerPage", rowsPerPage);
			json.put("flag", flag);
			json.put("itemId", itemId);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		Logs.i(TAG, "json = " + json.toString());
		return json;
	}

	@Override
	public void getFromDb(JSONArray jsonArray) {

	}

	@Override
	public String getMessage() {
		return message;
	}

	@Override
	public void setRequestResult(String result) {
		mResult = result;
	}

	public void clearData() {
		mResult = null;
		message = null;
	}

	public UserUpdateItem getItem() {
		return item;
	}

	public void setItem(UserUpdateItem item) {
		this.item = item;
	}
}
