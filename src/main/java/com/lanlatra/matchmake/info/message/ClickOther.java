/*
 * Records that the member held in BaseInfo viewed another member's profile. setToId names the
 * viewed member, requestParams adds the viewer's id and token from BaseInfo, and responseData
 * keeps only the result code and message.
 */
package com.lanlatra.matchmake.info.message;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 记录查看他人资料 (访客记录)
 */
public class ClickOther implements Info {

    private String mResult = "1";
    public String message;
    private String toId;


    @Override
    public String requestUrl() {
        return ConstString.mWebAddress + "/service/3_4_9/clickOther.do";
    }

    @Override
    public JSONObject requestParams() {
        JSONObject jobj = new JSONObject();
        try {
            // If BaseInfo.mPersonalInfo is null, the thrown exception is caught below and the
            // returned object is empty, because memberId is put first.
            jobj.put("memberId", BaseInfo.mPersonalInfo.getId());
            jobj.put("userToken", BaseInfo.mUserToken);
            jobj.put("toId", toId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jobj;
    }

    @Override
    public void responseData(JSONObject json) {
        try {
            // When "result" is missing, getString throws and the message is not read, so
            // getMessage returns its earlier value.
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

    public void setToId(String toId) {
        this.toId = toId;
    }
}
