/*
 * Fetches the profile of the member named by memberId and maps the reply into a UserInfoItem. The
 * caller sets userToken and memberId before requestParams copies them into the JSON body.
 * responseData stores the result code and then replaces the item with the reply mapped through
 * BaseInfo.gson. getUserinfoItem returns the mapped profile, or the empty item made in the
 * constructor while no reply has been read.
 */
package com.lanlatra.matchmake.info.userinfo;

import android.content.Context;

import com.google.gson.Gson;
import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;

import com.lanlatra.matchmake.utils.Logs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的资料,他人资料接口
 */
public class UserInfo implements Info {
    private static final String TAG = "UserInfo";
    private String mResult = "1";
    private Gson gson = new Gson();
    private UserInfoItem userinfoItem;
    private Context ctx;


    public String message = "获取我的资料失败";
    /**
     * Both fields start as null, and JSONObject.put drops a key whose value is null, so each must
     * be set for its key to appear in the body.
     */
    public String userToken = null;
    public String memberId = null;


    public UserInfo(Context mContext) {
        this.ctx = mContext;
        userinfoItem = new UserInfoItem();
    }

    @Override
    public String requestUrl() {
        return ConstString.mWebAddress + "/service/3_4_9/findMyMemberInfo.do";
    }

    @Override
    public void responseData(JSONObject response) {
        try {
            // A reply without "result" throws here and skips the mapping, leaving the earlier item
            // unchanged.
            mResult = response.getString("result");
            userinfoItem = BaseInfo.gson.fromJson(response.toString(), UserInfoItem.class);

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
        // requestResult and getMessage return null after this until new values arrive from a reply
        // or setRequestResult.
        mResult = null;
        message = null;
    }

    public UserInfoItem getUserinfoItem() {
        return userinfoItem;
    }

    public void setUserinfoItem(UserInfoItem userinfoItem) {
        this.userinfoItem = userinfoItem;
    }




}
