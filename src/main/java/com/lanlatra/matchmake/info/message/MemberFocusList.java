/*
 * Requests one page of the focus list selected by mark and publishes it in the static likeme map,
 * which all instances share. Each successful answer replaces likeme with a newly built map, so a
 * later page replaces the earlier one rather than extending it.
 */
package com.lanlatra.matchmake.info.message;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;
import com.lanlatra.matchmake.item.FriendInfo;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 关注我的 / 我关注的会员列表, mark 为 "1" 时查询关注我的
 */
public class MemberFocusList implements Info {

    /** 本次应答中的会员, 以会员ID为键, 按应答顺序排列 */
    public static Map<String, FriendInfo> likeme = new LinkedHashMap<String, FriendInfo>();

    private String mResult = "1";
    public String message;
    public String pageNum = "1";
    public String mark;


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
                // Building a new map and assigning it only after the loop means a parse error on
                // any element leaves the old likeme untouched.
                Map<String, FriendInfo> map = new LinkedHashMap<String, FriendInfo>();
                JSONArray array = json.optJSONArray("memberList");
                // A missing memberList gives an empty map, which still replaces likeme.
                for (int i = 0; array != null && i < array.length(); i++) {
                    FriendInfo friendInfo = BaseInfo.gson.fromJson(array.getJSONObject(i).toString(), FriendInfo.class);
                    // A repeated id overwrites the earlier value but keeps its first position. For
                    // example, ids A, B, A give the order A, B, with A holding the third element's
                    // data.
                    map.put(friendInfo.getId(), friendInfo);
                }
                likeme = map;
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
}
