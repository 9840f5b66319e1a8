/*
 * Fetches base data for the launch screen using the stored user token. It keeps the welcomeBg
 * value from a successful answer and exposes it through getWelcomeBg, while the result code and
 * message are read as in the other requests.
 */
package com.lanlatra.matchmake.info.login;

import android.content.Context;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取启动页等基础数据
 */
public class UpdateBasicData implements Info {

    private String mResult = "1";
    public String message;
    private String welcomeBg;
    private Context mContext;


    public UpdateBasicData(Context context) {
        mContext = context;
    }

    @Override
    public String requestUrl() {
        return ConstString.mWebAddress + "/service/3_4_9/updateBasicData.do";
    }

    @Override
    public JSONObject requestParams() {
        JSONObject jobj = new JSONObject();
        try {
            // If BaseInfo.mUserToken is null, put leaves the key out and the request is an empty
            // object.
            jobj.put("userToken", BaseInfo.mUserToken);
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
                welcomeBg = json.optString("welcomeBg", null);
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

    /**
     * Returns null until a "0" answer is read, and also null when that answer has no welcomeBg
     * key.
     */
    public String getWelcomeBg() {
        return welcomeBg;
    }
}
