/*
 * Sends a text post, with an optional set of images, tied to a love-active id, and keeps the
 * server's reply code. Callers fill the post through the setters and then call requestParams. That
 * method adds the signed-in member's id and token from BaseInfo and builds one JSON object for the
 * address from requestUrl. responseData later stores the reply's result text, which requestResult
 * returns. The post fields stay set between calls, so one instance can be sent again unchanged.
 */
package com.lanlatra.matchmake.info.gather;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;

import com.lanlatra.matchmake.utils.Logs;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发表讨论区</br>
 */
public class InsertGroupDynamicInfo implements Info{

	private String loveActiveId;
	private String dynamicName;
	private String content;
	private List<String> imgList;

	private String mResult;
	
	
	public void setLoveActiveId(String loveActiveId) {
		this.loveActiveId = loveActiveId;
	}

	public void setDynamicName(String dynamicName) {
		this.dynamicName = dynamicName;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setImgList(List<String> imgList) {
		this.imgList = imgList;
	}


	public String requestUrl() {
		return ConstString.mWebAddress + "/service/3_4_9/insertGroupDynamic.do";
	}

	/**
	 * Any setter left unset is null, and org.json drops a key whose value is null instead of
	 * sending it.
	 */
	public JSONObject requestParams() {
		JSONObject jsonObject=new JSONObject();
		try {
			jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
			jsonObject.put("userToken", BaseInfo.mUserToken);
			jsonObject.put("loveActiveId", loveActiveId);
			jsonObject.put("dynamicName", dynamicName);
			jsonObject.put("content", content);
			// A null image list sends no picture keys. Otherwise paths map by position: a list of
			// two paths gives pic0 and pic1, each holding a File made from that path.
			if(imgList!=null){
				for (int i=0;i<imgList.size();i++) {
					jsonObject.put("pic"+i, new File(imgList.get(i)));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// the user token is masked in the log
		Logs.i("Json", jsonObject.toString().replace(String.valueOf(BaseInfo.mUserToken), "***"));
		return jsonObject;
	}

	public void responseData(JSONObject jsonObject) {
		try {
			// If the reply has no result key, getString throws and the error is only printed.
			// mResult then keeps its earlier value, which is null on a fresh instance.
			mResult = jsonObject.getString("result");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public String requestResult() {
		return mResult;
	}

	public void setRequestResult(String result) {
	}

	public void getFromDb(JSONArray jsonArray) {
	}

	public String getMessage() {
		return null;
	}

}
