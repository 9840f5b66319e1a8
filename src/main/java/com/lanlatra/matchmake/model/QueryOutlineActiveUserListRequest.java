/*
 * Request model for an activity's user list filtered by agreement state, posting to the
 * wait-user-list endpoint. The constructor fixes the url, and callers set the token, activity id,
 * paging, the agree flag and a member-number filter. pageSize has no default here, so unlike the
 * agreed-user request it is 0 until setPageSize is called. pageNum is the only field with a
 * getter.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

/**
 * 圈子主查询是否同意人员列表
 */
@EncryptRequest
public class QueryOutlineActiveUserListRequest extends IHttpRequest {

	@EncryptField
	private String userToken;// 登录用户的userId

	/**
	 * 圈子里的主键ID
	 */
	private String outlineActiveId; // primary key 圈子id

	/**
	 * 页数
	 */
	private int pageNum; // 页数

	/**
	 * 每页显示的个数
	 */
	private int pageSize; // 每页显示的个数

	/**
	 * 是否同意
	 */
	private int agree; // 是否同意，同意或者等待同意
	
	private String memberNoOrActiveNumber;// 会员号
	
	public QueryOutlineActiveUserListRequest() {
		this.url = WebUrl.WEB_BASE_ADDRESS
				+ "5_12_5/queryOutlineActiveWaitUserList.do";
	}

	public void setMemberNoOrActiveNumber(String memberNoOrActiveNumber) {
		this.memberNoOrActiveNumber = memberNoOrActiveNumber;
	}

	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}

	public void setOutlineActiveId(String outlineActiveId) {
		this.outlineActiveId = outlineActiveId;
	}

	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	/**
	 * Stored as a plain int with no range check, so any value passes through unchanged.
	 */
	public void setAgree(int agree) {
		this.agree = agree;
	}
	
	public int getPageNum() {
		return pageNum;
	}
}
