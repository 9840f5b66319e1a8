/*
 * Fetches one page of recommended interest groups together with the groups the member has joined.
 * requestParams sends the session token, member id, location codes, type and paging values.
 * responseData turns the two response arrays into GroupInfo lists via Gson and marks each entry's
 * isJoin by its source array. Callers read the outcome through requestResult, getMessage and the
 * two list getters.
 */
package com.lanlatra.matchmake.info.login;

import android.util.Log;

import com.google.gson.Gson;
import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**兴趣组列表实体类
 */
public class JoinActiveGroupList implements Info {

	/**
	 * Paging defaults are the first page and three rows; callers change pageNum directly or
	 * through setPageNum before building the next request.
	 */
	public int rowsPerPage = 3;
	public int pageNum = 1;
	public String province_code;
	public String city_code;
	public String type;
	public String lovecompany_id;
	
	private List<GroupInfo> recommendLists = new ArrayList<GroupInfo>();
	private List<GroupInfo> joinLists = new ArrayList<GroupInfo>();
	
	private Gson gson = new Gson();
	
	private String mResult;
	private String responseMessage;
	@Override
	public String requestUrl() {
		return ConstString.mWebAddress
				+ "/service/3_4_9/queryRecommendActiveGroup.do";
	}

	@Override
	public JSONObject requestParams() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("userToken", BaseInfo.mUserToken);
			jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
			
			// The app-wide location code wins when it is non-null and non-empty; otherwise the
			// member's stored code is sent. For example, provinceCode "" falls back to
			// mPersonalInfo.getProvince_code(). The city code below follows the same rule.
			if (BaseInfo.provinceCode != null && !BaseInfo.provinceCode.equals("")) {
				jsonObject.put("province_code", BaseInfo.provinceCode);
			}else {
				jsonObject.put("province_code", BaseInfo.mPersonalInfo.getProvince_code());
			}
			
			if (BaseInfo.cityCode != null && !BaseInfo.cityCode.equals("")) {
				jsonObject.put("city_code", BaseInfo.cityCode);
			}else {
				jsonObject.put("city_code", BaseInfo.mPersonalInfo.getCity_code());
			}
			
			jsonObject.put("type", type);
			jsonObject.put("pageNum", pageNum);
			jsonObject.put("rowsPerPage", rowsPerPage);
		} catch (Exception e) {
			
			e.printStackTrace();
		}
		return jsonObject;
	}

	@Override
	public void responseData(JSONObject jsonObject) {
		// Both lists are cleared in place before parsing, so list references handed out earlier by
		// the getters are emptied too. A failed or non-zero response leaves both lists empty.
		recommendLists.clear();
		joinLists.clear();
		try {
			mResult = jsonObject.getString("result");
			if (mResult.equals("0")) {
				JSONArray recommendList = jsonObject.getJSONArray("activeGroupList");
				
				for (int i = 0; i < recommendList.length(); i++) {
					String json = recommendList.getJSONObject(i).toString();
					GroupInfo activeGroupsInfo = gson.fromJson(json, GroupInfo.class);
					Log.e("err", activeGroupsInfo.toString());
					// This overrides whatever Gson read for isJoin: entries from "activeGroupList"
					// are always false and entries from "joinGroupList" always true.
					activeGroupsInfo.setJoin(false);
					recommendLists.add(activeGroupsInfo);
				}
				
				// If this key is missing, the JSONException stops parsing with the recommended
				// list already filled and the joined list empty.
				JSONArray joinList = jsonObject.getJSONArray("joinGroupList");
				for (int i = 0; i < joinList.length(); i++) {
					String json = joinList.getJSONObject(i).toString();
					GroupInfo activeGroupsInfo = gson.fromJson(json, GroupInfo.class);
					Log.e("err", activeGroupsInfo.toString());
					activeGroupsInfo.setJoin(true);
					
					joinLists.add(activeGroupsInfo);
				}
			}else{
				responseMessage = jsonObject.getString("message");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	public int getPageNum() {
		return pageNum;
	}

	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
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
		return responseMessage;
	}

	public List<GroupInfo> getRecommendLists() {
		return recommendLists;
	}

	public void setRecommendLists(List<GroupInfo> recommendLists) {
		this.recommendLists = recommendLists;
	}

	public List<GroupInfo> getJoinLists() {
		return joinLists;
	}

	public void setJoinLists(List<GroupInfo> joinLists) {
		this.joinLists = joinLists;
	}

}
