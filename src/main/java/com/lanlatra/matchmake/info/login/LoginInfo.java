/*
 * Logs in with an account name and password. On a "0" result it stores the returned token and
 * member profile in BaseInfo's static fields, which the other requests read for memberId and
 * userToken. requestParams also sends autoLogin, given through setAutoLogin, and isCreateHuanxin,
 * which defaults to "0".
 */
package com.lanlatra.matchmake.info.login;

import android.content.Context;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;
import com.lanlatra.matchmake.item.PersonalItem;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 账号密码登录, 成功后记下会员ID与登录令牌
 */
public class LoginInfo implements Info {

    private String mResult = "1";
    public String message;
    public String mUserName;
    public String mPassword;
    public String isCreateHuanxin = "0";
    private String autoLogin;
    private Context mContext;


    public LoginInfo(Context context) {
        mContext = context;
    }

    @Override
    public String requestUrl() {
        return ConstString.mWebAddress + "/service/3_4_9/clientLogin.do";
    }

    @Override
    public JSONObject requestParams() {
        JSONObject jobj = new JSONObject();
        try {
            jobj.put("loginName", mUserName);
            jobj.put("password", mPassword);
            // autoLogin is null unless setAutoLogin ran, and a null put drops the key from the
            // request.
            jobj.put("autoLogin", autoLogin);
            jobj.put("isCreateHuanxin", isCreateHuanxin);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jobj;
    }

    @Override
    public void responseData(JSONObject json) {
        try {
            mResult = json.getString("result");
            message = json.optString("message", null);
            if ("0".equals(mResult)) {
                // The token is stored before the member is parsed. If "member" is missing,
                // getJSONObject throws and the exception is printed. The new token stays in place,
                // mPersonalInfo keeps its old value, and mResult still reads "0".
                BaseInfo.mUserToken = json.getString("userToken");
                BaseInfo.mPersonalInfo = BaseInfo.gson.fromJson(json.getJSONObject("member").toString(), PersonalItem.class);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String requestResult() {
        return mResult;
    }

    @Override
    public void setRequestResult(String result) {
        mResult = result;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void getFromDb(JSONArray jsonArray) {
    }

    public void setAutoLogin(String autoLogin) {
        this.autoLogin = autoLogin;
    }
}
