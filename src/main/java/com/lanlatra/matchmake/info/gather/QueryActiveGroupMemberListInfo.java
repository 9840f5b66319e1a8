/*
 * Loads one page of an active group's members together with its chat rooms, and also the member's
 * relation to the group. Call setParams with page size, page number and group id before
 * requestParams. responseData clears both lists and then fills them from joinList and chatRoomList
 * when the result is "0". The getters return the same list objects each time, so a caller that
 * wants several pages must copy each page before the next reply.
 */
package com.lanlatra.matchmake.info.gather;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;
import com.lanlatra.matchmake.item.ChatRoomItem;
import com.lanlatra.matchmake.item.GroupMemberItem;

import com.lanlatra.matchmake.utils.Logs;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询活跃小组成员列表</br>
 */
public class QueryActiveGroupMemberListInfo implements Info{

	private String activeGroupId;
	private String relation;
	/**
	 * Pages start at 1 with 15 rows unless setParams changes them.
	 */
	private int pageNum = 1;
	private int rowsPerPage = 15;

	private String mResult;
	private ArrayList<GroupMemberItem> groupMemberItemsList = new ArrayList<GroupMemberItem>();
	private ArrayList<ChatRoomItem> chatRoomItems = new ArrayList<ChatRoomItem>();
	/**
	 * No reply sets this text, so getMessage always returns it.
	 */
	private String message = "请求失败";

	public String requestUrl() {
		return ConstString.mWebAddress + "/service/3_4_9/queryActiveGroupMemberList.do";
	}

	public ArrayList<GroupMemberItem> getGroupMemberItems(){
		return groupMemberItemsList;
	}
	public ArrayList<ChatRoomItem> getChatRoomItems(){
		return chatRoomItems;
	}

	public String getRelation() {
		return relation;
	}

	/**
	 * The argument order is size, then page, then group. For example, setParams(15, 2, id) asks
	 * for rows 16 to 30 if the server counts pages from 1.
	 */
	public void setParams(int rowsPerPage,int pageNum,String activeGroupId){
		this.rowsPerPage = rowsPerPage;
		this.pageNum = pageNum;
		this.activeGroupId = activeGroupId;
	}
	@Override
	public JSONObject requestParams() {
		JSONObject jsonObject=new JSONObject();
		try {
			jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
			jsonObject.put("userToken",BaseInfo.mUserToken);
			jsonObject.put("activeGroupId",activeGroupId);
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
		// Both lists are emptied before parsing, so a non-zero result leaves neither holding the
		// last page.
		chatRoomItems.clear();
		groupMemberItemsList.clear();
		try {
			mResult = jsonObject.getString("result");
			if(mResult.equals("0")){
				// Read first on success. If relation is missing, getString throws and neither list
				// is filled. On any non-zero result, relation keeps its earlier value.
				relation = jsonObject.getString("relation");
				JSONArray groupMemberList = jsonObject.getJSONArray("joinList");
				for (int i=0;i<groupMemberList.length();i++ ) {
					String pro = groupMemberList.getJSONObject(i).toString();
					GroupMemberItem groupMemberInfo = BaseInfo.gson.fromJson(pro, GroupMemberItem.class);
					groupMemberItemsList.add(groupMemberInfo);
				}
				// The members are parsed before the rooms. If chatRoomList is missing, the member
				// list stays filled and the room list stays empty.
				JSONArray chatRoomList = jsonObject.getJSONArray("chatRoomList");
				for (int i=0;i<chatRoomList.length();i++ ) {
					String pro = chatRoomList.getJSONObject(i).toString();
					ChatRoomItem chatRoomItem = BaseInfo.gson.fromJson(pro, ChatRoomItem.class);
					chatRoomItems.add(chatRoomItem);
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
		// This directly overwrites the stored code, so requestResult returns whichever was set
		// last, by this method or by responseData.
		mResult = result;
	}

}
