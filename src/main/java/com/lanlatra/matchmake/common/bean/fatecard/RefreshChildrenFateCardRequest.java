/*
 * Holds the parameters for refreshing one children fate card: the user token, the only field
 * marked @EncryptField, and the card id. The constructor sets url to refreshChildrenFateCard.do
 * under the 5_00_9 segment, so each new instance already points at that endpoint.
 */
package com.lanlatra.matchmake.common.bean.fatecard;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class RefreshChildrenFateCardRequest extends IHttpRequest {
	@EncryptField
	private String userToken;
	private String fateCardId;

	public RefreshChildrenFateCardRequest() {
		url = WebUrl.WEB_BASE_ADDRESS + "5_00_9" + "/refreshChildrenFateCard.do";
	}

	public String getUserToken() {
		return userToken;
	}

	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}

	public String getFateCardId() {
		return fateCardId;
	}

	public void setFateCardId(String fateCardId) {
		this.fateCardId = fateCardId;
	}
}
