/*
 * Request model for a page of notices. Callers set the token and paging values after construction,
 * and the constructor, placed last in the class, fixes the url.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

/**
 * 帖儿活动公告列表
 */
@EncryptRequest
public class QueryNoticeForPageRequest extends IHttpRequest {
	@EncryptField
	private String userToken;
	/**
	 * Paging is sent as strings here, unlike the int pageNum and pageSize of the other list
	 * requests, so a first page of ten rows is set as "1" and "10".
	 */
	private String pageNo;// ： 页数
	private String rowsPerPage;// ： 每页显示的个数

	public String getUserToken() {
		return userToken;
	}

	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}

	public String getPageNo() {
		return pageNo;
	}

	public void setPageNo(String pageNo) {
		this.pageNo = pageNo;
	}

	public String getRowsPerPage() {
		return rowsPerPage;
	}

	public void setRowsPerPage(String rowsPerPage) {
		this.rowsPerPage = rowsPerPage;
	}

	public QueryNoticeForPageRequest() {
		this.url = WebUrl.WEB_BASE_ADDRESS + "5_12_5/queryNoticeForPage.do";
	}

}
