/*
 * Describes one request for the member's new-comment list. The caller fills RequestInfo, which
 * requestParams turns into JSON parameters for requestUrl. responseData keeps the reply's result
 * code and message, and maps the whole reply onto ResponseInfo through Gson only when the result
 * is "0". Callers then read requestResult before using getResponseInfo.
 */
package com.lanlatra.matchmake.info.whathappen;

import com.google.gson.Gson;
import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.Info;
import com.lanlatra.matchmake.info.search.SearchDynamicSimpleInfo;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的新评论列表: flag 为 "0" 时取 itemId 之前的 (更多), 否则取之后的 (刷新)
 */
public class NewCommentInfo implements Info {

    private RequestInfo mRequestInfo = new RequestInfo();
    private ResponseInfo mResponseInfo;
    /**
     * Starts as "1". A request that never got a reply, or whose reply had no "result", therefore
     * still reads as unsuccessful, because getString throws before the assignment.
     */
    private String mResult = "1";
    private String message;

    public static class RequestInfo {
        public String userToken;
        public String memberId;
        public String flag;
        public String itemId;
        public int rowsPerPage;

        public void setUserToken(String userToken) {
            this.userToken = userToken;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public void setRowsPerPage(int rowsPerPage) {
            this.rowsPerPage = rowsPerPage;
        }

    }

    public static class ResponseInfo {
        public String result;
        public List<SearchDynamicSimpleInfo> listArr;

        public List<SearchDynamicSimpleInfo> getListArr() {
            return listArr;
        }
    }

    @Override
    public String requestUrl() {
        return ConstString.mWebAddress + "/service/4_0_8/queryNewCommentList.do";
    }

    @Override
    public JSONObject requestParams() {
        JSONObject json = null;
        try {
            // Gson writes the public fields as JSON text, which is parsed back into a JSONObject.
            // Unset String fields are left out by Gson's default, rowsPerPage goes as 0 if never
            // set, and a parse failure returns null.
            json = new JSONObject(new Gson().toJson(mRequestInfo));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public void responseData(JSONObject json) {
        try {
            mResult = json.getString("result");
            message = json.optString("message", null);
            // Any result other than "0" leaves mResponseInfo as it was, which is null on a fresh
            // object, so getResponseInfo alone does not tell success.
            if (mResult.equals("0")) {
                mResponseInfo = new Gson().fromJson(json.toString(), ResponseInfo.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String requestResult() {
        return mResult;
    }

    @Override
    public void setRequestResult(String requestResult) {
        mResult = requestResult;
    }

    @Override
    public void getFromDb(JSONArray localMessages) {
    }

    @Override
    public String getMessage() {
        return message;
    }

    public ResponseInfo getResponseInfo() {
        return mResponseInfo;
    }

    public void setRequestInfo(RequestInfo requestInfo) {
        mRequestInfo = requestInfo;
    }
}
