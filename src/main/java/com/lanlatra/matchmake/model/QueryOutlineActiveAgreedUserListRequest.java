/*
 * Request model for the list of users already agreed into an activity. After construction fixes
 * the url, the caller sets the token, sex, activity id and paging, and can also set a
 * member-number-or-activity-number filter. Every field has a getter and a setter. pageSize starts
 * at 10, so a request whose size is never set asks for ten rows per page, while pageNum starts at
 * 0.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

/***
 * 查询活动已同意的人员列表
 */
@EncryptRequest
public class QueryOutlineActiveAgreedUserListRequest extends IHttpRequest {

	@EncryptField
	private String userToken;// 登录用户的userId

	/**
	 * Stays 0 unless setSex is called, because an int field has no unset state.
	 */
	private int sex; // 性別，必填参数
	/**
	 * Left null unless setMemberNoOrActiveNumber is called.
	 */
	private String memberNoOrActiveNumber;
	/**
	 * 圈子里的主键ID
	 */
	private String outlineActiveId; // primary key 活动id

	/**
	 * 页数
	 */
	private int pageNum; // 页数

	/**
	 * 每页显示的个数
	 */
	private int pageSize = 10; // 每页显示的个数

	/***
	 * 构造方法
	 */
	public QueryOutlineActiveAgreedUserListRequest() {
		this.url = WebUrl.WEB_BASE_ADDRESS
				+ "5_12_5/queryOutlineActiveAgreedUserList.do";
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}

	public String getUserToken() {
		return userToken;
	}

	/*
	 * set方法,封装数据
	 */
	public void setOutlineActiveId(String outlineActiveId) {
		this.outlineActiveId = outlineActiveId;
	}

	public String getOutlineActiveId() {
		return outlineActiveId;
	}

	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getPageNum() {
		return pageNum;
	}

	public int getPageSize() {
		return pageSize;
	}

	public String getMemberNoOrActiveNumber() {
		return memberNoOrActiveNumber;
	}

	public void setMemberNoOrActiveNumber(String memberNoOrActiveNumber) {
		this.memberNoOrActiveNumber = memberNoOrActiveNumber;
	}

}
