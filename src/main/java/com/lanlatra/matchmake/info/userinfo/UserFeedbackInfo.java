/*
 * Sends a member's feedback text and keeps the server's result code and message. The token, member
 * id, content and phone system fields are filled from outside, through the public fields or
 * setters, and go into the body as they stand. The URL is the server base address plus a fixed
 * path. responseData overwrites the result and then the message, so getMessage returns the
 * server's wording once a full reply has been read, and the local default text until then.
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
 * 用户反馈
 * @FileName: UserFeedbackInfo.java
 *
 */
public class UserFeedbackInfo implements Info {
    private static final String TAG = "UserFeedbackInfo";
    private String mResult = "1";
    private Gson gson = new Gson();
    private Context ctx;

    public String message = "反馈失败";
    public String userToken = "";
    public String memberId ="" ;
    public String content = "";
    public String phoneSys = "";


    public UserFeedbackInfo(Context mContext){
        this.ctx = mContext;
    }

    @Override
    public String requestUrl() {
        return ConstString.mWebAddress + "/service/3_4_9/clientMemberAdvice.do";
    }

    @Override
    public void responseData(JSONObject response) {
        try {
            mResult = response.getString("result");
            // Read after the result, so a reply that has "result" but no "message" updates the
            // code yet keeps the previous message.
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
            // Unset fields go out as empty strings and their keys stay in the body; a field set to
            // null instead drops its key, because JSONObject.put removes a key whose value is
            // null.
            json.put("userToken", userToken);
            json.put("memberId", memberId);
            json.put("content", content);
            json.put("phoneSys", phoneSys);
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

        // After this, requestResult, getmResult and getMessage all return null until a reply or a
        // setter supplies new values.
        mResult = null;
        message = null;
    }

    public String getmResult() {
        return mResult;
    }

    public void setmResult(String mResult) {
        this.mResult = mResult;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }



    public String getPhoneSys() {
        return phoneSys;
    }

    public void setPhoneSys(String phoneSys) {
        this.phoneSys = phoneSys;
    }
    public void setMessage(String message) {
        this.message = message;
    }
}
