/*
 * Reports a crash description to the server. setException stores the text, requestParams sends it
 * with a fixed phoneSys of "1", and responseData keeps the result code and message. It reads no
 * token or member id from BaseInfo, so nothing about the current member is needed to send it.
 */
package com.lanlatra.matchmake.info;

import android.content.Context;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.Info;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 上报客户端崩溃信息
 */
public class ExceptionClientInfo implements Info {

    private String mResult = "1";
    public String message;
    private String exception;
    private Context mContext;


    public ExceptionClientInfo(Context context) {
        mContext = context;
    }

    @Override
    public String requestUrl() {
        return ConstString.mWebAddress + "/service/3_4_9/exceptionClient.do";
    }

    @Override
    public JSONObject requestParams() {
        JSONObject jobj = new JSONObject();
        try {
            // An exception that was never set stays null, and org.json's put with a null value
            // removes the key, so the request then carries only phoneSys.
            jobj.put("exception", exception);
            jobj.put("phoneSys", "1");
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

    public void setException(String exception) {
        this.exception = exception;
    }
}
