/*
 * Loads one page of the love-active events that the signed-in member has joined. setParams, or the
 * public fields, set the page size and page number. requestParams sends them with the member's id
 * and token. responseData rebuilds the list that getGatherItems returns whenever the result is
 * "0".
 */
package com.lanlatra.matchmake.info.gather;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;
import com.lanlatra.matchmake.item.GatherItem;

import com.lanlatra.matchmake.utils.Logs;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 进入我参加的爱心聚活动</br>
 */
public class QueryAlreadyJoinLoveActiveListInfo implements Info{
	
	public String type = "1";
	/**
	 * These are public as well as set through setParams. The defaults fetch the first page of
	 * three.
	 */
	public int rowsPerPage = 3;
	public int pageNum = 1;

	private String mResult;
	private ArrayList<GatherItem> joinLists = new ArrayList<GatherItem>();
	private String message = "请求失败";
	
	/**
	 * The order is size, then page, so setParams(3, 2) asks for the second group of three.
	 */
	public void setParams(int rowsPerPage,int pageNum){
		this.rowsPerPage = rowsPerPage;
		this.pageNum = pageNum;
	}
	
	@Override
	public String requestUrl() {
		return ConstString.mWebAddress + "/service/3_4_9/queryAlreadyJoinLoveActiveList.do";
	}
	
	public ArrayList<GatherItem> getGatherItems(){
		return joinLists;
	}

	@Override
	public JSONObject requestParams() {
		JSONObject jsonObject=new JSONObject();
		try {
			jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
			jsonObject.put("userToken",BaseInfo.mUserToken);
			jsonObject.put("pageNum", pageNum);
			jsonObject.put("rowsPerPage", rowsPerPage);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// the user token is masked in the log
		Logs.i("Json",jsonObject.toString().replace(String.valueOf(BaseInfo.mUserToken), "***"));
		return jsonObject;
	}

	@Override
	public void responseData(JSONObject jsonObject) {
		// The list is cleared before every parse, so a failed reply leaves it empty rather than
		// holding the previous page.
		joinLists.clear();
		try {
			mResult = jsonObject.getString("result");
			if(mResult.equals("0")){
				// On success this array key must exist. If it is missing, getString has already
				// set mResult to "0" but the list stays empty.
				JSONArray joinList = jsonObject.getJSONArray("alreadyJoinLoveActiveList");
				for (int i=0;i<joinList.length();i++ ) {
					String p = joinList.getJSONObject(i).toString();
					GatherItem activeGroupsInfo = BaseInfo.gson.fromJson(p, GatherItem.class);
					joinLists.add(activeGroupsInfo);
				}
			}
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
	public String getMessage() {
		return message;
	}

	@Override
	public void setRequestResult(String result) {
	}
	
}
