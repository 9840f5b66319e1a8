/*
 * Requests one page of a company's members, with the page number, page size and searchType set
 * through setParm. The request also carries the current member's id and sex from
 * BaseInfo.mPersonalInfo. responseData empties listArr first, so the list only ever holds the
 * latest page. It then fills the list from the reply's "listArr" array when "result" is "0".
 * Callers read the page through getListArr.
 */
package com.lanlatra.matchmake.info.gather;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;
import com.lanlatra.matchmake.item.UnitMemberItem;

import com.lanlatra.matchmake.utils.Logs;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClientGetCheckedMembersInfo implements Info{

	private String mResult;
	
	/**
	 * Defaults of page 1 and 20 rows apply only if setParm is never called.
	 */
	private int pageNum = 1;
	private int rowsPerPage = 20;
	
	private String lovecompanyId;
	private int searchType;
	/**
	 * Replaces all four values at once. The page number is sent exactly as given, so the caller
	 * drives paging, for example passing 2 to get rows 21 to 40 with the default size.
	 */
	public void setParm(String lovecompanyId , int searchType , int pageNum , int rowsPerPage) {
		this.lovecompanyId = lovecompanyId;
		this.searchType = searchType;
		this.pageNum = pageNum;
		this.rowsPerPage = rowsPerPage;
	}

	private ArrayList<UnitMemberItem> listArr = new ArrayList<UnitMemberItem>();
	
	public ArrayList<UnitMemberItem> getListArr() {
		return listArr;
	}

	@Override
	public String requestUrl() {
		return ConstString.mWebAddress + "/service/3_4_9/clientGetCheckedMembers.do";
	}
	
	
	@Override
	public void setRequestResult(String result) {
		
	}
	
	@Override
	public JSONObject requestParams() {
		JSONObject jsonObject = new JSONObject();
		try {
			
			jsonObject.put("userToken",BaseInfo.mUserToken);
			// BaseInfo.mPersonalInfo must be loaded before this is called, because both the id and
			// sex come from it.
			jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
			
			jsonObject.put("sex",BaseInfo.mPersonalInfo.getSex());
			
			jsonObject.put("rowsPerPage",rowsPerPage);
			jsonObject.put("pageNum",pageNum);
			
			jsonObject.put("searchType",searchType);
			
			
			jsonObject.put("lovecompanyId",lovecompanyId);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Logs.i("Json", jsonObject.toString());
		return jsonObject;
	}

	@Override
	public void responseData(JSONObject jsonObject) {
		
		// Cleared before parsing, so a non-zero or failed reply leaves an empty list rather than
		// the previous page.
		listArr.clear();
		
		try {
			
			// 结果
			mResult = jsonObject.getString("result");
			
			// 列表
			if(mResult.equals("0")){
					
					JSONArray unitMemberList = jsonObject.getJSONArray("listArr");
					
					
					// A bad element stops the loop. Items parsed before it stay in listArr.
					for(int i = 0 ; i < unitMemberList.length() ; i ++ ){
						
						String pro = unitMemberList.getJSONObject(i).toString();
						
						UnitMemberItem personItem = BaseInfo.gson.fromJson(pro,UnitMemberItem.class);
						listArr.add(personItem);
					}
			   
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public String requestResult() {
		
		return mResult;
	}

	@Override
	public String getMessage() {
		
		return null;
	}

	@Override
	public void getFromDb(JSONArray jsonArray) {
	
	}

}
