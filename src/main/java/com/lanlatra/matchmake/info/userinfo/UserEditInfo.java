/*
 * Sends the member's profile edits. The constructor fills member, materequest and commonUseList
 * with empty objects, and callers fill or replace them. requestParams turns each of the three into
 * a Gson JSON string and puts it beside userToken. responseData reads result, then maps the whole
 * reply onto a new EditUserinfoItem, which getItem returns.
 */
package com.lanlatra.matchmake.info.userinfo;

import android.content.Context;

import com.google.gson.Gson;
import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.Info;
import com.lanlatra.matchmake.item.CommonUseInfoItem;
import com.lanlatra.matchmake.item.EditUserinfoItem;
import com.lanlatra.matchmake.item.MaterequestInfoItem;
import com.lanlatra.matchmake.item.PersonalItem;

import com.lanlatra.matchmake.utils.Logs;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 完善资料
 * 
 */
public class UserEditInfo implements Info {
	private static final String TAG = "UserEditInfo";
	private String mResult = "1";
	private Gson gson = new Gson();
	public String message = "编辑我的资料失败";
	public PersonalItem member;
	public String userToken = null;
	public MaterequestInfoItem materequest;
	public List<CommonUseInfoItem> commonUseList;
	
	private Context ctx;
	private EditUserinfoItem item;

	/**
	 * Creating all three parts here lets requestParams serialize them even if no setter has run,
	 * and item is non-null before any reply.
	 */
	public UserEditInfo(Context mContext) {
		ctx = mContext;
		item = new EditUserinfoItem();
		materequest = new MaterequestInfoItem();
		member = new PersonalItem();
		commonUseList = new ArrayList<CommonUseInfoItem>();
	}

	@Override
	public String requestUrl() {
		return ConstString.mWebAddress
				+ "/service/3_4_9/clientPerfectInfo.do";
	}

	@Override
	public void responseData(JSONObject jsonObject) {
		try {
			mResult = jsonObject.getString("result");
			// If result is missing, getString throws before Gson runs, so item keeps its previous
			// value.
			item = gson.fromJson(jsonObject.toString(),EditUserinfoItem.class); 
		} catch (JSONException e) {
			Logs.e(TAG, "getData方法中-------->：e为：" + e);
		}
	}

	@Override
	public String requestResult() {
		return mResult;
	}


	@Override
	public JSONObject requestParams() {
		JSONObject json = new JSONObject();
		try {
			// Each nested object is sent as a JSON-encoded string value, not a nested object, so
			// the body holds member as a quoted, escaped string.
			json.put ("member", gson.toJson (member));
			// userToken starts as null, and JSONObject.put with a null value removes the key, so
			// no userToken key is sent until one is set.
			json.put("userToken", userToken);
			json.put ("materequest", gson.toJson (materequest));
			// An empty list serializes to the string "[]".
			json.put ("commonUseList", gson.toJson (commonUseList));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Logs.i(TAG, "json = " + json.toString());
		return json;
	}

	@Override
	public void getFromDb(JSONArray jsonArray) {
	}

	public EditUserinfoItem getItem() {
		return item;
	}

	public void setItem(EditUserinfoItem item) {
		this.item = item;
	}

	@Override
	public String getMessage() {
		return message;
	}

	@Override
	public void setRequestResult(String result) {
		mResult = result;
	}

	/**
	 * 清空数据
	 */
	public void clearData() {
		// item, member, materequest and commonUseList are not reset here; only result and message
		// become null.
		mResult = null;
		message = null;
	}

	public PersonalItem getMember() {
		return member;
	}

	public void setMember(PersonalItem member) {
		this.member = member;
	}

	public MaterequestInfoItem getMaterequest() {
		return materequest;
	}

	public void setMaterequest(MaterequestInfoItem materequest) {
		this.materequest = materequest;
	}

	

	public List<CommonUseInfoItem> getCommonUseList() {
		return commonUseList;
	}

	public void setCommonUseList(List<CommonUseInfoItem> commonUseList) {
		this.commonUseList = commonUseList;
	}
	
}
