/*
 * Requests a page of offline activities for the member's company and region, and splits the reply
 * into a recommended list and a main list of ActiveItem objects. The caller sets the paging and
 * order through setParams. requestParams adds profile ids, region codes and the fixed type and
 * isCompany values. responseData clears both lists and, when "result" is "0", parses
 * "recommendActiveList" first and then "activeList".
 */
package com.lanlatra.matchmake.info.gather;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;
import com.lanlatra.matchmake.item.ActiveItem;

import com.lanlatra.matchmake.utils.Logs;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取主题信息列表接口。
 */
public class QueryOutLineActiveInfo implements Info {
	/* 返回值信息 */
	private String mResult;
	/**
	 * No method changes type or isCompany, so every request sends "0" for both.
	 */
	private String type = "0";
	private String isCompany = "0";
	private int rowsPerPage = 3;
	private int pageNum = 1;
	
	/**
	 * The class gives orderBy no meaning of its own. It forwards whatever setParams supplied, or 1
	 * by default.
	 */
	private int orderBy = 1;
	
	private ArrayList<ActiveItem> activeItems = new ArrayList<ActiveItem>();
	
	private ArrayList<ActiveItem> recommendActiveItems = new ArrayList<ActiveItem>();
	
	/**
	 * Nothing here reassigns message, so getMessage always returns this text.
	 */
	private String message = "请求失败";
	
	/**
	 * Replaces rows per page, page number and order together. A call such as setParams(10, 2, 1)
	 * asks for the second page of 10.
	 */
	public void setParams(int rowsPerPage,int pageNum,int orderBy){
		this.rowsPerPage = rowsPerPage;
		this.pageNum = pageNum;
		this.orderBy = orderBy;
	}

	@Override
	public String requestUrl() {
		return ConstString.mWebAddress + "/service/3_4_9/queryOutLineActiveList.do";
	}
	
	
	public QueryOutLineActiveInfo(){
		super();
	}
	
	/**
	 * Returns the live list that responseData clears and refills, not a snapshot.
	 */
	public ArrayList<ActiveItem> getActiveItemsRecommend(){
		return recommendActiveItems;
	}
	
	public ArrayList<ActiveItem> getActiveItems(){
		return activeItems;
	}


	@Override
	public JSONObject requestParams() {
		JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
			    jsonObject.put("userToken", BaseInfo.mUserToken);
			    jsonObject.put("lovecompany_id", BaseInfo.mPersonalInfo.getLovecompany_id());
			    jsonObject.put("province_code", BaseInfo.mPersonalInfo.getProvince_code());
			    jsonObject.put("city_code", BaseInfo.mPersonalInfo.getCity_code());
			    jsonObject.put("type", type);
				jsonObject.put("pageNum", pageNum);
				jsonObject.put("rowsPerPage", rowsPerPage);
				jsonObject.put("orderBy", orderBy);
				jsonObject.put("isCompany", isCompany);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		Logs.i("Json", jsonObject.toString());
		return jsonObject;
	}

	@Override
	public void getFromDb(JSONArray jsonArray) {

	}

	@Override
	public void responseData(JSONObject jsonObject) {
		// Both lists are cleared together, so the recommended and main lists never mix items from
		// two different replies.
		activeItems.clear();
		recommendActiveItems.clear();
	    try {
		    mResult = jsonObject.getString("result");
		    if(mResult.equals("0")){
		    	// Order matters here. A missing "recommendActiveList" throws before "activeList"
		    	// is read, leaving both lists empty. A bad "activeList" alone keeps the
		    	// recommended items.
		    	JSONArray  recommendList = jsonObject.getJSONArray("recommendActiveList");
		    	for(int i = 0;i<recommendList.length();i++){
			    	String pro = recommendList.getJSONObject(i).toString();
			    	ActiveItem activeItem = BaseInfo.gson.fromJson(pro, ActiveItem.class);
			    	recommendActiveItems.add(activeItem);
			    }
		    	JSONArray activeList = jsonObject.getJSONArray("activeList");
		    	for(int i = 0;i<activeList.length();i++){
			    	String p = activeList.getJSONObject(i).toString();
			    	ActiveItem activeItem = BaseInfo.gson.fromJson(p, ActiveItem.class);
			    	activeItems.add(activeItem);
			    }
		    }
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
    public void setRequestResult(String result) {
    	
    }
	
	@Override
	public String requestResult() {
		return mResult;
	}


	@Override
	public String getMessage() {
		return message;
	}
	
}
