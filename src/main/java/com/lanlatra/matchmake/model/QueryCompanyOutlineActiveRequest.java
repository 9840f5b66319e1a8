/*
 * Request model for a paged list of a company's outline activities. The constructor fixes the url,
 * and callers then set the token, company id, page number and page size. Only setters are
 * declared, and pageNum and pageSize stay 0 if they are never set.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class QueryCompanyOutlineActiveRequest extends IHttpRequest {

	@EncryptField
	private String userToken;// 登录用户的userId
	
	private String companyId;
	
	private int pageNum;// 页数
	
	private int pageSize;// 每页显示的个数
	
	public QueryCompanyOutlineActiveRequest() {
		this.url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/queryCompanyOutlineActive.do";
	}



	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}



	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}



	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}



	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

}
