/*
 * Carries only the user token for the getMatchmakerAccountDetail.do call under the 5_10_0 segment.
 * The token is marked @EncryptField and is the only field this class declares.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class GetMatchmakerAccountDetailRequest extends IHttpRequest {
	@EncryptField
	private String userToken;

	public GetMatchmakerAccountDetailRequest() {
		url = WebUrl.WEB_BASE_ADDRESS + "5_10_0" + "/getMatchmakerAccountDetail.do";
	}

	public void setUserToken(final String userToken) {
		this.userToken = userToken;
	}
}
