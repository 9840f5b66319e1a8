/*
 * Pages through members matching filter criteria. The caller fills the public fields,
 * requestParams copies each of them into the request, and a "0" answer is mapped whole by Gson
 * onto the UserlotLuckItem that getItem returns. Unlike the classes that read BaseInfo, this one
 * needs userToken and memberId set by the caller.
 */
package com.lanlatra.matchmake.info.lotluck;

import android.content.Context;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;
import com.lanlatra.matchmake.item.UserlotLuckItem;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 按条件 (年龄、身高、地区、单位类型、学历、收入等) 分页查询想认识的人
 */
public class LotLuckWantInfo implements Info {

    private String mResult = "1";
    public String message;
    public String userToken;
    public String memberId;
    /**
     * Because this is an int, it is always sent, as 0 when never set. The other criteria are
     * Strings and are dropped from the request when null.
     */
    public int pageNum;
    public String rowsPerPage;
    public String latitude;
    public String longitude;
    public String age;
    public String height;
    public String city_code;
    public String province_code;
    public String loveCompanyType;
    public String industry;
    public String edu;
    public String income;
    public String marriageHistory;
    public String house_id;
    public String car_id;
    private UserlotLuckItem item;
    private Context mContext;

    public LotLuckWantInfo(Context context) {
        mContext = context;
    }

    @Override
    public String requestUrl() {
        return ConstString.mWebAddress + "/service/3_4_9/lotLuckWant.do";
    }

    @Override
    public JSONObject requestParams() {
        JSONObject jobj = new JSONObject();
        try {
            // Each key is spelled out here, so renaming a field does not change what is sent. A
            // key must be edited here to change it.
            jobj.put("userToken", userToken);
            jobj.put("memberId", memberId);
            jobj.put("pageNum", pageNum);
            jobj.put("rowsPerPage", rowsPerPage);
            jobj.put("latitude", latitude);
            jobj.put("longitude", longitude);
            jobj.put("age", age);
            jobj.put("height", height);
            jobj.put("city_code", city_code);
            jobj.put("province_code", province_code);
            jobj.put("loveCompanyType", loveCompanyType);
            jobj.put("industry", industry);
            jobj.put("edu", edu);
            jobj.put("income", income);
            jobj.put("marriageHistory", marriageHistory);
            jobj.put("house_id", house_id);
            jobj.put("car_id", car_id);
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
                // The entire answer, including result and message, is handed to Gson, so the
                // item's fields are matched by name against the top-level keys.
                item = BaseInfo.gson.fromJson(json.toString(), UserlotLuckItem.class);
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

    /**
     * Returns null until a successful answer. Because a failed answer never reaches the Gson step,
     * this keeps the previous page's item after a later failure.
     */
    public UserlotLuckItem getItem() {
        return item;
    }
}
