/*
 * Fetches the details of one active group. setActiveGroupId chooses the group, and requestParams
 * sends it with the member's id and token. When the reply's result is "0", responseData replaces
 * the held GroupDetailItem with one parsed from activeGroupInfor. getGroupDetailItem returns that
 * item.
 */
package com.lanlatra.matchmake.info.gather;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;
import com.lanlatra.matchmake.item.GroupDetailItem;

import com.lanlatra.matchmake.utils.Logs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 进入查询活跃小组内容
 */
public class QueryActiveGroupInfo implements Info{

	/**
	 * Starts as an empty item, so getGroupDetailItem is non-null even before any reply or after a
	 * failed one.
	 */
	private GroupDetailItem groupDetailItem = new GroupDetailItem();
	private String activeGroupId;
	/**
	 * getMessage returns this empty text.
	 */
	private String message = "";

	private String mResult;
	
	public String requestUrl() {
		return ConstString.mWebAddress + "/service/3_4_9/queryActiveGroupInfor.do";
	}

	@Override
	public JSONObject requestParams() {
		JSONObject jsonObject=new JSONObject();
		try {
			jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
			jsonObject.put("userToken", BaseInfo.mUserToken);
			jsonObject.put("activeGroupId", activeGroupId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// the user token is masked in the log
		Logs.i("Json",jsonObject.toString().replace(String.valueOf(BaseInfo.mUserToken), "***"));
		return jsonObject;
	}

	@Override
	public void responseData(JSONObject jsonObject) {
		try {
			mResult = jsonObject.getString("result");
			if(mResult.equals("0")){
				// Replaced only on success. Any other result keeps the previous details, so a
				// second failed lookup still shows the last group loaded.
				groupDetailItem = BaseInfo.gson.fromJson(jsonObject.getString("activeGroupInfor").toString(), GroupDetailItem.class);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public String getActiveGroupId() {
		return activeGroupId;
	}

	public void setActiveGroupId(String activeGroupId) {
		this.activeGroupId = activeGroupId;
	}
	
	public GroupDetailItem getGroupDetailItem() {
		return groupDetailItem;
	}

	@Override
	public String requestResult() {
		return mResult;
	}

	@Override
	public void getFromDb(JSONArray jsonArray) {
	}


	public String getMessage() {
		return message;
	}

	@Override
	public void setRequestResult(String result) {
	}

}
