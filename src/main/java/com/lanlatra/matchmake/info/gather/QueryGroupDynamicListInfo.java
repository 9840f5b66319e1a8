/*
 * Builds the request for one page of a community's posts and turns the reply into
 * QueryGroupDynamicItem objects. A caller sets the paging and the community id with
 * setRowsPerPage. requestParams adds the member id and token from BaseInfo. responseData reads the
 * "result" code and, only when it is "0", converts each element of "groupDynamicList" through
 * BaseInfo.gson into the list that the getter returns.
 */
package com.lanlatra.matchmake.info.gather;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;
import com.lanlatra.matchmake.item.QueryGroupDynamicItem;

import com.lanlatra.matchmake.utils.Logs;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取社群圈子
 */
public class QueryGroupDynamicListInfo implements Info{
	/**
	 * Starts as "1", so requestResult reports "1" until a reply with a "result" string has been
	 * parsed.
	 */
	private String mResult = "1";
	
	/**
	 * 根据需要可在页面中进行对对应属性的设置
	 */
	private int rowsPerPage = 15;		//每页行数
	private int pageNum = 1;			//当前页数
	private String loveActiveId;		//社群id
	
	/**
	 * The getter hands out this same list object, so a caller holding it sees the list emptied and
	 * refilled by each responseData call.
	 */
	private ArrayList<QueryGroupDynamicItem> queryGroupDynamicItemList = new ArrayList<QueryGroupDynamicItem>();
	
	
	public ArrayList<QueryGroupDynamicItem> getQueryGroupDynamicItemList() {
		return queryGroupDynamicItemList;
	}

	@Override
	public String requestUrl() {
		return ConstString.mWebAddress 
				   + "/service/3_4_9/queryGroupDynamicList.do";
	}
	
	/**
	 * 设置分页信息
	 * @param rowsPerPage 每页个数
	 * @param pageNum     当前页数
	 * @param loveActiveId 社群Id
	 * 
	 */
	public void setRowsPerPage(int rowsPerPage,int pageNum,String loveActiveId) {
		// Despite its name, this setter replaces all three request values at once. Without a call
		// the request asks for page 1 with 15 rows, and the community id stays null.
		this.rowsPerPage = rowsPerPage;
		this.pageNum = pageNum;
		this.loveActiveId = loveActiveId;
	}

	@Override
	public JSONObject requestParams() {
		JSONObject json = new JSONObject();
		try {
			json.put("memberId", BaseInfo.mPersonalInfo.getId());
			json.put("userToken", BaseInfo.mUserToken);
			json.put("rowsPerPage", rowsPerPage);
			json.put("pageNum", pageNum);
			// With org.json, putting a null value drops the key, so a request built before the id
			// is set carries no loveActiveId.
			json.put("loveActiveId", loveActiveId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Logs.i("Json", json.toString());
		return json;
	}

	@Override
	public void responseData(JSONObject jsonObject) {
		// Clearing first means a reply whose result is not "0" leaves the list empty. A
		// JSONException part way through leaves only the items parsed before it.
		queryGroupDynamicItemList.clear();
		try {
			mResult = jsonObject.getString("result");
			if(mResult.equals("0")){
				JSONArray groupDynamicList = jsonObject.getJSONArray("groupDynamicList");
				for (int i = 0; i < groupDynamicList.length(); i++) {
					String pro = groupDynamicList.getJSONObject(i).toString();
					QueryGroupDynamicItem queryGroupDynamicItem = BaseInfo.gson.fromJson(pro, QueryGroupDynamicItem.class);
					queryGroupDynamicItemList.add(queryGroupDynamicItem);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String getMessage() {
		return null;
	}

	@Override
	public String requestResult() {
		return mResult;
	}

	@Override
	public void setRequestResult(String result) {}

	@Override
	public void getFromDb(JSONArray jsonArray) {}

}
