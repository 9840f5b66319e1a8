/*
 * Loads a page of the timeline feed from queryTimlineList and keeps the parsed entries in memory.
 * It also syncs them into the local cache_timeline table and reads the logo list sent with the
 * feed. setParm and setRowsPerPage choose the page before requestParams is called. The default is
 * flag "0" with itemId "0"; another flag together with an itemId bounds the page from above. On a
 * "0" result, responseData writes every returned entry to the cache and deletes cached rows in the
 * page's id range that the server no longer returned, all in one transaction. It then stores the
 * server's logo version in BaseInfo.timelineLogoVersion.
 */
package com.lanlatra.matchmake.info.whathappen;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.annomation.utils.SqlBuilder;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;
import com.lanlatra.matchmake.item.MemberTimeItem;
import com.lanlatra.matchmake.item.TimelineLogoVoItem;

import com.lanlatra.matchmake.utils.Logs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetAllTimeLineListInfo implements Info {

	private String ids;
	private String lastId;
	private static final String TAG = "GetAllTimeLineListInfo";
	private String mResult = "1";

	/**
	 * Page size sent to the server; it is 15 unless setRowsPerPage changes it.
	 */
	private int rowsPerPage = 15;
	private String flag = "0";
	private String itemId = "0";
	private ArrayList<MemberTimeItem> memberTimeItem = new ArrayList<MemberTimeItem>();
	private ArrayList<TimelineLogoVoItem> timelineLogoVoItem = new ArrayList<TimelineLogoVoItem>(); // logo
																									// 背景
	private String message = "请求失败";
	/**
	 * Sent as the client's logo version. This field stays "0" in this class; the version from the
	 * reply goes to BaseInfo.timelineLogoVersion instead.
	 */
	private String timelineLogoVersion = "0";

	public ArrayList<TimelineLogoVoItem> getTimelineLogoVoItem() {
		return timelineLogoVoItem;
	}

	public void setParm(String flag, String itemId) {
		this.flag = flag;
		this.itemId = itemId;
	}

	public void setRowsPerPage(int rowsPerPage) {
		this.rowsPerPage = rowsPerPage;
	}

	public ArrayList<MemberTimeItem> getTimeLineItems() {
		return memberTimeItem;
	}

	@Override
	public String requestUrl() {

		StringBuilder sb = new StringBuilder();
		sb.append(ConstString.mWebAddress).append(
				"/service/4_0_8/queryTimlineList.do");

		return sb.toString();
	}

	@Override
	public void responseData(JSONObject jsonObject) {
		try {
			mResult = jsonObject.getString("result");
			if (mResult.equals("0")) {

				JSONArray jsonArray = jsonObject.getJSONArray("listArr");
				// The in-memory list is replaced, not appended to. Each successful reply therefore
				// holds only the latest page, and an empty listArr leaves the list empty.
				memberTimeItem.clear();
				ids = "";
				lastId = "";
				ArrayList<String> idArgs = new ArrayList<String>();
				Map<String, Object> maps = null;
				SQLiteDatabase database = BaseInfo.dbManager
						.getWritableDatabase();
				// The inserts and the delete of stale rows share one transaction. If anything
				// inside throws, endTransaction in the finally block rolls all of them back,
				// because setTransactionSuccessful was never reached.
				database.beginTransaction();
				try {
					for (int i = 0; i < jsonArray.length(); i++) {
						String pro = jsonArray.getJSONObject(i).toString();
						MemberTimeItem item = BaseInfo.gson.fromJson(pro,
								MemberTimeItem.class);
						String id = item.getId();
						// ids only feeds the log line and the emptiness test below; the delete
						// itself binds idArgs through placeholders. For ids 30, 29 and 28, ids
						// becomes "'30', '29', '28', ".
						ids = ids + "'" + id + "', ";
						idArgs.add(String.valueOf(id));
						// lastId is the id of the last element in the array and becomes the lower
						// bound of the delete range.
						if (i == jsonArray.length() - 1) {
							lastId = String.valueOf(item.getId());
						}
						memberTimeItem.add(item);

						maps = new HashMap<String, Object>();
						// Single quotes are doubled because these values end up inside SQL text
						// built by SqlBuilder rather than in bound arguments.
						maps.put("id", id == null ? null : id.replaceAll("'", "''"));
						maps.put("data", pro.replaceAll("'", "''"));
						String sql = SqlBuilder.getInsertSql("cache_timeline", maps,
								null, true, true, "id");
						BaseInfo.dbManager.doSQL(sql);
					}

					Logs.i(TAG, "GetAllTimeLineListInfo类responseData方法中-------->："
							+ "ids为：" + ids);
					// Skipped when listArr is empty, so an empty page never deletes cached rows.
					if (ids.length() > 0) {
						StringBuilder placeholders = new StringBuilder();
						for (int i = 0; i < idArgs.size(); i++) {
							if (i > 0) {
								placeholders.append(", ");
							}
							placeholders.append("?");
						}
						ArrayList<String> whereArgs = new ArrayList<String>(idArgs);
						String whereClause;
						// Worked example: ids 30, 29 and 28 with flag "0" give "id not in(?, ?, ?)
						// and id >= ?" with args 30, 29, 28, 28. That removes cached rows at or
						// above the last returned id that the server left out. With another flag
						// and itemId 50, the extra "and id < ?" limits the delete to rows below
						// 50.
						if (flag.equals("0")) {
							whereClause = "id not in(" + placeholders
									+ ") and id >= ?";
							whereArgs.add(lastId);
						} else {
							whereClause = "id not in(" + placeholders
									+ ") and id >= ? and id < ?";
							whereArgs.add(lastId);
							whereArgs.add(String.valueOf(itemId));

						}
						database.delete("cache_timeline", whereClause,
								whereArgs.toArray(new String[whereArgs.size()]));
					}
					database.setTransactionSuccessful();
				} finally {
					database.endTransaction();
				}
				// Read after the transaction has committed. A missing logo key throws into the
				// catch below while the cache changes stay in place.
				BaseInfo.timelineLogoVersion = jsonObject
						.getString("timelineLogoVersion");
				JSONArray timelineLogoVoIArray = jsonObject
						.getJSONArray("timelineLogeList");
				// Replaced on each reply, like the timeline list.
				timelineLogoVoItem.clear();
				for (int i = 0; i < timelineLogoVoIArray.length(); i++) {
					String pro = timelineLogoVoIArray.getJSONObject(i)
							.toString();
					TimelineLogoVoItem LogoVoItem = BaseInfo.gson.fromJson(pro,
							TimelineLogoVoItem.class);
					timelineLogoVoItem.add(LogoVoItem);
				}
			}
		} catch (JSONException e) {
			// Callers see an empty list after any JSON error in the reply, even one raised after
			// the entries were parsed. Only JSONException is caught here.
			memberTimeItem.clear();
			Log.e(TAG, "friendInfos fromJson error " + e.getMessage());
		}
	}

	@Override
	public void getFromDb(JSONArray jsonArray) {
	}

	/**
	 * responseData never sets message, so this returns the default text until clearData nulls it.
	 */
	@Override
	public String getMessage() {
		return message;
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
	public JSONObject requestParams() {
		JSONObject json = new JSONObject();
		try {
			/** 用户编号 */
			json.put("memberId", BaseInfo.mPersonalInfo.getId());
			json.put("userToken", BaseInfo.mUserToken);
			/** 读取的数据数量 */
			json.put("rowsPerPage", rowsPerPage);
			/** 过滤标识 */
			json.put("flag", flag);
			/** 上次接收的pwgl_MemberTimelineId */
			json.put("itemId", itemId);
			json.put("timelineLogoVersion", timelineLogoVersion);
			json.put("latitude", BaseInfo.latitude);
			json.put("longitude", BaseInfo.longitud);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Logs.i("Json", json.toString());
		return json;
	}

	/**
	 * The list becomes null, so getTimeLineItems returns null. responseData calls clear on that
	 * list, so it must not run on this object afterwards.
	 */
	public void clearData() {
		if (memberTimeItem != null) {

			memberTimeItem.clear();
			memberTimeItem = null;
		}
		mResult = null;
		message = null;
	}
}
