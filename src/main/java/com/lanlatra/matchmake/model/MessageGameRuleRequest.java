/*
 * Request model for the game-rule endpoint. The constructor fixes the inherited url to the web
 * base address plus a fixed path, and the caller supplies only the user token.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class MessageGameRuleRequest extends IHttpRequest {

	@EncryptField
	private String userToken;
	
	public MessageGameRuleRequest 	() {
		this.url = WebUrl.WEB_BASE_ADDRESS + "5_11_2/getTrueQuestionRule.do";
	}

	public String getUserToken() {
		return userToken;
	}

	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}
	
}
