/*
 * Calls the base data update service with the stored user token and records only the result code
 * and message. Nothing else in the answer is read, so callers can learn only whether the call
 * succeeded.
 */
package com.lanlatra.matchmake.info.login;

import android.content.Context;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 更新基础数据 (代码表)
 */
public class UpdateBasicDataInfo implements Info {

    private String mResult = "1";
    public String message;
    private Context mContext;


    public UpdateBasicDataInfo(Context context) {
        mContext = context;
    }

    @Override
    public String requestUrl() {
        return ConstString.mWebAddress + "/service/3_4_9/updateBasicDataInfo.do";
    }

    @Override
    public JSONObject requestParams() {
        JSONObject jobj = new JSONObject();
        try {
            // A null token is removed by put, leaving an empty object.
            jobj.put("userToken", BaseInfo.mUserToken);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jobj;
    }

    @Override
    public void responseData(JSONObject json) {
        try {
            // A missing "result" throws here and skips the message read, and mResult keeps its
            // previous value, which is "1" on a fresh object.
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
