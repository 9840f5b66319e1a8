/*
 * Holds the parameters for fetching one matchmaker's profile: the user token, marked
 * @EncryptField, and the matchmaker's user id. The constructor fixes url to getMatchmakerInfo.do
 * under the 5_10_5 segment.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class GetMatchmakerInfoRequest extends IHttpRequest {
	@EncryptField
	private String userToken;

	/**
	 * Id of the matchmaker to look up. It is a separate field from userToken and carries no
	 * encryption mark.
	 */
	private String matchmakerUserId;

	public GetMatchmakerInfoRequest() {
		url = WebUrl.WEB_BASE_ADDRESS + "5_10_5" + "/getMatchmakerInfo.do";
	}

	public void setUserToken(final String userToken) {
		this.userToken = userToken;
	}

	public String getUserToken() {
		return userToken;
	}

	public String getMatchmakerUserId() {
		return matchmakerUserId;
	}

	public void setMatchmakerUserId(final String matchmakerUserId) {
		this.matchmakerUserId = matchmakerUserId;
	}
}
