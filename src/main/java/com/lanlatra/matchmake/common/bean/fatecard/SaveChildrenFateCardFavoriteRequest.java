/*
 * Holds the parameters for adding a children fate card to the user's favorites. The constructor
 * fixes url to saveChildrenFateCardFavorite.do, and callers fill in the token and the card id.
 */
package com.lanlatra.matchmake.common.bean.fatecard;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class SaveChildrenFateCardFavoriteRequest extends IHttpRequest {
	@EncryptField
	private String userToken;
	/**
	 * Card to favorite. The cancel request carries a field with the same name next to its own
	 * favorite id and type.
	 */
	private String childrenFateCardId;
	
	public SaveChildrenFateCardFavoriteRequest() {
		url = WebUrl.WEB_BASE_ADDRESS + "5_00_9" + "/saveChildrenFateCardFavorite.do";
	}

	public String getUserToken() {
		return userToken;
	}

	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}

	public String getChildrenFateCardId() {
		return childrenFateCardId;
	}

	public void setChildrenFateCardId(String childrenFateCardId) {
		this.childrenFateCardId = childrenFateCardId;
	}
}
