/*
 * Request and response for creating a group chat. The caller fills in name, members and
 * huanxinIds, and requestParams adds the signed-in member's id, token and huanxinId. responseData
 * keeps the result code, plus a message on failure.
 */
package com.lanlatra.matchmake.tab.message.groupchat;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//创建群组信息里面
public class CreateGroupInfo implements Info {

	private String result = "1";
	private String message;
	public String name;//群组名称
	/**
	 * Sent as-is unless the caller changes it, so a new group gets a limit of 100 by default.
	 */
	public String maxCount = "100";//群组限制人数
	public String members;//申请创建群组的成员Id
	public String huanxinIds;//请求人和被邀请人的huanxinId
	
	@Override
	public String requestUrl() {
		return ConstString.mWebAddress+ "/service/4_0_7/createGroupInfo.do";
	}
	@Override
	public void getFromDb(JSONArray data) {

	}

	@Override
	public JSONObject requestParams() {
		JSONObject params = new JSONObject();
		try {
			params.put("memberId",BaseInfo.mPersonalInfo.getId());
			params.put("userToken", BaseInfo.mUserToken);
			params.put("huanxinId", BaseInfo.mPersonalInfo.getHuanxinId());
			params.put("groupName", name);
			params.put("maxCount", maxCount);
			params.put("members", members);
			params.put("huanxinIds", huanxinIds);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return params;
	}

	/**
	 * On a non-zero code, a missing message key throws after result is stored, which leaves
	 * message null.
	 */
	@Override
	public void responseData(JSONObject sourceData) {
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

}
