/*
 * Asks the server about the relation with one other member, sending the logged-in member's id,
 * token and toMemberId. On result "0" it keeps the returned toHuanxinId, isFocus and
 * loveCompanyAdmin for the getters; on any other result it keeps only the message. Set toMemberId
 * before requestParams is called.
 */
package com.lanlatra.matchmake.info.message;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 * QueryRelationForMessage返回bean
 * 
 */
public class QueryRelationForMessageSingle implements Info {

	/**
	 * Stays "1" until responseData reads a result.
	 */
	private String mResult = "1";
	private String responseMessage;
	/** 对方会员ID */
	public String toMemberId;

	private String toHuanXinId;
	private int isFocus;
	private String loveCompanyAdmin;

	/**
	 * 请求服务器地址
	 */
	@Override
	public String requestUrl() {
		return ConstString.mWebAddress
				+ "/service/3_4_9/queryRelationForMessage.do";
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
			jobj.put("toMemberId", toMemberId);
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
			// The fields are read in order, so a missing key throws at that point and the
			// exception is swallowed. Later fields then keep their defaults (null, or 0 for
			// isFocus) while mResult already says "0".
			if (mResult.equals("0")) {
				// The JSON key is spelled "toHuanxinId", which differs in case from the field
				// name.
				toHuanXinId = json.getString("toHuanxinId");
				isFocus = json.getInt("isFocus");
				loveCompanyAdmin = json.getString("loveCompanyAdmin");
			} else {
				responseMessage = json.getString("message");
			}
		} catch (Exception e) {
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

	public String getToHuanXinId() {
		return toHuanXinId;
	}

	public void setToHuanXinId(String toHuanXinId) {
		this.toHuanXinId = toHuanXinId;
	}

	public int getIsFocus() {
		return isFocus;
	}

	public void setIsFocus(int isFocus) {
		this.isFocus = isFocus;
	}

	public String getLoveCompanyAdmin() {
		return loveCompanyAdmin;
	}

	public void setLoveCompanyAdmin(String loveCompanyAdmin) {
		this.loveCompanyAdmin = loveCompanyAdmin;
	}

}
