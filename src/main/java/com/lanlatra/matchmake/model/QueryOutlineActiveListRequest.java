/*
 * Request model for the activity list visible to the current user. The constructor fixes the url,
 * and the caller then sets the token, identity type, region codes, start date, paging and the
 * optional coordinates. All nine fields have setters, but only pageNum, identityType and the two
 * coordinates have getters. String fields stay null and int fields stay 0 until they are set.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

/**
 * 查询当前人可见的圈子列表
 */
@EncryptRequest
public class QueryOutlineActiveListRequest extends IHttpRequest {

	@EncryptField
	private String userToken;// 登录用户的userId

	/**
	 * 身份(1、BOSS 2、VIP 3、金牌蜂蜜)
	 */
	private String identityType;

	/**
	 * 省(非必填)
	 */
	private String provinceCode;

	/**
	 * 市(必填)
	 */
	private String cityCode;

	/**
	 * 圈子开始时间(yyyy-MM-dd)
	 */
	private String startTime;

	/*
	 * 3、分页使用：
	 * 不传递pageNum参数或pageNum为1时，获得活动列表前marqueeAdvertiseList条数据，和前listAdvertiseList条数据。pageNum参数不为1时，页面不滑动则不需要掉此接口。
	 */
	/***
	 * 页数
	 */
	private int pageNum;

	/***
	 * 每页显示的个数
	 */
	private int pageSize;

	/**
	 * 经度(非必填)
	 */
	private String longitude;

	/**
	 * The latitude field is declared below these accessors, which Java allows because methods may
	 * use a field declared later in the class.
	 */
	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	/**
	 * 纬度(非必填)
	 */
	private String latitude;

	public QueryOutlineActiveListRequest() {
		this.url = WebUrl.WEB_BASE_ADDRESS
				+ "5_12_5/queryOutlineActiveList.do";
	}

	public int getPageNum() {
		return pageNum;
	}

	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}

	/**
	 * identityType is held as a string, so its codes are passed as text such as "1".
	 */
	public String getIdentityType() {
		return identityType;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setIdentityType(String identityType) {
		this.identityType = identityType;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

}
