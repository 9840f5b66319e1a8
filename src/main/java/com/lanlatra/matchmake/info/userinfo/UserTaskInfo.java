/*
 * Fetches the member's own profile from the findMyMemberInfo endpoint. requestParams sends
 * userToken and memberId. responseData stores the result code and deserializes the whole reply
 * object into a UserInfoItem, which getUserinfoItem then exposes.
 */
package com.lanlatra.matchmake.info.userinfo;

import android.content.Context;

import com.google.gson.Gson;
import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;

import com.lanlatra.matchmake.utils.Logs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request holder for the member's own info. The whole reply is mapped onto a UserInfoItem.
 */
public class UserTaskInfo implements Info {

	// 服务器返回的请求结果
	private String mResult = "1";
	private Gson gson = new Gson();
	public String message = "获取我的任务失败";
	/**
	 * Null by default. org.json removes a key whose value is null, so an unset token or id is left
	 * out of the request body rather than sent as an empty string.
	 */
	public String userToken = null;
	public String memberId = null;
	private Context ctx;
	private static final String TAG = "UserTaskInfo";
	private UserInfoItem userinfoItem;

	public UserTaskInfo(Context mContext) {

		this.ctx = mContext;
		// Starts as an empty item, so getUserinfoItem returns a non-null object even before any
		// reply is parsed.
		userinfoItem = new UserInfoItem();
	}

	@Override
	public String requestUrl() {

		StringBuilder sb = new StringBuilder();
		sb.append(ConstString.mWebAddress).append(
				"/service/3_4_9/findMyMemberInfo.do");

		return sb.toString();
	}

	@Override
	public void responseData(JSONObject jsonObject) {
		try {
			mResult = jsonObject.getString("result");

			// Uses the shared BaseInfo.gson, which fills only the fields UserInfoItem declares.
			// This line runs only after "result" was read, so a reply without that key leaves the
			// previous item in place.
			userinfoItem = BaseInfo.gson.fromJson(jsonObject.toString(),
					UserInfoItem.class);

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
			json.put("userToken", userToken);
			json.put("memberId", memberId);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		Logs.i(TAG, "json = " + json.toString());
		return json;
	}

	@Override
	public void getFromDb(JSONArray jsonArray) {

	}

	/**
	 * responseData never sets message. This returns the default text, or whatever a caller
	 * assigned to the public field.
	 */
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

	public UserInfoItem getUserinfoItem() {
		return userinfoItem;
	}

	public void setUserinfoItem(UserInfoItem userinfoItem) {
		this.userinfoItem = userinfoItem;
	}
}
