/*
 * Logs a user in through a third-party account. requestParams sends the open ID, provider type,
 * user info string, province and city names and the auto-login flag. On result "0", responseData
 * stores the session token, the member and two status strings in BaseInfo. Other requests in this
 * package send the BaseInfo.mUserToken and read the BaseInfo.mPersonalInfo that this call stores.
 */
package com.lanlatra.matchmake.info.login;

import android.content.Context;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;
import com.lanlatra.matchmake.item.PersonalItem;

import com.lanlatra.matchmake.utils.Logs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**第三方登录服务端实体类
 */
public class LoginByThirdInfo implements Info {
    
    private static final String TAG="LoginByThirdInfo";
    private Context context;
    public LoginByThirdInfo(Context context){
        this.context = context;
    }

    /**
     * Starts at "1", so requestResult stays non-zero until a response sets it.
     */
    private String mResult="1";
    private String responseMessage;
	public String openID;
	public String third;//第三方类型
	public MemberInfo otherGetMessage;//其他可用信息
	public String memberInfo;//用户信息串
	public String cityName;
    public String provinceName;
    public String autoLogin = "1";//是否自动登录
    private JSONObject member;

    @Override
    public String requestUrl() {
        return ConstString.mWebAddress + "/service/3_4_9/clientLoginByThird.do";
    }

    @Override
    public JSONObject requestParams() {
        // Any exception while building the request is ignored, so the request may go out with only
        // the keys put before the failure.
        JSONObject jsonObject = new JSONObject();
        try {

			jsonObject.put("openID", openID);
			jsonObject.put("third", third);
			jsonObject.put("memberInfo", memberInfo);
			jsonObject.put("provinceName", provinceName);
			jsonObject.put("cityName", cityName);
			jsonObject.put("autoLogin", autoLogin);

        } catch (Exception e) {
        }
        return jsonObject;
    }

    @Override
    public void responseData(JSONObject jsonObject) {

        try {
            mResult = jsonObject.getString("result");
            if(mResult.equals("0")){
            	
                // The token and member are stored before "isRegist" and "immeIdentity" are read. A
                // missing key among those two therefore leaves the new token and personal info in
                // BaseInfo, while the status fields keep older values.
                member = jsonObject.getJSONObject("member");
                BaseInfo.mUserToken = jsonObject.getString("userToken");

                BaseInfo.mPersonalInfo = BaseInfo.gson.fromJson(member.toString(), PersonalItem.class);
                BaseInfo.isRegist = jsonObject.getString("isRegist");
                BaseInfo.immeIdentity = jsonObject.getString("immeIdentity");
            }else{
            	responseMessage = jsonObject.getString("message");
            }
            
        } catch (JSONException e) {
            Logs.e(TAG,"getData方法中-------->：e为：" + e);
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
