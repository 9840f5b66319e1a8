/*
 * Request model carrying only the user token, the field marked @EncryptField, which is set through
 * its one setter.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class GetUserHobbyListRequest extends IHttpRequest {

	@EncryptField
	private String userToken;



	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}

}
