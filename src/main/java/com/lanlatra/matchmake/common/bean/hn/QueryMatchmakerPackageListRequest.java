/*
 * Builds the request for the shopkeeper package-list query. The constructor sets the url under
 * WebUrl.WEB_BASE_ADDRESS, and the caller supplies the token and the shop id.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class QueryMatchmakerPackageListRequest extends IHttpRequest {
	@EncryptField
	private String userToken;
	
	private String shopId;
	
	public QueryMatchmakerPackageListRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_2/shopkeeperQueryMatchmakerPackageList.do";
    }

	public String getUserToken() {
		return userToken;
	}

	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}
}
