/*
 * Builds the request that records a matchmaker click. The url is set in the constructor, and the
 * token is the only field.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class SaveMatchmakerClickRecordRequest extends IHttpRequest {
	public SaveMatchmakerClickRecordRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_4/saveMatchmakerClickRecord.do";
    }
	/**
	 * The field is declared after the constructor, but it has no initializer, so that placement
	 * changes nothing.
	 */
	@EncryptField
	private String userToken;
	
	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}

	public String getUserToken() {
		return userToken;
	}
}
