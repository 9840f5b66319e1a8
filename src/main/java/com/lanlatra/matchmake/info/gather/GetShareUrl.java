/*
 * Requests a share link either for a single id or for an active group id, chosen by the flag given
 * to setPrams, and stores the returned "shareUrl" for getUrl. mResult starts as "3", so
 * requestResult is non-null before any reply. message is static and shared by every instance. Its
 * initial text is the failure message shown when no reply message has been read, and a non-zero
 * reply overwrites it for all instances.
 */
package com.lanlatra.matchmake.info.gather;

import android.content.Context;
import android.util.Log;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.info.Info;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 获得分享URL
 */
public class GetShareUrl extends BaseInfo implements Info {

	private String mResult = "3";
	private Context ctx;
	public static String message = "请求分享URL失败";
	private String url;
	private String id;
	/**
	 * Filled only when setPrams is called with false.
	 */
	private String activeGroupId;// 交友活动id
	private String sharePath;
	/**
	 * True sends "id", false sends "activeGroupId". Exactly one of the two keys goes into each
	 * request.
	 */
	private boolean Tag;// 判断是分享组活动还是大型活动

	public GetShareUrl(Context mContext) {
		ctx = mContext;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public String requestUrl() {
		return ConstString.mWebAddress + "/service/3_4_9/sharePath.do";
	}

	@Override
	public JSONObject requestParams() {
		JSONObject jsonObject = new JSONObject();
		try {

			// The share path sent is the service base built from ConstString.mWebAddress.
			jsonObject.put("sharePath", ConstString.mWebAddress + "/service");
			jsonObject.put("userToken", BaseInfo.mUserToken);
			if (Tag == true) {
				jsonObject.put("id", id);
			} else {
				jsonObject.put("activeGroupId", activeGroupId);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	@Override
	public void responseData(JSONObject jsonObject) {
		try {
			mResult = jsonObject.getString("result");
			// On "0" the link is stored and message is left untouched. On any other result only
			// message changes, and url keeps its previous value.
			if (mResult.equals("0")) {
				Log.i("WHG",
						"-----GET获取分享url----------"
								+ jsonObject.getString("shareUrl")
										.toString());

				url = jsonObject.getString("shareUrl")
						.toString();

			} else {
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

	/**
	 * 
	 * @param id
	 *            默认为公司分享id
	 * @param TagBoo
	 *            false为组活动
	 */
	public void setPrams(String id, boolean TagBoo) {
		this.Tag = TagBoo;
		// The id goes into one of two fields depending on the flag. The other field keeps its
		// earlier value, but requestParams ignores it because Tag picks the key.
		if (TagBoo) {

			this.id = id;
		} else {
			this.activeGroupId = id;
		}
	}

	@Override
	public void setRequestResult(String result) {

	}
}
