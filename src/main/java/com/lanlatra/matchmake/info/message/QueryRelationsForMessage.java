/*
 * Does the same relation query as the single-member form, but sends toMemberIds as one
 * comma-separated string. On result "0" it maps the whole response into a Huanxin object through
 * GsonTools.getPerson and stores it in the public field info. On other results it keeps the server
 * message.
 */
package com.lanlatra.matchmake.info.message;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 * QueryRelationsForMessage返回bean
 * 
 */
public class QueryRelationsForMessage implements Info {

	private String mResult = "1";
	private String responseMessage;

	/** 关注人会员ID-多个用逗号隔开 */
	public String toMemberIds;

	/**
	 * Stays null unless a response with result "0" has been mapped.
	 */
	public Huanxin info;

	/**
	 * 请求服务器地址
	 */
	@Override
	public String requestUrl() {
		return ConstString.mWebAddress
				+ "/service/3_4_9/queryRelationsForMessage.do";
	}

	/**
	 * 请求参数
	 */
	@Override
	public JSONObject requestParams() {
		JSONObject jobj = new JSONObject();
		try {
			jobj.put("userToken", BaseInfo.mUserToken);
			jobj.put("memberId", BaseInfo.mPersonalInfo.getId());
			jobj.put("toMemberIds", toMemberIds);
		} catch (Exception e) {
		}
		return jobj;
	}

	/**
	 * 响应数据
	 */
	@Override
	public void responseData(JSONObject json) {
		try {
			mResult = json.getString("result");
			if (mResult.equals("0")) {
				// The full response text, including result and message, is handed to the mapper,
				// not just a sub-object.
				info = GsonTools.getPerson(json.toString(), Huanxin.class);
			} else {
				responseMessage = json.getString("message");
			}
		} catch (Exception e) {
			// On an exception mResult keeps whatever was already assigned, which can be "0" when
			// only the mapping failed.
			e.printStackTrace();
		}
	}

	@Override
	public String requestResult() {
		return mResult;
	}

	@Override
	public void setRequestResult(String requestResult) {
	}

	@Override
	public void getFromDb(JSONArray localMessages) {
	}

	@Override
	public String getMessage() {
		return responseMessage;
	}

}
