/*
 * Fetches one group dynamic by dynamicId and splits the reply into the dynamic itself, its
 * attached files and its comments. The page number, page size and type come from setPrams and are
 * sent as 0 and null unless it is called first. responseData clears both lists, then parses in two
 * try blocks. The first fills groupDynamicItem and groupDynamicFiles, the second the comments, so
 * a missing files array does not stop comments from loading. All parsing happens only when
 * "result" equals "0".
 */
package com.lanlatra.matchmake.info.gather;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;
import com.lanlatra.matchmake.item.DynamicCommentItem;
import com.lanlatra.matchmake.item.GroupDynamicFilesItem;
import com.lanlatra.matchmake.item.GroupDynamicItem;

import com.lanlatra.matchmake.utils.Logs;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FindGroupDynamicInfo implements Info {

	private String mResult;

	private int pageNum;
	private int rowsPerPage;
	private String dynamicId;
	private String type;

	private ArrayList<DynamicCommentItem> dynamicCommentItemLists = new ArrayList<DynamicCommentItem>();
	private ArrayList<GroupDynamicFilesItem> groupDynamicFiles = new ArrayList<GroupDynamicFilesItem>();
	/**
	 * Starts as an empty instance so getGroupDynamicItem returns an object before any reply. It is
	 * replaced when the reply succeeds.
	 */
	private GroupDynamicItem groupDynamicItem = new GroupDynamicItem();

	@Override
	public String requestUrl() {

		return ConstString.mWebAddress + "/service/3_4_9/findGroupDynamic.do";
	}

	public GroupDynamicItem getGroupDynamicItem() {
		return groupDynamicItem;
	}

	public ArrayList<DynamicCommentItem> getDynamicCommentItemLists() {
		return dynamicCommentItemLists;
	}

	public ArrayList<GroupDynamicFilesItem> getGroupDynamicFiles() {
		return groupDynamicFiles;
	}

	public void setDynamicId(String dynamicId) {
		this.dynamicId = dynamicId;
	}

	/**
	 * Sets all three request values together. They keep their values for later requests on the
	 * same instance.
	 */
	public void setPrams(int pageNum, int rowsPerPage, String type) {
		this.pageNum = pageNum;
		this.rowsPerPage = rowsPerPage;
		this.type = type;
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
			jsonObject.put("dynamicId", dynamicId);
			jsonObject.put("rowsPerPage", rowsPerPage);
			jsonObject.put("pageNum", pageNum);
			jsonObject.put("type", type);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Logs.i("Json", jsonObject.toString());
		return jsonObject;
	}

	@Override
	public void responseData(JSONObject jsonObject) {

		// Both lists are emptied up front, so after a failed or non-zero reply they are empty
		// rather than holding the previous dynamic's data.
		dynamicCommentItemLists.clear();
		groupDynamicFiles.clear();

		try {

			// 结果
			mResult = jsonObject.getString("result");

			// 列表
			if (mResult.equals("0")) {
				// "groupDynamic" is taken as text (org.json returns a nested object's JSON string)
				// and mapped by gson.
				groupDynamicItem = BaseInfo.gson.fromJson(jsonObject.getString("groupDynamic").toString(),
						GroupDynamicItem.class);

				JSONArray groupDynamicFile = jsonObject.getJSONArray("groupDynamicFiles");

				// Each file entry is turned back into JSON text and mapped separately. A
				// JSONException at one entry ends this block but keeps the entries already added.
				for (int i = 0; i < groupDynamicFile.length(); i++) {

					String pro = groupDynamicFile.getJSONObject(i).toString();

					GroupDynamicFilesItem groupDynamicFilesItem = BaseInfo.gson.fromJson(pro,
							GroupDynamicFilesItem.class);
					groupDynamicFiles.add(groupDynamicFilesItem);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// This block runs even if the first one stopped early, because mResult was already set at
		// its start.
		try {

			if (mResult.equals("0")) {

				// Comments are read from "groupDynamicCommenList", so the key must match the
				// server reply exactly.
				JSONArray alreadyReportActiveList = jsonObject.getJSONArray("groupDynamicCommenList");

				for (int i = 0; i < alreadyReportActiveList.length(); i++) {

					String pro = alreadyReportActiveList.getJSONObject(i).toString();

					DynamicCommentItem dynamicCommentItem = BaseInfo.gson.fromJson(pro, DynamicCommentItem.class);

					dynamicCommentItemLists.add(dynamicCommentItem);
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
	public String getMessage() {

		return null;
	}

	@Override
	public void getFromDb(JSONArray jsonArray) {

	}

}
