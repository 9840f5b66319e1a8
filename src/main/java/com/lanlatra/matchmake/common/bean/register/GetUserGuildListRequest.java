/*
 * Request object whose constructor sets the inherited url to the getUserGuildList.do path under
 * WebUrl.WEB_BASE_ADDRESS. The caller then sets the user token, the only field carrying the
 * EncryptField annotation.
 */
package com.lanlatra.matchmake.common.bean.register;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

/**
 * 获取用户引导信息请求
 */
@EncryptRequest
public class GetUserGuildListRequest extends IHttpRequest {
	
	@EncryptField
	private String userToken;

	public GetUserGuildListRequest() {
		url = WebUrl.WEB_BASE_ADDRESS + "5_10_6/getUserGuildList.do";
	}

	public String getUserToken() {
		return userToken;
	}

	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}
	

}
