/*
 * Builds one picture-upload request. requestParams puts memberId and the delIds string into the
 * JSON, then adds a java.io.File under picFile0, picFile1 and so on for each path in picFile that
 * points to an existing file. responseData then copies result and message from the reply. picFile
 * must be set before requestParams, since its size is read with no null check.
 */
package com.lanlatra.matchmake.info.userinfo;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.Info;
import com.lanlatra.matchmake.utils.Logs;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传个人图片
 * 
 */
public class UploadUserPicInfo implements Info {
	private String mResult = "1";
	/**
	 * 会员主键
	 */
	public String memberId;
	/**
	 * 上传的图片存放路径
	 */
	public List<String> picFile;
	/**
	 * 提示消息
	 */
	public String message = "上传图片失败";

	/**
	 * 删除的图片ID集合
	 */
	public String delIds="";

	@Override
	public String requestUrl() {
		return ConstString.mWebAddress + "/service/3_4_9/uploadMyPicFile.do";
	}

	@Override
	public JSONObject requestParams() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("memberId", memberId);
			jsonObject.put("delIds", delIds);
			Logs.e("memberId", "memberId====>"+memberId);
			File f;
			// An empty list adds no picture keys, leaving only memberId and delIds.
			if(picFile.size()>0){
				// The key uses the list index, not a count of kept files, so for paths [a,
				// missing, c] the keys are picFile0 and picFile2, and picFile1 is absent.
				for(int i=0;i<picFile.size();i++){
					f = new File(picFile.get(i));
					if(f.exists()){
						jsonObject.put("picFile"+i, f);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	@Override
	public void responseData(JSONObject jsonObject) {
		try {
			// If result is missing, the catch leaves both mResult and message unchanged; if only
			// message is missing, mResult is already updated.
			mResult = jsonObject.getString("result");
			message = jsonObject.getString("message");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void getFromDb(JSONArray jsonArray) {
	}

	@Override
	public String requestResult() {
		return mResult;
	}

	public String getmResult() {
		return mResult;
	}

	public void setmResult(String mResult) {
		this.mResult = mResult;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public List<String> getPicFile() {
		return picFile;
	}

	public void setPicFile(List<String> picFile) {
		this.picFile = picFile;
	}


	public String getDelIds() {
		return delIds;
	}

	public void setDelIds(String delIds) {
		this.delIds = delIds;
	}

	@Override
	public void setRequestResult(String result) {
		mResult = result;
	}

	@Override
	public String getMessage() {
		return message;
	}
}
