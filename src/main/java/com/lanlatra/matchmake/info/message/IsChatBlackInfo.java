/*
 * Asks about the block relation between the member held in BaseInfo and black_memberId. The id and
 * token come from BaseInfo, and a "0" answer stores the isBlack string that getIsBlack returns.
 */
package com.lanlatra.matchmake.info.message;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 查询与对方的拉黑关系, isBlack 为 "0" 时未拉黑
 */
public class IsChatBlackInfo implements Info {

    private String mResult = "1";
    public String message;
    public String black_memberId;
    /**
     * This is null until a successful answer, and null if that answer has no isBlack key. Writing
     * "0".equals(getIsBlack()) therefore works without a null check.
     */
    private String isBlack;


    @Override
    public String requestUrl() {
        return ConstString.mWebAddress + "/service/3_4_9/isChatBlack.do";
    }

    @Override
    public JSONObject requestParams() {
        JSONObject jobj = new JSONObject();
        try {
            // If BaseInfo.mPersonalInfo is null, getId throws, the catch prints it and an empty
            // object is returned.
            jobj.put("memberId", BaseInfo.mPersonalInfo.getId());
            jobj.put("userToken", BaseInfo.mUserToken);
            jobj.put("black_memberId", black_memberId);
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
                isBlack = json.optString("isBlack", null);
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

    public String getIsBlack() {
        return isBlack;
    }
}
