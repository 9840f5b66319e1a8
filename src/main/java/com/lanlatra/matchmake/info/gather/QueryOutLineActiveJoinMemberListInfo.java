/*
 * Requests a page of the members signed up for one offline activity and parses them into
 * GroupMemberItem objects, along with the "relation" and "appraise" strings sent alongside them.
 * The caller sets the activity id and paging. requestParams sends the id as "active_id". When
 * "result" is "0", responseData reads relation, then the list, then appraise.
 */
package com.lanlatra.matchmake.info.gather;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;
import com.lanlatra.matchmake.item.GroupMemberItem;

import com.lanlatra.matchmake.utils.Logs;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取报名者列表接口。
 */
public class QueryOutLineActiveJoinMemberListInfo implements Info {
	
	private String mResult ;
	private int rowsPerPage = 15;
    private int pageNum = 1;
    /**
     * Sent under the key "active_id". If it is never set, it is null and the key is left out of
     * the request.
     */
    private String outlineActiveId;
	private ArrayList<GroupMemberItem> outLineActiveJoinMemberLists = new ArrayList<GroupMemberItem>();
	private String appraise;
	
	private String relation;
	@Override
	public String requestUrl() {
		return ConstString.mWebAddress + "/service/3_4_9/queryOutLineActiveJoinMemberList.do";
	}
	
	/**
	 * Defaults to page 1 with 15 rows. The rows count comes first in the argument order.
	 */
	public void setParams(int rowsPerPage, int pageNum){
		this.rowsPerPage = rowsPerPage;
		this.pageNum= pageNum;
	}

	
	public void setOutlineActiveId(String outlineActiveId) {
		this.outlineActiveId = outlineActiveId;
	}

	public ArrayList<GroupMemberItem> getOutLineActiveJoinMemberLists() {
		return outLineActiveJoinMemberLists;
	}
	

	/**
	 * relation and appraise are never reset by responseData, so after a failed reply they still
	 * hold the last successful values.
	 */
	public String getAppraise() {
		return appraise;
	}
	public String getRelation() {
		return relation;
	}
	
	@Override
	public JSONObject requestParams() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
			jsonObject.put("userToken", BaseInfo.mUserToken);
			jsonObject.put("active_id", outlineActiveId);
			
			jsonObject.put("pageNum", pageNum);
			jsonObject.put("rowsPerPage", rowsPerPage);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Logs.i("Json", jsonObject.toString());
		return jsonObject;
	}

	

	@Override
	public void responseData(JSONObject jsonObject) {
		outLineActiveJoinMemberLists.clear();
		try {
			mResult = jsonObject.getString("result");
		    if(mResult.equals("0")){
		    	// Read before the list, so a missing "relation" aborts parsing with the list
		    	// empty. appraise is read last, so a missing "appraise" keeps the filled list.
		    	relation = jsonObject.getString("relation");
			    JSONArray  recommendList = jsonObject.getJSONArray("outLineActiveJoinMemberList");
			    for(int i = 0;i<recommendList.length();i++){
			    	String pro = recommendList.getJSONObject(i).toString();
			    	GroupMemberItem activeGroupsInfo = BaseInfo.gson.fromJson(pro, GroupMemberItem.class);
			    	outLineActiveJoinMemberLists.add(activeGroupsInfo);
			    }
			    appraise = jsonObject.getString("appraise");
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
	public void setRequestResult(String result) {

	}

	@Override
	public void getFromDb(JSONArray jsonArray) {

	}

	/**
	 * Returns the same fixed failure text whatever the reply contained.
	 */
	@Override
	public String getMessage() {
		return "获取失败";
	}

}
