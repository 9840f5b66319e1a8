/*
 * Requests a page of the member's activities that still have no report, for the member's region,
 * and parses them into ActiveItem objects. requestParams sends the ids, token, region codes and
 * paging. responseData, when "result" is "0", fills the list from "noReportActiveList" and then
 * stores the server's "message", which getMessage returns.
 */
package com.lanlatra.matchmake.info.gather;

import android.text.TextUtils;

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
 * 我的未填主题
 * @ClassName: QueryNoReportOutLineActiveListInfo
 *
 */
public class QueryNoReportOutLineActiveListInfo implements Info {
	
	private String mResult ;
	/**
	 * The defaults ask for page 1 with 3 rows until setParams replaces them.
	 */
	private int rowsPerPage = 3;
	private int pageNum = 1;
	private ArrayList<ActiveItem> noReportActiveLists = new ArrayList<ActiveItem>();
	private String message;
	
	public ArrayList<ActiveItem> getNoReportActiveLists() {
		return noReportActiveLists;
	}

	@Override
	public String requestUrl() {
		return ConstString.mWebAddress + "/service/3_4_9/queryNoReportOutLineActiveList.do";
	}
	
	
	public void setParams(int rowsPerPage, int pageNum){
		this.rowsPerPage = rowsPerPage;
		this.pageNum= pageNum;
	}

	@Override
	public JSONObject requestParams() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
			jsonObject.put("userToken", BaseInfo.mUserToken);
			// Prefers BaseInfo.provinceCode and falls back to the profile value when it is null or
			// empty. For example, provinceCode "" sends getProvince_code(). The city code below
			// follows the same rule.
			jsonObject.put("province_code", TextUtils.isEmpty(BaseInfo.provinceCode)?BaseInfo.mPersonalInfo.getProvince_code():BaseInfo.provinceCode);
			jsonObject.put("city_code", TextUtils.isEmpty(BaseInfo.cityCode)?BaseInfo.mPersonalInfo.getCity_code():BaseInfo.cityCode);
			jsonObject.put("pageNum", pageNum);
			jsonObject.put("rowsPerPage", rowsPerPage);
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
		// The getter exposes this list directly, so it is emptied here even when the reply later
		// fails.
		noReportActiveLists.clear();
		try {
			mResult = jsonObject.getString("result");
		    if(mResult.equals("0")){
			    JSONArray alreadyReportActiveList = jsonObject.getJSONArray("noReportActiveList");
			    for(int i = 0;i< alreadyReportActiveList.length();i++){
			    	String pro = alreadyReportActiveList.getJSONObject(i).toString();
			    	ActiveItem activeItem = BaseInfo.gson.fromJson(pro, ActiveItem.class);
			    	noReportActiveLists.add(activeItem);
			    }
			    // Assigned only on the "0" path and after the list. For any other result code, or
			    // a missing "message", getMessage returns the previous value, which is null before
			    // the first success.
			    message = jsonObject.getString("message");
		    }
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String getMessage() {
		return message;
	}
	
	

	@Override
	public String requestResult() {
		return mResult;
	}

	@Override
	public void setRequestResult(String result) {

	}

}
