/*
 * Loads one page of the offline activities created by one love-company, filtered by a type string.
 * Set the company id, the type and the paging through the setters, then call requestParams. Unlike
 * the other requests here, it sends only the token, with no member id, and it does not log the
 * request. responseData refills the ActiveItem list from outLineActiveList when the result is "0".
 */
package com.lanlatra.matchmake.info.gather;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;
import com.lanlatra.matchmake.item.ActiveItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商家线下活动列表</br>
 */
public class QueryCompanyAgreedOutlineActiveListInfo implements Info{

	private String mResult;
	/**
	 * There is no default page here, so pageNum is 0 until setPrams is called.
	 */
	private int pageNum;
	private int rowsPerPage=15;
	private String lovecompanyId;
	private String type;

	private ArrayList<ActiveItem> activeItems = new ArrayList<ActiveItem>();

	public ArrayList<ActiveItem> getActiveItems() {
		return activeItems;
	}

	public void setLovecompanyId(String lovecompanyId) {
		this.lovecompanyId = lovecompanyId;
	}

	/**
	 * The order here is page, then size, the reverse of setParams elsewhere. For example,
	 * setPrams(2, 15) asks for page 2 of fifteen rows.
	 */
	public void setPrams(int pageNum,int rowsPerPage){
		this.pageNum = pageNum;
		this.rowsPerPage = rowsPerPage;
	}

	public void setType(String type){
		this.type = type;
	}

	@Override
	public String requestUrl() {
		return ConstString.mWebAddress + "/service/3_4_9/selectMyCreateOutlineActiveList.do";
	}

	@Override
	public JSONObject requestParams() {
		JSONObject json = new JSONObject();
		try {
			json.put("userToken", BaseInfo.mUserToken);
			json.put("lovecompanyId", lovecompanyId);
			json.put("rowsPerPage", rowsPerPage);
			json.put("pageNum", pageNum);
			// A null type or company id is dropped from the JSON by org.json rather than sent as
			// null.
			json.put("type", type);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	@Override
	public void responseData(JSONObject jsonObject) {
		// The list is cleared before parsing, so a non-zero result leaves it empty instead of
		// showing the previous page.
		activeItems.clear();
		try {
			mResult = jsonObject.getString("result");
			if(mResult.equals("0")){
				JSONArray groupDynamicFile = jsonObject.getJSONArray("outLineActiveList");
				for (int i=0;i<groupDynamicFile.length();i++ ) {
					String pro = groupDynamicFile.getJSONObject(i).toString();
					ActiveItem activeItem = BaseInfo.gson.fromJson(pro, ActiveItem.class);
					activeItems.add(activeItem);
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
		return null;
	}

	@Override
	public void setRequestResult(String result) {
	}

}
