/*
 * Requests one page of the current member's group gatherings and maps the reply into a
 * UserGroupItem. pageNum and rowsPerPage go into the JSON body with the BaseInfo token and the
 * member id captured at construction. responseData records the result code, then maps the whole
 * reply through BaseInfo.gson, and getItem returns the mapped object. Before a reply,
 * requestResult reports "1" and getItem gives the empty item created with the field.
 */
package com.lanlatra.matchmake.info.userinfo;

import com.google.gson.Gson;
import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;
import com.lanlatra.matchmake.item.UserGroupItem;

import com.lanlatra.matchmake.utils.Logs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的联谊列表接口
 * @FileName: UserGroupInfo.java
 *
 */
public class UserGroupInfo implements Info {
    private static final String TAG = "UserGroupInfo";
    private String mResult = "1";
    private Gson gson = new Gson();

    public String message = "获取我的联谊失败";
    public String userToken = null;
    /**
     * Evaluated once when the instance is created, so BaseInfo.mPersonalInfo must already be set,
     * and later profile changes are not seen here.
     */
    public String memberId = BaseInfo.mPersonalInfo.getId() ;
    public int rowsPerPage = 10;
    public int pageNum = 1;

    private UserGroupItem item = new UserGroupItem();


    @Override
    public String requestUrl() {
        return ConstString.mWebAddress + "/service/3_4_9/queryMyActiveGroup.do";
    }

    @Override
    public void responseData(JSONObject response) {
        try {
            // If "result" is missing, getString throws and the mapping below is skipped, so the
            // old item remains.
            mResult = response.getString("result");
            item = BaseInfo.gson.fromJson(response.toString(), UserGroupItem.class);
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
            json.put("userToken", BaseInfo.mUserToken);
            json.put("memberId", memberId);
            json.put("rowsPerPage", rowsPerPage);
            json.put("pageNum", pageNum);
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
        // After this, requestResult and getMessage return null until a reply or setRequestResult
        // supplies new values.
        mResult = null;
        message = null;
    }

    public UserGroupItem getItem() {
        return item;
    }

    public void setItem(UserGroupItem item) {
        this.item = item;
    }



}
