/*
 * Fetches the follow relationships between the signed-in member and others, sending location and
 * paging values. For mark "0" it rebuilds the static mylike map from the memberFocus array. mylike
 * is shared by every instance and keyed by member id, so a repeated id keeps its last entry.
 */
package com.lanlatra.matchmake.tab.message.groupchat;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.ZhangYuanApp;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

//我跟他人的关注关系列表
public class AttentionList implements Info {
	
	public  String mResult = "1";
	private String responseMessage;
	public String mark;
	public String pageNum = "1";//当前页码
	/**
	 * Asking for page 1 with 10000 rows returns, in one request, any list up to that size.
	 */
	public String rowsPerPage="10000";//每页显示多少行
	public static Map<String, UserInfo> mylike = new  HashMap<String, UserInfo>();
	@Override
	public String requestUrl() {
		return ConstString.mWebAddress
				+ "/service/4_0_5/getMemberFocusList.do";
	}

	@Override
	public void getFromDb(JSONArray data) {

	}

	@Override
	public JSONObject requestParams() {
		JSONObject params = new JSONObject();
		try {
			
			params.put("memberId", BaseInfo.mPersonalInfo.getId());
			params.put("userToken", BaseInfo.mUserToken);
			params.put("mark", mark);
			params.put("latitude", ZhangYuanApp.loginBackInfo.latitude);
			params.put("longitude", ZhangYuanApp.loginBackInfo.longitud);
			params.put("pageNum", pageNum);//当前页码
			params.put("rowsPerPage", rowsPerPage);//每页显示多少行
			 
			
		} catch (Exception e) {

		}
		return params;
	}

	@Override
	public void responseData(JSONObject sourceData) {
		 
		try {
			mResult = sourceData.getString("result");
			// A missing memberFocus array throws here, before the map is cleared, so the old
			// entries survive and mResult becomes "1". A null mark also ends in the catch, and a
			// failure inside the loop leaves the map partly filled.
			sourceData.getJSONArray("memberFocus");
			UserInfo info ;
			if (mark.equals("0"))
			{
				mylike.clear();
				JSONArray likeListArrs = sourceData.getJSONArray("memberFocus");
				if (sourceData.getJSONArray("memberFocus") != null)
				{
					for (int i = 0; i < likeListArrs.length(); i++) {
						JSONObject obj = likeListArrs.getJSONObject(i);
						String pro = obj.toString();
						info = BaseInfo.gson.fromJson(pro, UserInfo.class);
						mylike.put(info.getMemberId(), info);
					}
				}
			}
		} catch (Exception e) {
			mResult = "1";
		}
	}

	@Override
	public String requestResult() {
		return mResult;
	}

	@Override
	public String getMessage() {
		return responseMessage;
	}

	@Override
	public void setRequestResult(String result) {

	}

}
