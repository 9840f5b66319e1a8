/*
 * Request for the queryFriendCompanyListByMyId.do endpoint with paging and an isOwn switch. Paging
 * is set through two setters that each fill a pair of fields, so both naming styles carry the same
 * value.
 */
package com.lanlatra.matchmake.common.bean.message;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class QueryFriendCompanyListByMyIdRequest extends IHttpRequest {

	private static final String TAG = GetConcernUserListRequest.class
			.getSimpleName();

	private static final boolean DEBUG = true;

	@EncryptField
	private String userToken;
	private String pageNum;
	/**
	 * Has no accessor of its own; setPageNum keeps it equal to pageNum.
	 */
	private String pageNo;
	private String pageSize;
	private String rowsPerPage;

    //是否查询当前用户商家
    private String isOwn  = "";

	public QueryFriendCompanyListByMyIdRequest() {
		super();
		url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/queryFriendCompanyListByMyId.do";
	}

	public String getUserToken() {
		return userToken;
	}

	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}

	public String getPageNum() {
		return pageNum;
	}

	public void setPageNum(String pageNum) {
		this.pageNum = pageNum;
		// Mirrors the page number, so setPageNum("2") leaves pageNum and pageNo both "2".
		this.pageNo=pageNum;
	}

	public String getPageSize() {
		return pageSize;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
		// Mirrors the page size into rowsPerPage the same way.
		this.rowsPerPage=pageSize;
	}

    public String getIsOwn() {
        return isOwn;
    }

    public void setIsOwn(String isOwn) {
        this.isOwn = isOwn;
    }
}
