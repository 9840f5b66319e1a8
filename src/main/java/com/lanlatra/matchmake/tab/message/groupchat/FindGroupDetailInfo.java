/*
 * Holds the address of the group-detail endpoint. requestUrl is the only method that yields a
 * value: the parameter, result and message methods return null, and the response handler ignores
 * its input.
 */
package com.lanlatra.matchmake.tab.message.groupchat;

import android.content.Context;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.Info;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 群组详情
 */
public class FindGroupDetailInfo implements Info {

	private Context mContext;
	private String message;
	private GroupVo groupVo;
	private String result;

	public FindGroupDetailInfo(Context context) {
		mContext = context;
		// A fresh GroupVo is created per instance, so groupVo is never null after construction.
		groupVo = new GroupVo();
	}

	@Override
	public String requestUrl() {
		return ConstString.mWebAddress + "/service/4_0_7/findGroupDetail.do";
	}

	@Override
	public JSONObject requestParams() {
		// No parameter object is built for this request.
		return null;
	}

	@Override
	public void responseData(JSONObject json) {
	}

	@Override
	public String requestResult() {
		return null;
	}

	@Override
	public String getMessage() {
		return null;
	}

	@Override
	public void setRequestResult(String result) {

	}

	@Override
	public void getFromDb(JSONArray arr) {

	}
}
