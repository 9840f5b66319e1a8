package com.lanlatra.matchmake.info.message;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 关注我的 / 我关注的会员列表, mark 为 "1" 时查询关注我的
 */
public class MemberFocusList implements Info {

    private String mResult = "1";
    public String message;
    public String pageNum = "1";
    public String mark;
    public String likeme;


    @Override
    public String requestUrl() {
        return ConstString.mWebAddress + "/service/3_4_9/memberFocusList.do";
    }

    @Override
    public JSONObject requestParams() {
        JSONObject jobj = new JSONObject();
        try {
            jobj.put("memberId", BaseInfo.mPersonalInfo.getId());
            jobj.put("userToken", BaseInfo.mUserToken);
            jobj.put("pageNum", pageNum);
            jobj.put("mark", mark);
            jobj.put("likeme", likeme);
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
