/*
 * Requests the current member's gift records and maps the reply into a UserRecievedGiftItem with
 * this class's own Gson instance. memberId is taken from the logged-in profile when the object is
 * built, and the token is read from BaseInfo. flag, rowsPerPage and itemId are sent as the caller
 * left them. responseData stores the result code and the mapped item, which getItem returns;
 * before any reply the item is null.
 */
package com.lanlatra.matchmake.info.userinfo;

import com.google.gson.Gson;
import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;
import com.lanlatra.matchmake.item.UserRecievedGiftItem;

import com.lanlatra.matchmake.utils.Logs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户礼物记录接口
 * @FileName: UserGiftInfo.java
 *
 */
public class UserGiftInfo implements Info {
    private static final String TAG = "UserGiftInfo";
    private String mResult = "1";
    private Gson gson = new Gson();

    public String message = "获取礼物记录失败";
    /**
     * Copied from the profile at construction, so BaseInfo.mPersonalInfo must be non-null before
     * this object is created.
     */
    public String memberId = BaseInfo.mPersonalInfo.getId() ;
    public int rowsPerPage = 10;
    public String flag ="1";
    private UserRecievedGiftItem item;
    /**
     * Null by default, and JSONObject.put drops a key whose value is null, so while unset the body
     * carries no itemId key.
     */
    public String itemId;

    @Override
    public String requestUrl() {
        return ConstString.mWebAddress + "/service/4_0_5/getMemberGifts.do";
    }

    @Override
    public void responseData(JSONObject response) {
        try {
            // A missing "result" throws here, before the mapping, so item keeps its previous
            // value, which is null on the first reply.
            mResult = response.getString("result");
            item = gson.fromJson(response.toString(), UserRecievedGiftItem.class);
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
            json.put("itemId",itemId);
            json.put("flag",flag);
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
        mResult = null;
        message = null;
    }

    public UserRecievedGiftItem getItem() {
        return item;
    }

    public void setItem(UserRecievedGiftItem item) {
        this.item = item;
    }

}
