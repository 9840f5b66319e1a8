/*
 * Fetches one page of the groups joined under a parent company and parses them into GatherItem
 * objects. Callers set the company id with setLovecompanyId and the paging with setPrams before
 * requestParams builds the body with the shared user token. responseData reads "result" and fills
 * the list from "activeGroupList" only when that code is "0".
 */
package com.lanlatra.matchmake.info.gather;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;
import com.lanlatra.matchmake.item.GatherItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QueryMyActiveGroupInfo implements Info {

    private String lovecompanyId; //母公司ID
    private ArrayList<GatherItem> gatherItems = new ArrayList<GatherItem>();
    private String mResult;

    /**
     * Both paging values are 0 until setPrams is called, and they are sent exactly as stored.
     */
    private int pageNum;
    private int rowsPerPage;

    public ArrayList<GatherItem> getGatherItems() {
        return gatherItems;
    }

    public QueryMyActiveGroupInfo() {
        super();
    }

    @Override
    public String requestUrl() {
        return ConstString.mWebAddress + "/service/3_4_9/queryCompanyJoinnedActive.do";
    }

    public void setLovecompanyId(String lovecompanyId) {
        this.lovecompanyId = lovecompanyId;
    }

    /**
     * Takes the page number first and the rows per page second, which is the reverse of the
     * setParams methods in the sibling request classes.
     */
    public void setPrams(int pageNum, int rowsPerPage) {
        this.pageNum = pageNum;
        this.rowsPerPage = rowsPerPage;
    }

    @Override
    public JSONObject requestParams() {
        JSONObject json = new JSONObject();
        try {
            json.put("userToken", BaseInfo.mUserToken);
            json.put("lovecompanyId", lovecompanyId);
            json.put("rowsPerPage", rowsPerPage);
            json.put("pageNum", pageNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public void getFromDb(JSONArray jsonArray) {
    }

    @Override
    public void responseData(JSONObject jsonObject) {
        // The getter returns this list itself, so clearing it here also empties any list a screen
        // is already holding.
        gatherItems.clear();
        try {
            // If "result" is absent, getString throws before the assignment. mResult then keeps
            // the previous reply's code, or null on the first call, while the list is already
            // empty.
            mResult = jsonObject.getString("result");
            if (mResult.equals("0")) {
                JSONArray groupDynamicFile = jsonObject.getJSONArray("activeGroupList");
                for (int i = 0; i < groupDynamicFile.length(); i++) {
                    String pro = groupDynamicFile.getJSONObject(i).toString();
                    GatherItem gatherItem = BaseInfo.gson.fromJson(pro, GatherItem.class);
                    gatherItems.add(gatherItem);
                }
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
    public void setRequestResult(String result) {
    }

    @Override
    public String getMessage() {
        return null;
    }


}
