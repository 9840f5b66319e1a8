/*
 * Holds the bound-account state for phone, Weibo, WeChat and QQ in public fields. The request body
 * from requestParams is always an empty JSON object, and responseData reads only result, so the
 * binding fields change only through initData or direct assignment. message keeps its default
 * unless clearData nulls it.
 */
package com.lanlatra.matchmake.info.userinfo;

import android.content.Context;

import com.google.gson.Gson;
import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.Info;

import com.lanlatra.matchmake.utils.Logs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定已有帐号
 * 
 */
public class UserAcountBindInfo implements Info {
	private static final String TAG = "UserAcountBindInfo";
	private String mResult = "1";
	private Gson gson = new Gson();
	public String message = "登录失败";
	public boolean isPhoneBind;
	public String phoneNumber = "";
	public boolean isWeiboBind;
	public String weiboAccount = "";
	public boolean isWechatBind;
	public String wechatAccout = "";
	public boolean isQQBind;
	public String qqAcount = "";
	private Context ctx;

	public UserAcountBindInfo(Context mContext) {
		ctx = mContext;
	}

	/**
	 * Fills the flags and account strings with fixed literal values without any request; WeChat is
	 * marked unbound, and wechatAccout keeps whatever it held before.
	 */
	public void initData() {
		isPhoneBind = true;
		phoneNumber = "13800000000";
		isWeiboBind = true;
		weiboAccount = "示例微博";
		isQQBind = true;
		qqAcount = "示例QQ";
		isWechatBind = false;
	}

	@Override
	public String requestUrl() {
		return ConstString.mWebAddress
				+ "/service/3_4_9/clientLogin.do";
	}

	@Override
	public void responseData(JSONObject jsonObject) {
		try {
			// A reply without result leaves mResult at its previous value, "1" before any reply.
			mResult = jsonObject.getString("result");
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
		// Nothing is put into the body, so this log always shows an empty object.
		JSONObject json = new JSONObject();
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

}
