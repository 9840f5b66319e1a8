/*
 * Request for another user's interest hobby list. The constructor sets url to the
 * getUserInterestHobbyList.do path under WEB_BASE_ADDRESS, and the caller sets the @EncryptField
 * token and the target toUserId.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class GetUserInterestHobbyListRequest extends IHttpRequest {

	@EncryptField
	private String userToken;

	private String toUserId;

	public GetUserInterestHobbyListRequest() {
		url = WebUrl.WEB_BASE_ADDRESS + "5_11_1/getUserInterestHobbyList.do";
	}

	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}

	public String getToUserId() {
		return toUserId;
	}

	public void setToUserId(String toUserId) {
		this.toUserId = toUserId;
	}
}
