/*
 * Asks the server whether a login name is already registered, sending only the public loginName
 * field. On success it also records the returned member id in the shared personal info.
 */
package com.lanlatra.matchmake.info.login;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**检查帐户是否已被注册的请求实体类
 */
public class CheckUserAccount implements Info {
	public String loginName;

	private String mResult;
	private String meseage = "您输入的帐户已被他人注册";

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
			// Only result "0" copies the response's "memberId" into the shared personal info's
			// login name, so BaseInfo.mPersonalInfo must already be non-null by the time a
			// successful response arrives.
			if(mResult.equals("0")){
				BaseInfo.mPersonalInfo.setLoginName(jsonObject.getString("memberId"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String requestResult() {
		return null;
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
