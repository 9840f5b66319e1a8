/*
 * Fetches the member's sign-in records for a month and turns them into a map for days 1 to 31. A
 * day maps to "0" if not signed, "1" if signed, and "2" if signed and also listed in serSignDays.
 * When the server's giftVersion differs from the one stored in SharedPreferences, the gift list
 * and version are saved there. requestParams must run before responseData, because it loads the
 * stored version that responseData compares against. curTime is replaced by the server's curDate
 * when one is given.
 */
package com.lanlatra.matchmake.info.sign;

import android.content.SharedPreferences;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;
import com.lanlatra.matchmake.utils.JsonUtil;
import com.lanlatra.matchmake.utils.Util;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 封装一个月，签到数据结果
 */
public class GetSignRecordsForMonthInfo implements Info {

	/**
	 * Null until responseData runs, and set to "12" when responseData receives null.
	 */
	private String mResult;

	private Map<Integer, String> hasSignDates = new HashMap<Integer, String>();	//签到过得日期
	/**
	 * Defaults to the device time at construction and is replaced only when a curDate is present
	 * and parses.
	 */
	private Date curTime = new Date();
	private String message;
	private String signDays;	//成功签到过的日期
	private String serSignDays;	//连续签到过的日期
	private int hasSignTimes=0;	//已签到次数
	/**
	 * Obtained at construction, so BaseInfo.baseDataSpf must already be set when this object is
	 * created.
	 */
	private SharedPreferences.Editor edit = BaseInfo.baseDataSpf.edit();
	private String oldVersion_giftVos;
	@Override
	public String requestUrl() {
		return ConstString.mWebAddress
				+ "/service/3_4_9/getSignRecordsForMonth.do";
	}

	@Override
	public JSONObject requestParams() {
		// Falls back to "0" when no version is stored. responseData later compares against this
		// value.
		oldVersion_giftVos = BaseInfo.baseDataSpf.getString("gift_vos2_key","0");
		JSONObject json = new JSONObject();
		try {
			json.put("memberId", BaseInfo.mPersonalInfo.getId());
			json.put("userToken", BaseInfo.mUserToken);
			// The request always sends "0" here; the version comparison happens locally in
			// responseData.
			json.put("giftVersion", "0");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	@Override
	public void responseData(JSONObject json) {
		if(json == null){
			mResult = "12";	//没有网络
		}else{
			try {
				mResult = json.getString("result");
				if (mResult.equals("0")) {
					String giftVersion=json.getString("giftVersion");//版本标记
					// Example: stored "0" and server "3" saves giftList and sets gift_vos2_key to
					// "3". If a later response still says "3", nothing is written.
					if(!oldVersion_giftVos.equals(giftVersion)){//签到礼物版本不一致
						String jObj=json.getJSONArray("giftList").toString();
						edit.putString("gift_vos2_key", giftVersion);
						edit.putString("gift_vos2",jObj);
						edit.commit();
					}
					if (JsonUtil.canGet(json, "curDate")) {
						String timeString = json
								.getString("curDate");
						// A parse failure jumps to the catch, setting message to "数据有误" while
						// mResult stays "0".
						curTime = Util.sdf_yyyy_MM_dd
								.parse(timeString);
					}
					// Every day is pre-filled with "0" before signDays is checked, so even an
					// empty record yields a full map.
					for (int i = 1; i < 32; i++) {
						hasSignDates.put(i, "0");
					}
					// A missing, empty or literal "null" signDays stops here, with all days at "0"
					// and hasSignTimes at 0.
					if (!json.has("signDays")
							|| "".equals(json
									.optString("signDays"))
							|| "null".equals(json
									.optString("signDays"))) {
						return;
					}
					signDays = json.getString("signDays");
					String []doubleOnedate=null;
					if (JsonUtil.canGet(json,"serSignDays")) {
						serSignDays=json.getString("serSignDays");	
						if(serSignDays != null){
							doubleOnedate=serSignDays.split(",");
						}
					}				
					if (signDays != null) {
						String[] dates = signDays
								.split(",");
						// Counts the comma-separated entries as given, so a repeated day is
						// counted twice.
						hasSignTimes=dates.length;
						// Example: signDays "1,2,5" with serSignDays "2,5" gives 1 mapped to "1",
						// 2 and 5 mapped to "2", and hasSignTimes 3. Matching is by text, so "05"
						// would not match "5". A non-numeric entry throws in the loop, which
						// leaves the map partly filled and sets the error message.
						for (String string : dates) {
							hasSignDates.put(
									Integer.parseInt(string),
									"1");
							if(doubleOnedate!=null&&doubleOnedate.length>0){
								for(int s=0;s<doubleOnedate.length;s++){
									if(string.equals(doubleOnedate[s])){
										hasSignDates.put(
												Integer.parseInt(string),
												"2");
									}
								}
							}						
						}
					}	
				} else {
					message = json.getString("message");
				}
			} catch (Exception e) {
				e.printStackTrace();
				message = "数据有误";
			}
		}
	}

	@Override
	public String requestResult() {
		return mResult;
	}

	@Override
	public void getFromDb(JSONArray localMessages) {

	}

	@Override
	public String getMessage() {
		return message;
	}

	@Override
	public void setRequestResult(String requestResult) {

	}

	public void setSignDays(String signDays) {
		this.signDays = signDays;
	}

	public Map<Integer, String> getHasSignDates() {
		return hasSignDates;
	}

	public void setHasSignDates(Map<Integer, String> hasSignDates) {
		this.hasSignDates = hasSignDates;
	}

	public int getHasSignTimes() {
		return hasSignTimes;
	}

	public void setHasSignTimes(int hasSignTimes) {
		this.hasSignTimes = hasSignTimes;
	}

	public Date getCurTime() {
		return curTime;
	}

	public void setCurTime(Date curTime) {
		this.curTime = curTime;
	}
	

}
