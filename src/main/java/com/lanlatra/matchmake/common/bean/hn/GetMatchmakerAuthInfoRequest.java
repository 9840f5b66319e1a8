/*
 * Carries only the user token for the getPublicMatchmakerAuthInfo.do call, under the 5_11_4
 * segment like the application request. The matching response reports an audit status and an audit
 * record.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class GetMatchmakerAuthInfoRequest extends IHttpRequest {
	@EncryptField
	private String userToken;

	public GetMatchmakerAuthInfoRequest() {
		url = WebUrl.WEB_BASE_ADDRESS + "5_11_4" + "/getPublicMatchmakerAuthInfo.do";
	}

	public void setUserToken(final String userToken) {
		this.userToken = userToken;
	}
}
