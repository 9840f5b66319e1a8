/*
 * Requests one page of activity groups the member has not joined, optionally filtered by a
 * keyword, and parses them into GatherItem objects. requestParams sends the member id, token,
 * fixed region codes, paging and keyword. responseData, when "result" is "0", fills the list from
 * "noJoinLoveActiveList" and then stores the reply's "commentId".
 */
package com.lanlatra.matchmake.info.gather;

import android.text.TextUtils;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;
import com.lanlatra.matchmake.item.GatherItem;

import com.lanlatra.matchmake.utils.Logs;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QueryNoJoinLoveActiveListInfo implements Info {
	/* 返回值信息 */
	private String mResult ;
	public String type = "1";
	/**
	 * The defaults ask for page 1 with 3 rows. setParams takes rows first, then page.
	 */
	public int rowsPerPage = 3;
	public int pageNum = 1;
	
	private ArrayList<GatherItem> joinLists = new ArrayList<GatherItem>();
	
 
    /**
     * Starts empty, so a default request sends an empty keyword and parsed items keep their own
     * layout.
     */
    private String keyword = "";
    private String commentId;
	private String message = "请求失败";
	 
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	
	public void setParams(int rowsPerPage,int pageNum){
		this.rowsPerPage = rowsPerPage;
		this.pageNum = pageNum;
	}

	@Override
	public String requestUrl() {
		return ConstString.mWebAddress + "/service/3_4_9/queryNoJoinLoveActiveList.do";
	}

	 
	public QueryNoJoinLoveActiveListInfo() {
		super();
	}
     
	public ArrayList<GatherItem> getGatherItems() {
        return joinLists;
    }
	
    public String getCommentId() {
		return commentId;
	}
	@Override
	public JSONObject requestParams() {
		JSONObject jsonObject = new JSONObject();
			try {
			    jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
			    jsonObject.put("userToken", BaseInfo.mUserToken);
			    // These region codes are constants here, unlike
			    // QueryNoReportOutLineActiveListInfo, which takes them from BaseInfo or the
			    // profile.
			    jsonObject.put("province_code", "320000");
			    jsonObject.put("city_code", "320100");
				jsonObject.put("pageNum", pageNum);
				jsonObject.put("rowsPerPage", rowsPerPage);
				jsonObject.put("keyword", keyword);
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
		joinLists.clear();
	    try {
		    mResult = jsonObject.getString("result");
		    if(mResult.equals("0")){
		    	JSONArray joinList = jsonObject.getJSONArray("noJoinLoveActiveList");
			    for(int i = 0;i<joinList.length();i++){
			    	String p = joinList.getJSONObject(i).toString();
			    	GatherItem activeGroupsInfo = BaseInfo.gson.fromJson(p, GatherItem.class);
			    	// When any keyword is set, every parsed item gets the item_choose_group
			    	// layout, so search results render with a different row layout from the plain
			    	// list.
			    	if(!TextUtils.isEmpty(keyword))
			    	activeGroupsInfo.setLayoutId(R.layout.item_choose_group);
			    	joinLists.add(activeGroupsInfo);
			    }
			    // This is read after the loop. If "commentId" is missing, the exception comes
			    // after the list is full, so the items remain while commentId keeps its earlier
			    // value.
			    commentId = jsonObject.getString("commentId");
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


	/**
	 * Nothing in this class reassigns message, so this always returns the initial failure text.
	 */
	@Override
	public String getMessage() {
		return message;
	}
	
}
