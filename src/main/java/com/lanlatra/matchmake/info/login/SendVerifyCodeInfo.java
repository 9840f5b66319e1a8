/*
 * Asks the server to send a verification code to a phone number. setPhoneNum and, optionally,
 * setCode fill the request. After a "0" answer, the stored code is overwritten with the answer's
 * "code" value, which getCode then returns.
 */
package com.lanlatra.matchmake.info.login;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.Info;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 发送手机验证码
 */
public class SendVerifyCodeInfo implements Info {

    private String mResult = "1";
    public String message;
    private String phoneNum;
    /**
     * One field serves both directions: it holds whatever setCode gave for the request and is
     * replaced from the answer on success.
     */
    private String code;


    @Override
    public String requestUrl() {
        return ConstString.mWebAddress + "/service/3_4_9/sendVerifyCode.do";
    }

    @Override
    public JSONObject requestParams() {
        JSONObject jobj = new JSONObject();
        try {
            jobj.put("phoneNum", phoneNum);
            jobj.put("code", code);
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
                // optString falls back to null, so a successful answer without "code" clears a
                // previously set value instead of keeping it.
                code = json.optString("code", null);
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

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
