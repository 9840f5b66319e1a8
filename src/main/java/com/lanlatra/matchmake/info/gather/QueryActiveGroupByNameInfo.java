/*
 * Searches active groups by name and turns a successful reply into a list of GatherItem rows ready
 * for a chooser layout. setActiveGroupName gives the search text, and requestParams sends it with
 * the member's id and token. responseData rebuilds the list that getActiveGroupList returns.
 * Callers hold that same list object, so its contents change in place on each reply.
 */
package com.lanlatra.matchmake.info.gather;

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

/**
 * 根据活跃小组名字查找活跃小组</br>
 */
public class QueryActiveGroupByNameInfo implements Info{

	private String activeGroupName;
	
	/**
	 * Created once and only cleared and refilled, never replaced, so a reference taken earlier
	 * from getActiveGroupList sees the newest results.
	 */
	private ArrayList<GatherItem> activeGroupList = new ArrayList<GatherItem>();
	
	private String mResult; 

	public ArrayList<GatherItem> getActiveGroupList() {
		return activeGroupList;
	}

	public void setActiveGroupName(String activeGroupName) {
		this.activeGroupName = activeGroupName;
	}
	
	public String requestUrl() {
		return ConstString.mWebAddress + "/service/3_4_9/queryActiveGroupByName.do";
	}

	@Override
	public JSONObject requestParams() {
		JSONObject jsonObject=new JSONObject();
		try {
			jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
			jsonObject.put("userToken", BaseInfo.mUserToken);
			jsonObject.put("activeGroupName", activeGroupName);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// the user token is masked in the log
		Logs.i("Json",jsonObject.toString().replace(String.valueOf(BaseInfo.mUserToken), "***"));
		return jsonObject;
	}
	

	@Override
	public void responseData(JSONObject jsonObject) {
		// Cleared first, so a failed or non-zero reply leaves an empty list instead of the
		// previous search's rows.
		activeGroupList.clear();
		try {
			mResult = jsonObject.getString("result");
			// Only the result "0" fills the list. Any other code leaves it empty.
			if(mResult.equals("0")){
				JSONArray joinList = jsonObject.getJSONArray("activeGroupList");
				for (int i=0;i<joinList.length();i++ ) {
					String pro = joinList.getJSONObject(i).toString();
					GatherItem activeGroupsInfo = BaseInfo.gson.fromJson(pro, GatherItem.class);
					// Every parsed row is tagged with the same item layout before it is added, so
					// a list adapter can pick its view from the item.
					activeGroupsInfo.setLayoutId(R.layout.item_choose_group);
					activeGroupList.add(activeGroupsInfo);
				}
			}
		} catch (JSONException e) {
			// If an element fails to parse partway, the rows added before it stay in the list.
			e.printStackTrace();
		}
	}
	
	@Override
	public String requestResult() {
		return mResult;
	}
	
	public void setRequestResult(String result) {
	}

	@Override
	public void getFromDb(JSONArray jsonArray) {
	}

	@Override
	public String getMessage() {
		// No message text is kept for this request, so callers get null.
		return null;
	}

}
