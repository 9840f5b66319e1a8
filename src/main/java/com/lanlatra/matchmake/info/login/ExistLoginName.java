/*
 * Checks whether a login name exists by posting the public loginName field to the same endpoint as
 * CheckUserAccount, and keeps only the returned result code.
 */
package com.lanlatra.matchmake.info.login;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.Info;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**查询登录名是否已存在的请求实体类
 */
public class ExistLoginName implements Info {
	public String loginName;

	/**
	 * Starts at "1", so requestResult reports a non-zero code until a response sets it, including
	 * when the first response lacks "result".
	 */
	private String mResult = "1";

	@Override
	public String requestUrl() {
		return ConstString.mWebAddress + "/service/3_4_9/existLoginName.do";
	}

	@Override
	public JSONObject requestParams() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("loginName", loginName);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	@Override
	public void responseData(JSONObject jsonObject) {
		try {
			mResult = jsonObject.getString("result");
		} catch (JSONException e) {
			e.printStackTrace();
		}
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
		
	}

	@Override
	public String getMessage() {
		return null;
	}


}
