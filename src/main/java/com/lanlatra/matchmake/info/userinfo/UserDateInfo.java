/*
 * Keeps a list of date entries in data, built from the inner DateDetail class. initData clears the
 * list and adds three identical entries with fixed values. The request side sends an empty JSON
 * body and responseData reads only result, so no reply content reaches data. message keeps its
 * default text unless clearData sets it to null.
 */
package com.lanlatra.matchmake.info.userinfo;

import android.content.Context;

import com.google.gson.Gson;
import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.Info;

import com.lanlatra.matchmake.utils.Logs;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的约会
 * 
 */
public class UserDateInfo implements Info {
	private static final String TAG = "UserDateInfo";
	private String mResult = "1";
	private Gson gson = new Gson();
	public String message = "登录失败";
	/**
	 * Created empty in the constructor, so it is never null unless replaced through the public
	 * field.
	 */
	public ArrayList<DateDetail> data;


	private Context ctx;

	public UserDateInfo(Context mContext) {
		ctx = mContext;
		data = new ArrayList<DateDetail>();
	}

	public void initData() {
		// Clearing first makes repeated calls give exactly three entries rather than a growing
		// list.
		data.clear();
		for (int i = 0; i < 3; i++) {
		// DateDetail is a non-static inner class, so it can only be created through an enclosing
		// UserDateInfo, as this instance method does; a new object each pass keeps the three
		// entries independent.
		DateDetail date = new DateDetail();
		date.setAddress("河西万达广场");
		date.setContent("看电影");
		date.setCount("2");
		date.setTime("3.21 12:20");
		date.setDateCount("2人");
		date.setDateTime("星期六 17:00");
		date.setPayer("AA");
		date.setDescribe("后会无期");
		data.add(date);
		}
	}
	
	@Override
	public String requestUrl() {
		return ConstString.mWebAddress
				+ "/service/3_4_9/clientLogin.do";
	}

	@Override
	public void responseData(JSONObject jsonObject) {
		try {
			// Only result is taken from the reply; data and message are left as they were.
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
		// Nothing is put into the body, so the log always shows an empty object.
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
		// data is not touched here, so entries added by initData survive clearData.
		mResult = null;
		message = null;
	}

	/**
	 * 约会详情项
	 */
	public class DateDetail{
		/**
		 * 约会时间
		 */
		private String dateTime;
		/**
		 * 约会类型
		 */
		private String content;
		/**
		 * 已约会数
		 */
		private String dateCount;
		/**
		 * 约会地点
		 */
		private String address;
		/**
		 * 支付方案
		 */
		private String payer;
		/**
		 * 约会时间
		 */
		private String time;
		/**
		 * 申请数量
		 */
		private String count;
		/**
		 * 约会描述
		 */
		private String describe;
		/**
		 * Every DateDetail field is a plain string, counts included, so each getter returns
		 * exactly the text its setter was given, with no parsing or checks.
		 */
		public String getDateTime() {
			return dateTime;
		}
		public void setDateTime(String dateTime) {
			this.dateTime = dateTime;
		}
		public String getContent() {
			return content;
		}
		public void setContent(String content) {
			this.content = content;
		}
		public String getDateCount() {
			return dateCount;
		}
		public void setDateCount(String dateCount) {
			this.dateCount = dateCount;
		}
		public String getAddress() {
			return address;
		}
		public void setAddress(String address) {
			this.address = address;
		}
		public String getPayer() {
			return payer;
		}
		public void setPayer(String payer) {
			this.payer = payer;
		}
		public String getTime() {
			return time;
		}
		public void setTime(String time) {
			this.time = time;
		}
		public String getCount() {
			return count;
		}
		public void setCount(String count) {
			this.count = count;
		}
		public String getDescribe() {
			return describe;
		}
		public void setDescribe(String describe) {
			this.describe = describe;
		}
		
		
	}
	
}
