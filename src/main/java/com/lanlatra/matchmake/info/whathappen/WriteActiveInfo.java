/*
 * Publishes a new timeline post with text and optional pictures. Callers set the content and image
 * paths, and requestParams builds the JSON with the member's id and nickname from BaseInfo plus
 * one File per picture. responseData stores the server's result and message. Because mResult
 * starts at "1" and message at a failure text, the object reports failure until a reply is parsed.
 */
package com.lanlatra.matchmake.info.whathappen;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;
import com.lanlatra.matchmake.item.TimelinePicItem;

import com.lanlatra.matchmake.utils.Logs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发表活动
 */
public class WriteActiveInfo implements Info {
	private String TAG = "WriteActiveInfo";
	private String mResult = "1";
	private String message = "请求失败！";
	/**
	 * The empty default means the content key is always sent, even when setContent is never
	 * called.
	 */
	private String content = "";
	private List<String> imgList;

	/**
	 * 请求地址
	 * 
	 */
	@Override
	public String requestUrl() {
		return ConstString.mWebAddress
				+ "/service/3_4_9/saveTimeLinePic.do";
	}

	/**
	 * 设置发表内容
	 * 
	 * @param content
	 */
	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * 设置图片路径
	 * 
	 * @param imgList
	 */
	public void setImgList(List<String> imgList) {
		this.imgList = imgList;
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
			jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
			jsonObject.put("petName", BaseInfo.mPersonalInfo.getPetName());
			jsonObject.put("content", content);
			ArrayList<TimelinePicItem> picFileList = new ArrayList<TimelinePicItem>();
			if (imgList != null) {
				for (int i = 0; i < imgList.size(); i++) {
					// Keys run pic0, pic1 and so on in list order, and each value is a File built
					// from the matching path.
					jsonObject.put("pic" + i, new File(imgList.get(i)));
					TimelinePicItem picItem = new TimelinePicItem();
					picItem.setPicFilePath(imgList.get(i));
					picFileList.add(picItem);
				}
			}
		} catch (JSONException e) {
		}
		return jsonObject;
	}

	/**
	 * 获取数据
	 */
	@Override
	public void responseData(JSONObject jsonObject) {
		try {
			// Reads result and then message. If message is missing, mResult has already been
			// updated, and the catch only logs the error.
			mResult = jsonObject.getString("result");
			message = jsonObject.getString("message");
			if ("0".endsWith(mResult)) {
			} else {
			}
		} catch (Exception e) {
			Logs.e(TAG, "getData方法中-------->：e为：" + e);
		}
	}

	@Override
	public void getFromDb(JSONArray jsonArray) {

	}

	@Override
	public String getMessage() {
		return message;
	}

	@Override
	public String requestResult() {
		return mResult;
	}

	/**
	 * Replaces the stored result code directly and leaves message unchanged.
	 */
	@Override
	public void setRequestResult(String result) {
		mResult = result;
	}

}
