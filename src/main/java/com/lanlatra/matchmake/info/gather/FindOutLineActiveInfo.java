/*
 * Requests the details of one offline activity for the outlineActiveId set beforehand, sending it
 * with the member id and user token. When "result" is "0", responseData parses the activity from
 * "outLineActiveVo", then the invited companies, then "message". All of this runs in one try
 * block, so a failure at any step skips the steps after it. The company list is cleared first so
 * it holds only the latest reply.
 */
package com.lanlatra.matchmake.info.gather;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;
import com.lanlatra.matchmake.item.OutActiveInviteCompanyItem;
import com.lanlatra.matchmake.item.OutLineActiveItem;

import com.lanlatra.matchmake.utils.Logs;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FindOutLineActiveInfo implements Info {

	private String mResult;

	private String message;
	private int pageNum = 1;
	private int rowsPerPage = 15;

	private String outlineActiveId;

	private ArrayList<OutActiveInviteCompanyItem> outActiveInviteCompanyLists = new ArrayList<OutActiveInviteCompanyItem>();

	/**
	 * Empty instance until a successful reply replaces it, so the getter is never null.
	 */
	private OutLineActiveItem outLineActiveItem = new OutLineActiveItem();

	public ArrayList<OutActiveInviteCompanyItem> getOutActiveInviteCompanyLists() {
		return outActiveInviteCompanyLists;
	}

	public OutLineActiveItem getOutLineActiveItem() {

		return outLineActiveItem;
	}

	@Override
	public String requestUrl() {
		return ConstString.mWebAddress + "/service/3_4_9/findOutlineActiveInfo.do";
	}

	public void setParams(int rowsPerPage, int pageNum) {
		this.rowsPerPage = rowsPerPage;
		this.pageNum = pageNum;
	}

	/**
	 * Must be called before requestParams. A null id is dropped from the request.
	 */
	public void setOutlineActiveId(String outlineActiveId) {
		this.outlineActiveId = outlineActiveId;
	}
	

	@Override
	public void setRequestResult(String result) {

	}

	@Override
	public JSONObject requestParams() {
		JSONObject jsonObject = new JSONObject();
		try {
			// Requires BaseInfo.mPersonalInfo to be loaded.
			jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
			jsonObject.put("userToken", BaseInfo.mUserToken);
			jsonObject.put("outlineActiveId", outlineActiveId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Logs.i("Json", jsonObject.toString());
		return jsonObject;
	}

	@Override
	public void responseData(JSONObject jsonObject) {

		outActiveInviteCompanyLists.clear();
		try {

			// 结果
			mResult = jsonObject.getString("result");

			// 列表
			if (mResult.equals("0")) {
				// Parsed before the company list. If "outLineActiveVo" is missing, no companies
				// are read either.
				outLineActiveItem = BaseInfo.gson.fromJson((jsonObject.getString("outLineActiveVo")),
						OutLineActiveItem.class);

				JSONArray recommendList = jsonObject.getJSONArray("outActiveInviteCompanyList");

				for (int i = 0; i < recommendList.length(); i++) {

					String pro = recommendList.getJSONObject(i).toString();

					// Each entry is turned back into JSON text and mapped by gson. A failure keeps
					// the entries added before it.
					OutActiveInviteCompanyItem activeGroupsInfo = BaseInfo.gson.fromJson(pro,
							OutActiveInviteCompanyItem.class);

					outActiveInviteCompanyLists.add(activeGroupsInfo);
				}

				// Read only on success and after the list. On a non-zero result, getMessage keeps
				// its earlier value, null on a new instance.
				message = jsonObject.getString("message");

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
	public String getMessage() {

		return message;
	}

	@Override
	public void getFromDb(JSONArray jsonArray) {

	}

}
