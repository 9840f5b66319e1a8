/*
 * Searches members by keyword, one page at a time. The caller replaces the default empty
 * RequestInfo through setRequestInfo, and requestParams turns it into JSON with Gson. A "0" answer
 * is mapped by Gson onto ResponseInfo, whose listArr holds the profiles and which getResponseInfo
 * returns.
 */
package com.lanlatra.matchmake.info.search;

import com.google.gson.Gson;
import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.Info;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 按关键字分页搜索更多会员
 */
public class SearchMoreMember implements Info {

    private RequestInfo mRequestInfo = new RequestInfo();
    private ResponseInfo mResponseInfo;
    private String mResult = "1";
    private String message;

    public static class RequestInfo {
        public String userToken;
        public String keyword;
        public String searchType;
        public int rowsPerPage;
        public int pageNum;

        public void setUserToken(String userToken) {
            this.userToken = userToken;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public void setSearchType(String searchType) {
            this.searchType = searchType;
        }

        public void setRowsPerPage(int rowsPerPage) {
            this.rowsPerPage = rowsPerPage;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

    }

    public static class ResponseInfo {
        public String result;
        public List<SearchSimpleProfile> listArr;

        public List<SearchSimpleProfile> getListArr() {
            return listArr;
        }
    }

    @Override
    public String requestUrl() {
        return ConstString.mWebAddress + "/service/4_0_8/searchMoreMember.do";
    }

    @Override
    public JSONObject requestParams() {
        JSONObject json = null;
        try {
            // Gson uses the field names as keys and by default skips null fields. Unset Strings
            // are therefore not sent, while rowsPerPage and pageNum are always sent, as 0 when
            // unset. On a JSONException this returns null.
            json = new JSONObject(new Gson().toJson(mRequestInfo));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public void responseData(JSONObject json) {
        // Only JSONException is caught here, so an exception thrown by Gson while mapping leaves
        // this method to the caller.
        try {
            mResult = json.getString("result");
            message = json.optString("message", null);
            if (mResult.equals("0")) {
                // The whole answer is mapped, so listArr must be a top-level key, and keys without
                // a matching field are ignored.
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

    /**
     * Returns null until a successful answer is read.
     */
    public ResponseInfo getResponseInfo() {
        return mResponseInfo;
    }

    public void setRequestInfo(RequestInfo requestInfo) {
        mRequestInfo = requestInfo;
    }
}
