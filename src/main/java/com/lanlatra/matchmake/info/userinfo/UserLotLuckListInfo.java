/*
 * Requests one page of daily recommended members and maps the reply into a UserlotLuckItem.
 * Besides the token, member id, sex, page number and page size set from outside, requestParams
 * adds province and city codes, preferring those held in BaseInfo and falling back to the
 * logged-in profile's codes. responseData stores the result code, maps the reply with this class's
 * Gson, then reads the server message. getItem returns the mapped item, or the empty one made in
 * the constructor before any reply.
 */
package com.lanlatra.matchmake.info.userinfo;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;
import com.lanlatra.matchmake.item.UserlotLuckItem;

import com.lanlatra.matchmake.utils.Logs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 缘分列表-获取列表信息接口
 * @FileName: UserLotLuckListInfo.java
 *
 */
public class UserLotLuckListInfo implements Info {
    private static final String TAG = "UserLotLuckListInfo";
    private String mResult = "1";
    private Gson gson = new Gson();
    private Context ctx;

    public String message = "网络异常,获取缘分列表失败";
    public String userToken = "";
    public String memberId ="" ;
    public String sex = "0";
    public int pageNum = 1;
    public int rowsPerPage = 10;
    private UserlotLuckItem item;

    public UserLotLuckListInfo(Context mContext){
        this.ctx = mContext;
        item = new UserlotLuckItem();
    }

    @Override
    public String requestUrl() {
        return ConstString.mWebAddress + "/service/4_0_8/dailyRecommondList.do";
    }

    @Override
    public void responseData(JSONObject response) {
        try {
            mResult = response.getString("result");
            // Mapped before the message is read, so a reply without "message" still updates result
            // and item but keeps the previous message.
            item = gson.fromJson(response.toString(), UserlotLuckItem.class);
            message = response.getString("message");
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
            json.put("sex", sex);
            json.put("pageNum", pageNum);
            json.put("rowsPerPage", rowsPerPage);
            // located region first, the profile's region as fallback
            json.put("province_code",TextUtils.isEmpty(BaseInfo.provinceCode)?BaseInfo.mPersonalInfo.getProvince_code():BaseInfo.provinceCode);
            // TextUtils.isEmpty treats null and "" alike, and each code is chosen on its own. For
            // example, if BaseInfo.provinceCode is set but BaseInfo.cityCode is "", the located
            // province goes out with the profile's city code.
            json.put("city_code", TextUtils.isEmpty(BaseInfo.cityCode)?BaseInfo.mPersonalInfo.getCity_code():BaseInfo.cityCode);
            Logs.e("dev",BaseInfo.provinceCode+BaseInfo.cityCode);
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
        // After clearing, requestResult and getMessage return null until a reply or
        // setRequestResult fills them again.
        mResult = null;
        message = null;
    }

    public UserlotLuckItem getItem() {
        return item;
    }

    public void setItem(UserlotLuckItem item) {
        this.item = item;
    }
}
