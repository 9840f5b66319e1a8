/*
 * Tells the server that one member dislikes another in the fate list, and keeps the returned
 * result code and message. Token, own member id and disLikeMemberId are set from outside, with
 * empty strings as defaults, before requestParams builds the body. responseData overwrites the
 * result and then the message, so getMessage falls back to the default text until a server message
 * has been read.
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
 * 缘分列表-不喜欢会员接口
 * @FileName: UserLotLuckDislikeInfo.java
 *
 */
public class UserLotLuckDislikeInfo implements Info {
    private static final String TAG = "UserLotLuckDislikeInfo";
    private String mResult = "1";
    private Gson gson = new Gson();
    private Context ctx;

    public String message = "网络异常,手速已经太快了!";
    public String userToken = "";
    public String memberId ="" ;
    public String disLikeMemberId = "";


    public UserLotLuckDislikeInfo(Context mContext){
        this.ctx = mContext;
    }

    @Override
    public String requestUrl() {
        return ConstString.mWebAddress + "/service/3_4_9/disLikeMember.do";
    }

    @Override
    public void responseData(JSONObject response) {
        try {
            mResult = response.getString("result");
            // Read after the result, so a reply that has "result" but no "message" changes the
            // code and keeps the earlier message.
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
            json.put("userToken", userToken);
            json.put("memberId", memberId);
            // Left unset, this sends an empty string; set to null, its key is dropped, since
            // JSONObject.put removes null values.
            json.put("disLikeMemberId", disLikeMemberId);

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
        // Until the next reply or setRequestResult, requestResult and getMessage return null.
        mResult = null;
        message = null;
    }
}
