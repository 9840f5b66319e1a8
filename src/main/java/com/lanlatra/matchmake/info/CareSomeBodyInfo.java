/*
 * Sends a follow request for the member named by focusID on behalf of the member held in BaseInfo,
 * then keeps the server's result code and message. Once focusID is set, requestUrl and
 * requestParams describe the call, responseData reads the answer, and requestResult and getMessage
 * report the outcome.
 */
package com.lanlatra.matchmake.info;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 关注某人 (朋友圈评论页)
 */
public class CareSomeBodyInfo implements Info {

    /**
     * Starts as "1", so an object never answered, or whose answer had no "result" key, reads as
     * not successful.
     */
    private String mResult = "1";
    public String message;
    public String focusID;


    @Override
    public String requestUrl() {
        return ConstString.mWebAddress + "/service/3_4_9/clientMemberFocus.do";
    }

    @Override
    public JSONObject requestParams() {
        JSONObject jobj = new JSONObject();
        try {
            // If BaseInfo.mPersonalInfo is null, getId throws, the catch below prints it, and an
            // empty object is returned because memberId is the first key put.
            jobj.put("memberId", BaseInfo.mPersonalInfo.getId());
            jobj.put("userToken", BaseInfo.mUserToken);
            jobj.put("focusID", focusID);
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
}
