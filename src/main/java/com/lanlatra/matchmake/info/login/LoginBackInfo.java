/*
 * Reports the client's state to the server after login and loads the member's session data in
 * return. requestParams combines shared BaseInfo values (token, member id, location) with this
 * instance's version fields and device details read through the Context. On result "0",
 * responseData replaces BaseInfo's personal info, the four common-use lists, the gift list, the
 * mate request and the stored version numbers. Otherwise it keeps the server's message for
 * getMessage.
 */
package com.lanlatra.matchmake.info.login;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;
import com.lanlatra.matchmake.item.CommonUseInfoItem;
import com.lanlatra.matchmake.item.GiftInfo;
import com.lanlatra.matchmake.item.MaterequestInfoItem;
import com.lanlatra.matchmake.item.PersonalItem;
import com.lanlatra.matchmake.utils.Util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**登录后台参数实体类
 */
public class LoginBackInfo implements Info {
	/**
	 * Needed only by requestParams, to read the app version name and the local IP address.
	 */
	private Context context;
	public LoginBackInfo(Context context){
		this.context = context;
	}

	public String latitude = "";
	public String longitud = "";
	/**
	 * Sent as the client's current gift and common-use versions, "0" unless the caller sets them.
	 * responseData writes the server's versions to BaseInfo, not back into these fields.
	 */
	public String giftVersion = "0";
	public String commonuseVersion = "0";
	private String mResult = "1";
	private String responseMessage;

	@Override
	public String requestUrl() {
		return ConstString.mWebAddress + "/service/3_4_9/clientLoginBackInfo.do";
	}

	@Override
	public JSONObject requestParams() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("userToken", BaseInfo.mUserToken);
			jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
			// Location is read from BaseInfo, not from this instance's latitude and longitud
			// fields.
			jsonObject.put("latitude", BaseInfo.latitude);
			jsonObject.put("longitude", BaseInfo.longitud);
			jsonObject.put("giftVersion", this.giftVersion);
			jsonObject.put("commonuseVersion", this.commonuseVersion);
			
			jsonObject.put("phoneSys", "1");
			jsonObject.put("version", Util.getVersionName(context));
			jsonObject.put("mobileMould", Build.MODEL);
			jsonObject.put("mobileIp", Util.getLocalIpAddress(context));
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	@Override
	public void responseData(JSONObject jsonObject) {
		try {
			mResult = jsonObject.getString("result");
			if (mResult.equals("0")) {
				
				// The member object replaces the shared personal info first, so other code sees
				// the new member even if parsing fails further down.
				BaseInfo.mPersonalInfo = BaseInfo.gson.fromJson(jsonObject.getString("member").toString(), PersonalItem.class);
				
				Log.e("devlog", BaseInfo.mPersonalInfo.toString());
				
				// Each list is replaced by a fresh ArrayList just before its array is read, and
				// getJSONArray throws when a key is absent, which ends parsing there. For example,
				// without "booksList", booksList stays empty while filmsList, movementsList,
				// giftList and both versions keep their values from before.
				BaseInfo.messagesList = new ArrayList<CommonUseInfoItem>();
				if (jsonObject.getJSONArray("messagesList") != null) {
					JSONArray messagesLists = jsonObject.getJSONArray("messagesList");
					for (int i = 0; i < messagesLists.length(); i++) {
						String pro = messagesLists.getJSONObject(i).toString();
						CommonUseInfoItem commUseInfoItem = BaseInfo.gson.fromJson(pro, CommonUseInfoItem.class);
						Log.e("err", commUseInfoItem.toString());
						BaseInfo.messagesList.add(commUseInfoItem);
					}
				}

				// A missing "materequest" key also throws at this point, so the books, films,
				// movements and gift lists keep their previous contents.
				if (jsonObject.get("materequest") != null) {
					BaseInfo.mMaterequestInfoItem = BaseInfo.gson.fromJson(jsonObject.get("materequest").toString(), MaterequestInfoItem.class);
				}
				
				BaseInfo.booksList = new ArrayList<CommonUseInfoItem>();
				if (jsonObject.getJSONArray("booksList") != null) {
					JSONArray booksLists = jsonObject.getJSONArray("booksList");
					for (int i = 0; i < booksLists.length(); i++) {
						String pro = booksLists.getJSONObject(i).toString();
						CommonUseInfoItem commUseInfoItem = BaseInfo.gson.fromJson(pro, CommonUseInfoItem.class);
						Log.e("err", commUseInfoItem.toString());
						BaseInfo.booksList.add(commUseInfoItem);
					}
				}
				
				BaseInfo.filmsList = new ArrayList<CommonUseInfoItem>();
				if (jsonObject.getJSONArray("filmsList") != null) {
					JSONArray filmsLists = jsonObject.getJSONArray("filmsList");
					for (int i = 0; i < filmsLists.length(); i++) {
						String pro = filmsLists.getJSONObject(i).toString();
						CommonUseInfoItem commUseInfoItem = BaseInfo.gson.fromJson(pro, CommonUseInfoItem.class);
						Log.e("err", commUseInfoItem.toString());
						BaseInfo.filmsList.add(commUseInfoItem);
					}
				}
				
				BaseInfo.movementsList = new ArrayList<CommonUseInfoItem>();
				if (jsonObject.getJSONArray("movementsList") != null) {
					JSONArray movementsLists = jsonObject.getJSONArray("movementsList");
					for (int i = 0; i < movementsLists.length(); i++) {
						String pro = movementsLists.getJSONObject(i).toString();
						CommonUseInfoItem commUseInfoItem = BaseInfo.gson.fromJson(pro, CommonUseInfoItem.class);
						Log.e("err", commUseInfoItem.toString());
						BaseInfo.movementsList.add(commUseInfoItem);
					}
				}
				
				BaseInfo.giftList = new ArrayList<GiftInfo>();
				if (jsonObject.getJSONArray("giftList") != null) {
					JSONArray movementsLists = jsonObject.getJSONArray("giftList");
					for (int i = 0; i < movementsLists.length(); i++) {
						String pro = movementsLists.getJSONObject(i).toString();
						GiftInfo giftInfo = BaseInfo.gson.fromJson(pro, GiftInfo.class);
						BaseInfo.giftList.add(giftInfo);
					}
				}
				
				//获取常用语和礼物版本号
				BaseInfo.commonuseVersion = jsonObject.getString("commonuseVersion");
				BaseInfo.giftVersion = jsonObject.getString("giftVersion");
			}else{
				responseMessage = jsonObject.getString("message");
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
	public void setRequestResult(String result) {

	}

	@Override
	public String getMessage() {
		return responseMessage;
	}

}
