/*
 * Requests one page of the member's blacklist. requestParams sends userToken, memberId,
 * rowsPerPage and pageNum. responseData reads result, then has Gson map the whole reply onto a new
 * BlackListInfoItem that replaces item. The caller drives paging by changing pageNum and
 * rowsPerPage between requests; they start at page 1 with 10 rows.
 */
package com.lanlatra.matchmake.info.userinfo;

import android.content.Context;

import com.google.gson.Gson;
import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.Info;
import com.lanlatra.matchmake.item.BlackListInfoItem;

import com.lanlatra.matchmake.utils.Logs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的黑名单
 * 
 */
public class UserBlackListInfo implements Info {
	private static final String TAG = "UserBlackListInfo";
	private String mResult = "1";
	private Gson gson = new Gson();
	public String message = "登录失败";
	public String userToken = "";
	public String memberId = "";
	public int rowsPerPage = 10;
	public int pageNum = 1;


	private Context ctx;
	/**
	 * 黑名单列表项
	 */
	public BlackListInfoItem item;

	public UserBlackListInfo(Context mContext) {
		ctx = mContext;
		// item is non-null before any reply arrives, so getItem can be read before the first
		// request completes.
		item = new BlackListInfoItem();
	}

	@Override
	public String requestUrl() {
		return ConstString.mWebAddress + "/service/3_4_9/queryBlackLists.do";
	}

	@Override
	public void responseData(JSONObject jsonObject) {
		try {
			mResult = jsonObject.getString("result");
			// The whole reply, result included, is passed to Gson, which matches its keys to
			// BlackListInfoItem fields by name; if result is missing, getString throws first and
			// item keeps its old value.
			item = gson.fromJson(jsonObject.toString(),BlackListInfoItem.class); 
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
			json.put("userToken", userToken);
			json.put("memberId", memberId);
			// rowsPerPage and pageNum go into the body as numbers, not strings.
			json.put ("rowsPerPage", rowsPerPage);
			json.put ("pageNum", pageNum);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Logs.i(TAG, "json = " + json.toString());
		return json;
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
		mResult = result;
	}

	/**
	 * 清空数据
	 */
	public void clearData() {
		mResult = null;
		message = null;
	}

	public BlackListInfoItem getItem() {
		return item;
	}

	public void setItem(BlackListInfoItem item) {
		this.item = item;
	}
}
