/*
 * Request for the user's expanded info. The constructor sets url to the getUserExpandInfo.do path
 * under WEB_BASE_ADDRESS, and the only field callers set is the @EncryptField token.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class GetUserExpandInfoRequest extends IHttpRequest {

	@EncryptField
	private String userToken;

	
	public GetUserExpandInfoRequest() {
		url = WebUrl.WEB_BASE_ADDRESS + "5_10_8/getUserExpandInfo.do";
	}


	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}

}
