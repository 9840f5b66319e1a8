/*
 * Request for the getUserCompanyList4Book.do endpoint whose only parameter is the user token; the
 * constructor fixes the url.
 */
package com.lanlatra.matchmake.common.bean.message;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

/**
 * 获取能申请预订的商家列表请求
 */
@EncryptRequest
public class GetUserCompanyList4BooktRequest extends IHttpRequest {

	@EncryptField
	private String userToken;

	public GetUserCompanyList4BooktRequest() {
		url = WebUrl.WEB_BASE_ADDRESS + "5_00_7/getUserCompanyList4Book.do";
	}

	public String getUserToken() {
		return userToken;
	}

	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}
}
