/*
 * Carries only the user token for the updateIsParentAccount.do call; the class declares no other
 * field.
 */
package com.lanlatra.matchmake.common.bean.fatecard;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class UpdateIsParentAccountRequest extends IHttpRequest {

	public UpdateIsParentAccountRequest() {
		url = WebUrl.WEB_BASE_ADDRESS + "5_00_9" + "/updateIsParentAccount.do";
	}

	/**
	 * Declared after the constructor, but it has no initialiser, so its place in the class changes
	 * nothing about construction.
	 */
	@EncryptField
	private String userToken;
	
	public String getUserToken() {
		return userToken;
	}

	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}
}
