/*
 * Holds the parameters for deleting one matchmaker resource, named by the generic id field,
 * together with the user token, which alone is marked @EncryptField. The constructor sets url to
 * deletePublicMatchmakerResource.do under the 5_11_4 segment.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class DeleteMatchmakerResourceRequest extends IHttpRequest {
	@EncryptField
	private String userToken;

	private String id;

	public DeleteMatchmakerResourceRequest() {
		url = WebUrl.WEB_BASE_ADDRESS + "5_11_4" + "/deletePublicMatchmakerResource.do";
	}

	public void setUserToken(final String userToken) {
		this.userToken = userToken;
	}

	public String getUserToken() {
		return userToken;
	}

	public String getId() {
		return id;
	}

	public void setId(final String id) {
		this.id = id;
	}
}
