/*
 * Asks the server to remove entries from the current member's blacklist and keeps the returned
 * result code and message. The token and member id are read from BaseInfo each time requestParams
 * runs, so they follow the logged-in state when the request is built, not when the object is
 * created. removeIds and toIds are sent as they were set from outside, and are empty by default.
 */
package com.lanlatra.matchmake.info.userinfo;

import android.content.Context;

import com.google.gson.Gson;
import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;

import com.lanlatra.matchmake.utils.Logs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解除黑名单接口
 * @FileName: UserRemoveBlackListInfo.java
 *
 */
public class UserRemoveBlackListInfo implements Info {
    private static final String TAG = "UserRemoveBlackListInfo";
    private String mResult = "1";
    private Gson gson = new Gson();
    private Context ctx;

    public String message = "解除失败";
    public String removeIds ="" ;
    public String toIds ="" ;

    public UserRemoveBlackListInfo(Context mContext){
        this.ctx = mContext;
    }

    @Override
    public String requestUrl() {
        return ConstString.mWebAddress + "/service/3_4_9/removeBlackLists.do";
    }

    @Override
    public void responseData(JSONObject response) {
        try {
            mResult = response.getString("result");
            // Read after the result, so a reply that has "result" but no "message" keeps the
            // earlier message.
            message = response.getString("message");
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
            json.put("userToken", BaseInfo.mUserToken);
            // Read on every call, so BaseInfo.mPersonalInfo must be non-null whenever the body is
            // built.
            json.put("memberId", BaseInfo.mPersonalInfo.getId());
            json.put("removeIds", removeIds);
            json.put("toIds", toIds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // only the keys are logged, the token stays out of the log
        Logs.i(TAG, "json keys = " + json.names());
        return json;
    }

    @Override
    public void getFromDb(JSONArray array) {

    }
    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void setRequestResult(String requestresult) {
        mResult = requestresult;
    }


    public void clearData(){
        // requestResult and getMessage return null after this until a reply or setRequestResult
        // replaces them.
        mResult = null;
        message = null;
    }



}
