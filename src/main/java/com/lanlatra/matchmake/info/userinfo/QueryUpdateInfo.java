/*
 * Describes one version-check request: requestUrl gives the endpoint, requestParams builds a JSON
 * body from versionID, the shared BaseInfo.mUserToken and a fixed flag, and responseData reads the
 * reply back into this object. A reply whose result is "0" and whose has field is "0" sets
 * haveNewVersion, sets strongUpdate from forcenew and updates description. It also stores the
 * download url and newest version number in static IData fields, where other code reads them after
 * parsing. setVersionID must run before requestParams, or the body carries the default "0".
 */
package com.lanlatra.matchmake.info.userinfo;

import android.util.Log;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.IData;
import com.lanlatra.matchmake.info.Info;

import com.lanlatra.matchmake.utils.Logs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QueryUpdateInfo implements Info {
	private final static String Tag = "QueryUpdateInfo";
	
	/**
	 * 返回结果码
	 */
	private String mResult = "1";
	/**
	 * message is never reassigned in this class, so getMessage always returns this default text.
	 */
	private String message = "请求失败";
	/**
	 * 版本ID,默认0
	 */
	private String versionID = "0";
	/**
	 * Only ever set to true by responseData, so a later reply reporting no new version does not
	 * clear it; setHaveNewVersion is the only way back to false.
	 */
	private boolean haveNewVersion;
	/**
	 * 新版本是否为强制更新
	 */
	private boolean strongUpdate = false;
	private String description = "检测到新版本，立即更新吗";

	@Override
	public String requestUrl() {
		return ConstString.mWebAddress
				+ "/service/3_4_9/queryNewVersion.do";
	}

	@Override
	public JSONObject requestParams() {
		JSONObject json = new JSONObject();
		// A JSONException from put is swallowed, and json is returned holding whichever keys were
		// added before it.
		try {
			json.put("versionID", versionID);
			json.put("userToken", BaseInfo.mUserToken);
			json.put("flag", "1");

		} catch (JSONException e) {
		}
		Logs.i("DESPlus", "json = " + json.toString());
		return json;
	}

	@Override
	public void responseData(JSONObject jsonObject) {
		try {
			// getString throws JSONException when result is missing, which jumps to the catch and
			// leaves every field as it was.
			mResult = jsonObject.getString("result");
			if(mResult.equals("0")){
				//	必有属性		是否有新版本,0表示有，1表示没有
				if("0".equals(jsonObject.getString("has"))){
					haveNewVersion = true;
					//是否强制更新，1表示强制更新，0表示不强制更新
					int forcenew = jsonObject.getInt("forcenew");
					// Only exactly 1 means forced; 0 or any other number, e.g. 2, gives
					// strongUpdate false.
					if(1 == forcenew ){
						strongUpdate = true;
					}else{
						strongUpdate = false;
					}
					//	必有属性		apk的下载绝对路径
					IData.newVersionPath = jsonObject.getString("url");
					//	必有属性		最新版本号
					IData.newVersionID = jsonObject.getString("newVersionID");
					description = jsonObject.getString("description");
				}
			}
		} catch (JSONException e) {
			Log.e(Tag,"QueryUpdateInfo fromJson error "+e.getMessage());
		}
	}

	@Override
	public void getFromDb(JSONArray jsonArray) {
	}

	
	/**
	 * Returns the same flag as isHaveNewVersion.
	 */
	public boolean haveNewVersion(){
		return haveNewVersion;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public boolean isHaveNewVersion() {
		return haveNewVersion;
	}

	public void setHaveNewVersion(boolean haveNewVersion) {
		this.haveNewVersion = haveNewVersion;
	}

	public boolean isStrongUpdate() {
		return strongUpdate;
	}

	public void setStrongUpdate(boolean strongUpdate) {
		this.strongUpdate = strongUpdate;
	}

	@Override
	public String getMessage() {
		return this.message;
	}

	@Override
	public String requestResult() {
		return mResult;
	}

	@Override
	public void setRequestResult(String result) {
		mResult = result;
	}

	public void setVersionID(String versionID) {
		this.versionID = versionID;
	}
}
