/*
 * Loads one page of the offline activities the signed-in member has signed up for. setParams picks
 * the page size and page number. requestParams sends them with the member's id and token. On the
 * result "0", responseData refills the list of ActiveItem values that getAlreadyReportActiveLists
 * returns.
 */
package com.lanlatra.matchmake.info.gather;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;
import com.lanlatra.matchmake.item.ActiveItem;

import com.lanlatra.matchmake.utils.Logs;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我报名参加的线下活动列表
 */
public class QueryAlreadyReportOutLineActiveListInfo implements Info {
	private String mResult;
	/**
	 * The defaults ask for the first page of three rows.
	 */
	private int rowsPerPage = 3;
	private int pageNum = 1;
	private ArrayList<ActiveItem> alreadyReportActiveLists = new ArrayList<ActiveItem>();
	/**
	 * No reply changes this text, so getMessage returns it every time.
	 */
	private String message = "查询异常";

	/**
	 * The order is size, then page. For example, setParams(10, 3) asks for the third page of ten.
	 */
	public void setParams(int rowsPerPage, int pageNum) {
		this.rowsPerPage = rowsPerPage;
		this.pageNum = pageNum;
	}

	public ArrayList<ActiveItem> getAlreadyReportActiveLists() {
		return alreadyReportActiveLists;
	}

	public String requestUrl() {
		return ConstString.mWebAddress
				+ "/service/3_4_9/queryAlreadyReportOutLineActiveList.do";
	}

	@Override
	public JSONObject requestParams() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
			jsonObject.put("userToken", BaseInfo.mUserToken);
			jsonObject.put("pageNum", pageNum);
			jsonObject.put("rowsPerPage", rowsPerPage);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// the user token is masked in the log
		Logs.i("Json", jsonObject.toString().replace(String.valueOf(BaseInfo.mUserToken), "***"));
		return jsonObject;
	}

	@Override
	public void responseData(JSONObject jsonObject) {
		// The list is cleared first, so any non-zero result or parse error leaves no rows from the
		// last page. A parse error partway keeps the rows added before it.
		alreadyReportActiveLists.clear();
		try {
			mResult = jsonObject.getString("result");
			if (mResult.equals("0")) {
				JSONArray alreadyReportActiveList = jsonObject
						.getJSONArray("alreadyReportActiveList");
				for (int i = 0; i < alreadyReportActiveList.length(); i++) {
					String pro = alreadyReportActiveList.getJSONObject(i)
							.toString();
					ActiveItem activeItem = BaseInfo.gson.fromJson(pro,
							ActiveItem.class);
					alreadyReportActiveLists.add(activeItem);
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
	public void getFromDb(JSONArray jsonArray) {

	}

	@Override
	public String getMessage() {
		return message;
	}

	@Override
	public void setRequestResult(String result) {
	}
}
