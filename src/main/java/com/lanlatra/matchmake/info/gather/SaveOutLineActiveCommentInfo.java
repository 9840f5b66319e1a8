/*
 * Sends a member's rating and comment for an offline activity. The caller sets the activity id,
 * level and content. requestParams sends these with the member id and token, using level "3" when
 * none was given. responseData keeps "result" and "message" for requestResult and getMessage.
 */
package com.lanlatra.matchmake.info.gather;

import android.text.TextUtils;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;

import com.lanlatra.matchmake.utils.Logs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * @See 保存评价
 */
public class SaveOutLineActiveCommentInfo implements Info {
	
	private String mResult ;
	private String outlineActiveId;
	private String commentLevel;
	private String commentContent;
	private String message;
	
	public void setOutlineActiveId(String outlineActiveId) {
		this.outlineActiveId = outlineActiveId;
	}

	public void setCommentLevel(String commentLevel) {
		this.commentLevel = commentLevel;
	}

	public void setCommentContent(String commentContent) {
		this.commentContent = commentContent;
	}

	@Override
	public String requestUrl() {
		return ConstString.mWebAddress + "/service/3_4_9/saveOutLineActiveComment.do";
	}

	@Override
	public JSONObject requestParams() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
			jsonObject.put("userToken", BaseInfo.mUserToken);
			jsonObject.put("outlineActiveId", outlineActiveId);
			// The default is written back to the field. For example, after setCommentLevel("")
			// every later request sends "3" until another level is set.
			if(TextUtils.isEmpty(commentLevel)){
				commentLevel = "3";
			}
			jsonObject.put("commentLevel", commentLevel);
			jsonObject.put("commentContent", commentContent);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Logs.i("Json", jsonObject.toString());
		return jsonObject;
	}

	@Override
	public void getFromDb(JSONArray jsonArray) {

	}

	@Override
	public void responseData(JSONObject jsonObject) {
		try {
			// There is no list to reset. "message" is read after "result", so a reply without it
			// updates mResult but leaves the earlier message, which is null at first.
			mResult = jsonObject.getString("result");
			message = jsonObject.getString("message");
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
		return message;
	}

}
