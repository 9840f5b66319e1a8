/*
 * Asks the server for one company's details, using the lovecompanyId set beforehand and the shared
 * user token. The reply is split into three holders that the caller reads through the getters.
 * responseData parses them in three separate try blocks, so a missing "companyInfo" or
 * "companyPicList" does not stop the other parts from being filled. Each part is parsed only when
 * "result" equals "0". Pictures are appended without clearing, so companyPicListItems accumulates
 * across repeated responses on the same instance.
 */
package com.lanlatra.matchmake.info.gather;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;
import com.lanlatra.matchmake.item.CompanyInfoItem;
import com.lanlatra.matchmake.item.CompanyPicListItem;
import com.lanlatra.matchmake.item.CompayInsideInfo;

import com.lanlatra.matchmake.utils.Logs;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClientFindCompanyInfo implements Info{

	private String mResult;
	
	/**
	 * Starts as an empty instance so the getter returns an object before any reply arrives. It is
	 * replaced whole when "result" is "0".
	 */
	private CompanyInfoItem companyInfoItem = new CompanyInfoItem();
	private CompayInsideInfo compayInsideInfo = new CompayInsideInfo();
	private ArrayList<CompanyPicListItem> companyPicListItems = new ArrayList<CompanyPicListItem>();
	
	
	public CompayInsideInfo getCompayInsideInfo() {
		return compayInsideInfo;
	}

	public ArrayList<CompanyPicListItem> getCompanyPicListItems() {
		return companyPicListItems;
	}


	public CompanyInfoItem getCompanyInfoItem() {
		return companyInfoItem;
	}

	//公司ID
	private String lovecompanyId;
		
	@Override
	public String requestUrl() {
		return ConstString.mWebAddress + "/service/3_4_9/clientFindCompanyInfo.do";
	}
	
	/**
	 * Must be called before requestParams, otherwise the field is still null when the request is
	 * built.
	 */
	public void setLovecompanyId(String lovecompanyId) {
		this.lovecompanyId = lovecompanyId;
	}

	@Override
	public void setRequestResult(String result) {
		
	}
	
	@Override
	public JSONObject requestParams() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("userToken",BaseInfo.mUserToken);
			// If lovecompanyId was never set it is null, and org.json's put removes the key
			// instead of sending it.
			jsonObject.put("lovecompanyId",lovecompanyId);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Logs.i("Json", jsonObject.toString());
		return jsonObject;
	}

	@Override
	public void responseData(JSONObject jsonObject) {
		
		try {
			
			// 结果
			mResult = jsonObject.getString("result");
			
			if(mResult.equals("0")){
					 
					// The whole reply object is mapped onto CompanyInfoItem, so its fields are
					// read from the top level of the response rather than from a nested object.
					companyInfoItem = BaseInfo.gson.fromJson(jsonObject.toString(),CompanyInfoItem.class);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		
		try {
			
			if(mResult.equals("0")){
				// "companyInfo" is fetched as text and parsed on its own. Any failure is silently
				// swallowed, leaving the previous compayInsideInfo, an empty instance at first.
				compayInsideInfo = BaseInfo.gson.fromJson(jsonObject.getString("companyInfo"), CompayInsideInfo.class);
			}
		} catch (Exception e) {
			 
		}
		
		try {
			
			// 列表
			if(mResult.equals("0")){
					
					// Each array element is turned back into JSON text and mapped by gson. A
					// failure at element i stops the loop but keeps elements 0 to i-1 already
					// added.
					JSONArray groupDynamicFile = jsonObject.getJSONArray("companyPicList");
					
					for(int i = 0 ; i < groupDynamicFile.length() ; i ++ ){
						
						String pro = groupDynamicFile.getJSONObject(i).toString();
						
						CompanyPicListItem companyPicListItem = BaseInfo.gson.fromJson(pro,CompanyPicListItem.class);
						companyPicListItems.add(companyPicListItem);
					}
			   
			}
		} catch (Exception e) {
		}

	}

	@Override
	public String requestResult() {
		
		// Null until responseData has read "result".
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
