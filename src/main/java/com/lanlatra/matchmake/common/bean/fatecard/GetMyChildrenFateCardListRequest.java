/*
 * Holds the parameters for a paged fetch of the user's own children fate cards. The constructor
 * fixes the url, and callers set the token and the paging values.
 */
package com.lanlatra.matchmake.common.bean.fatecard;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class GetMyChildrenFateCardListRequest extends IHttpRequest {
	@EncryptField
	private String userToken;
	/**
	 * Paging values are kept as strings, so the caller formats the numbers itself, for example "1"
	 * and "20".
	 */
	private String pageNum;
	private String pageSize;

	public GetMyChildrenFateCardListRequest() {
		url = WebUrl.WEB_BASE_ADDRESS + "5_00_9" + "/getMyChildrenFateCardList.do";
	}

	public String getUserToken() {
		return userToken;
	}

	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}

	public void setPageNum(String pageNum) {
		this.pageNum = pageNum;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}
}
