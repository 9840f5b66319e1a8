/*
 * Runs a keyword search across posts, members, groups and activities. Request values are held in
 * an inner RequestInfo that the setters fill, and requestParams turns it into JSON with Gson. On
 * result "0", responseData maps the whole response with Gson into ResponseInfo, whose lists hold
 * the hits for each category; callers read it through getResponseInfo. The message field is never
 * replaced from the response, so getMessage returns the preset failure text.
 */
package com.lanlatra.matchmake.info.search;

import com.google.gson.Gson;
import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.Info;
import com.lanlatra.matchmake.item.ActiveItem;
import com.lanlatra.matchmake.item.GatherItem;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SEARCH_TYPE_ constants are the values meant for setSearchType and match codes 1 to 4 on
 * RequestInfo.searchType.
 */
public class SearchInfo implements Info {
	/** 动态 */
	public final static String SEARCH_TYPE_DYNAMIC = "1";
	/** 成员资料 */
	public final static String SEARCH_TYPE_MEMBER = "2";
	/** 交流群 */
	public final static String SEARCH_TYPE_ONLINE_GROUP = "3";
	/** 请求类型-活动 */
	public final static String SEARCH_TYPE_ACTIVITY = "4";

	/**
	 * Null until the first successful response. A later failed response leaves the previous value
	 * in place.
	 */
	private ResponseInfo mResponseInfo;
	/**
	 * Created eagerly so the setters can write into it before any request is built.
	 */
	private RequestInfo mRequestInfo = new RequestInfo();
	private String mResult = "1";
	/**
	 * Never assigned from the server reply, so it holds this text whatever the outcome.
	 */
	private String message = "请求失败";

	/**
	 * Gson fills these fields by matching JSON key names to field names. A list absent from the
	 * response stays null, and renaming a field breaks its mapping.
	 */
	public class ResponseInfo {
		/** 0-表示成功；其他-表示失败 */
		public String result;
		/** 动态列表 */
		public List<SearchDynamicSimpleInfo> timelineList;
		/** 线上圈子列表；（请注意，如果用在交流群，那么该字段表示线上圈子列表； */
		public List<GatherItem> loveActiveList;
		/** 线下活动列表 */
		public List<ActiveItem> outlineActiveList;
		/** 根据会员订单编号搜索到的列表； */
		public List<SearchSimpleProfile> ordernumberList;
		/** 根据园区监护动物姓名搜索到的列表； */
		public List<SearchSimpleProfile> petNameMemberList;
		/** 公司名称或者公司简称搜索结果 */
		public List<SearchSimpleProfile> companyNameMemberList;

		public List<ActiveItem> getOutlineActiveList() {
			return outlineActiveList;
		}

		public void setOutlineActiveList(List<ActiveItem> outlineActiveList) {
			this.outlineActiveList = outlineActiveList;
		}

		public String getResult() {
			return result;
		}

		public void setResult(String result) {
			this.result = result;
		}

		public List<SearchDynamicSimpleInfo> getTimelineList() {
			return timelineList;
		}

		public void setTimelineList(List<SearchDynamicSimpleInfo> timelineList) {
			this.timelineList = timelineList;
		}

		public List<GatherItem> getLoveActiveList() {
			return loveActiveList;
		}

		public void setLoveActiveList(List<GatherItem> loveActiveList) {
			this.loveActiveList = loveActiveList;
		}

		public List<SearchSimpleProfile> getOrdernumberList() {
			return ordernumberList;
		}

		public void setOrdernumberList(List<SearchSimpleProfile> ordernumberList) {
			this.ordernumberList = ordernumberList;
		}

		public List<SearchSimpleProfile> getPetNameMemberList() {
			return petNameMemberList;
		}

		public void setPetNameMemberList(
				List<SearchSimpleProfile> petNameMemberList) {
			this.petNameMemberList = petNameMemberList;
		}

		public List<SearchSimpleProfile> getCompanyNameMemberList() {
			return companyNameMemberList;
		}

		public void setCompanyNameMemberList(
				List<SearchSimpleProfile> companyNameMemberList) {
			this.companyNameMemberList = companyNameMemberList;
		}
	}

	/**
	 * Gson writes every field as a request key under its field name. Gson's default omits null
	 * strings, but the two int fields are always sent, as 0 when never set.
	 */
	public class RequestInfo {
		public String userToken;// 用户登录令牌
		public String memberId;// 会员ID
		public String searchType;// 1-动态；2-成员资料；3-交流群；4-活动
		public String keyword;// 搜索关键字
		public String activeType;// 5-根据会员订单编号；6-根据监护园区动物；7-根据公司简称
		public int rowsPerPage;// 每页显示记录数
		public int pageNum;// 页码
	}

	@Override
	public String requestUrl() {
		return ConstString.mWebAddress
				+ "/service/4_0_8/searchTimelineLoveActiveMemberOutlineActive.do";
	}

	@Override
	public JSONObject requestParams() {
		// The round trip through a JSON string converts RequestInfo into the JSONObject the Info
		// interface expects. If parsing fails, null is returned.
		Gson gson = new Gson();
		String jsonStr = gson.toJson(mRequestInfo);
		JSONObject json = null;
		try {
			json = new JSONObject(jsonStr);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	@Override
	public void responseData(JSONObject json) {
		try {
			mResult = json.getString("result");
			// There is no else branch, so on failure mResponseInfo keeps its prior value and no
			// server message is captured.
			if (mResult.equals("0")) {
				Gson gson = new Gson();
				// The whole response is parsed, so ResponseInfo.result also ends up holding the
				// result code.
				mResponseInfo = gson.fromJson(json.toString(),
						ResponseInfo.class);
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
	public void setRequestResult(String requestResult) {
		// Unlike the similar request classes, this overwrites mResult, letting a caller preset the
		// reported outcome.
		mResult = requestResult;
	}

	@Override
	public void getFromDb(JSONArray localMessages) {

	}

	@Override
	public String getMessage() {
		return message;
	}

	public ResponseInfo getResponseInfo() {
		return mResponseInfo;
	}

	public String getUserToken() {
		return mRequestInfo.userToken;
	}

	public void setUserToken(String userToken) {
		this.mRequestInfo.userToken = userToken;
	}

	public String getMemberId() {
		return mRequestInfo.memberId;
	}

	public void setMemberId(String memberId) {
		this.mRequestInfo.memberId = memberId;
	}

	public String getSearchType() {
		return mRequestInfo.searchType;
	}

	public void setSearchType(String serachType) {
		this.mRequestInfo.searchType = serachType;
	}

	public String getKeyword() {
		return mRequestInfo.keyword;
	}

	public void setKeyword(String keyword) {
		this.mRequestInfo.keyword = keyword;
	}

	public String getActiveType() {
		return mRequestInfo.activeType;
	}

	public void setActiveType(String activeType) {
		this.mRequestInfo.activeType = activeType;
	}

	public int getRowsPerPage() {
		return mRequestInfo.rowsPerPage;
	}

	public void setRowsPerPage(int rowsPerPage) {
		this.mRequestInfo.rowsPerPage = rowsPerPage;
	}

	public int getPageNum() {
		return mRequestInfo.pageNum;
	}

	public void setPageNum(int pageNum) {
		this.mRequestInfo.pageNum = pageNum;
	}
}
