/*
 * Submits a new password together with a code for a member, and keeps the server's result code and
 * message. Token, member id, code and new password are set through the public fields or their
 * setters and go into the body unchanged, with empty strings as defaults. responseData overwrites
 * the result and then the message. requestResult and getmResult return the same stored code, which
 * both setRequestResult and setmResult overwrite.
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
 * 修改密码接口
 * @FileName: UserModifyPswInfo.java
 *
 */
public class UserModifyPswInfo implements Info {
    private static final String TAG = "UserModifyPswInfo";
    private String mResult = "1";
    private Gson gson = new Gson();
    private Context ctx;

    public String message = "修改密码失败";
    public String userToken = "";
    public String memberId ="" ;
    public String newPassword = "";
    public String code = "";


    public UserModifyPswInfo(Context mContext){
        this.ctx = mContext;
    }

    @Override
    public String requestUrl() {
        return ConstString.mWebAddress + "/service/3_4_9/updatePassword.do";
    }

    @Override
    public void responseData(JSONObject response) {
        try {
            mResult = response.getString("result");
            // Read after the result, so a reply that has "result" but no "message" updates the
            // code while getMessage still shows the earlier text.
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
            // An unset code or password still goes out as an empty string; setting either to null
            // drops its key instead, because JSONObject.put removes a key whose value is null.
            json.put("code", code);
            json.put("newPassword", newPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // only the keys are logged, token, code and password stay out of the log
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
        // Both accessors of the result, and getMessage, return null after this until a reply or a
        // setter gives new values.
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

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
    public void setMessage(String message) {
        this.message = message;
    }
}
