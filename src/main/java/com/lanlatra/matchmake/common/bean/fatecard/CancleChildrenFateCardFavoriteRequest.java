/*
 * Carries the parameters for cancelling a children fate card favorite. The constructor fixes the
 * endpoint address, and the setters fill the body fields. The class is marked @EncryptRequest, and
 * userToken is the only field marked @EncryptField, so the other three fields carry no such mark.
 */
package com.lanlatra.matchmake.common.bean.fatecard;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class CancleChildrenFateCardFavoriteRequest extends IHttpRequest {
	@EncryptField
	private String userToken;
	
	private String childrenFateCardId;
	private String type;
	
	private String childrenFateCardFavoriteId;
	
	public CancleChildrenFateCardFavoriteRequest() {
		// WEB_BASE_ADDRESS is joined straight to 5_00_9 with no separator added here, so any
		// separator before the segment has to come from the base address itself.
		url = WebUrl.WEB_BASE_ADDRESS + "5_00_9" + "/cancleChildrenFateCardFavorite.do";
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

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getChildrenFateCardFavoriteId() {
		return childrenFateCardFavoriteId;
	}

	public void setChildrenFateCardFavoriteId(String childrenFateCardFavoriteId) {
		this.childrenFateCardFavoriteId = childrenFateCardFavoriteId;
	}
}
