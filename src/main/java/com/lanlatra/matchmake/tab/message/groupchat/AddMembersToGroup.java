/*
 * Request and response for adding members to a group chat. The caller sets groupId, members and
 * huanxinIds, and requestParams adds the signed-in member id and token from BaseInfo. responseData
 * then records the result code along with either the parsed item or a message.
 */
package com.lanlatra.matchmake.tab.message.groupchat;

import android.text.TextUtils;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddMembersToGroup implements Info {
	
	/**
	 * Starts at "1", so if the response has no result key the exception leaves a non-zero code in
	 * place.
	 */
	private String result = "1";
	private String message;
	private String groupId;
	private String outnumber;
	private String huanxinIds;
	private String members;
	
	private AddMemberGroupItem item;

	@Override
	public String requestUrl() {
		return ConstString.mWebAddress
				+ "/service/4_0_7/addMembersToGroup.do";
	}

	@Override
	public void getFromDb(JSONArray data) {

	}

	@Override
	public JSONObject requestParams() {
		JSONObject params = new JSONObject();
		try {
			params.put("memberId",
					BaseInfo.mPersonalInfo.getId());
			params.put("userToken", BaseInfo.mUserToken);
			params.put("groupId", groupId);
			params.put("members", members);
			params.put("huanxinIds", huanxinIds);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return params;
	}

	/**
	 * Code 0 parses the whole response into AddMemberGroupItem, and code 1 reads message. Codes 2
	 * and 3 fall back to a built-in text only when message is present but empty, and code 3 also
	 * stores outnumber. A missing key throws before the assignment and leaves message as it was;
	 * any other code changes only result.
	 */
	@Override
	public void responseData(JSONObject sourceData) {
		try {
			result = sourceData.getString("result");
			if (result.equals("0")) {
				item = BaseInfo.gson.fromJson(sourceData.toString(),
						AddMemberGroupItem.class);

			} else if(result.equals("1")){
				message = sourceData.getString("message");
				
			}else if(result.equals("2")){
				
				message = TextUtils.isEmpty(sourceData.getString("message")) ? "添加人与被添加人一样" :sourceData.getString("message");
				
			}else if(result.equals("3")){
				
				setOutnumber(sourceData.getString("outnumber"));
				message = TextUtils.isEmpty(sourceData.getString("message")) ? "添加的人超出限制" :sourceData.getString("message");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String requestResult() {
		return result;
	}

	@Override
	public String getMessage() {
		return message;
	}

	@Override
	public void setRequestResult(String result) {

	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public AddMemberGroupItem getItem() {
		return item;
	}

	public void setItem(AddMemberGroupItem item) {
		this.item = item;
	}

	public String getOutnumber() {
		return outnumber;
	}

	public void setOutnumber(String outnumber) {
		this.outnumber = outnumber;
	}

	public String getHuanxinIds() {
		return huanxinIds;
	}

	public void setHuanxinIds(String huanxinIds) {
		this.huanxinIds = huanxinIds;
	}

	public String getMembers() {
		return members;
	}

	public void setMembers(String members) {
		this.members = members;
	}

}
