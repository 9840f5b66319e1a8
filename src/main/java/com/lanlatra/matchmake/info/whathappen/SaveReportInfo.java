/*
 * Sends a complaint about a member or one of their entries. Callers fill the category fields,
 * target ids, description and optional image paths through setters. requestParams packs these into
 * one JSON object, and responseData stores the server's result code and message. The reporter id
 * is read from the logged-in profile in BaseInfo each time the request is built. mResult and
 * message start null and stay null until a reply is parsed.
 */
package com.lanlatra.matchmake.info.whathappen;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;
import com.lanlatra.matchmake.utils.Logs;

import com.lanlatra.matchmake.utils.Logs;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送投诉
 */
public class SaveReportInfo implements Info {
	private static final String TAG = "SaveReportInfo";
	private String description;
	private String reportedMemberId;
	private String reportMemberId;
	private String bType;
	private String sType;
	/**
	 * 实体Id：取决于什么类型被投诉，如果被投诉的对象是动态那么此项为：时间轴ID ,被投诉的对象是举报那么此项为：举报ID
	 */
	private String entityId;
	/**
	 * 服务器反回结果：0成功
	 */
	private String mResult;

	private String message;

	private List<String> imgList;

	@Override
	public String requestUrl() {
		String url = ConstString.mWebAddress + "/service/4_0_8/saveReport.do";

		return url;
	}

	/**
	 * 构造json数据
	 * 
	 * @return
	 */
	@Override
	public JSONObject requestParams() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("bType", bType);
			jsonObject.put("sType", sType);
			jsonObject.put("reportMemberId", BaseInfo.mPersonalInfo.getId());
			jsonObject.put("reportedMemberId", reportedMemberId);
			jsonObject.put("entityId", entityId);
			jsonObject.put("description", description);
			// Each path becomes a File under the keys pic0, pic1 and so on, in list order; for
			// example, two paths give pic0 and pic1. The values are File objects, not path
			// strings. A null list adds no picture keys.
			if (imgList != null) {
				for (int i = 0; i < imgList.size(); i++) {
					jsonObject.put("pic" + i, new File(imgList.get(i)));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Runs after the try block, so a partly filled object is still logged and returned when a
		// put fails.
		Logs.i(TAG, "jsonObject ------->" + jsonObject);
		return jsonObject;
	}

	/**
	 * 获取数据
	 */
	@Override
	public void responseData(JSONObject jsonObject) {
		try {
			// Both keys are required. If message is missing, the exception comes after mResult has
			// already been set, so the result code can change while message keeps its old value.
			mResult = jsonObject.getString("result");
			message = jsonObject.getString("message");
		} catch (Exception e) {
			Logs.e(TAG, "responseData方法中-------->：e为：" + e);
		}
	}

	@Override
	public String requestResult() {
		return mResult;
	}

	@Override
	public void getFromDb(JSONArray jsonArray) {
	}

	/**
	 * Left empty, so the result code changes only through responseData.
	 */
	@Override
	public void setRequestResult(String result) {
	}

	@Override
	public String getMessage() {
		return message;
	}

	public void setbType(String bType) {
		this.bType = bType;
	}

	public void setsType(String sType) {
		this.sType = sType;
	}

	public void setReportMemberId(String reportMemberId) {
		this.reportMemberId = reportMemberId;
	}

	public void setReportedMemberId(String reportedMemberId) {
		this.reportedMemberId = reportedMemberId;
	}

	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setImgList(List<String> imgList) {
		this.imgList = imgList;
	}

}
