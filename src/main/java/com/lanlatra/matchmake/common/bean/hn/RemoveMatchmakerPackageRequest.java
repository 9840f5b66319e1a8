/*
 * Builds the request that removes a package from a shop. The constructor fixes the url under
 * WebUrl.WEB_BASE_ADDRESS, and the shop id and package id together name the link to drop.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class RemoveMatchmakerPackageRequest extends IHttpRequest{
	@EncryptField
	private String userToken;
	private String shopId;// 店铺ID
	private String matchmakerPackageId;// 相亲综合包ID

	public RemoveMatchmakerPackageRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_0/removeMatchmakerPackage.do";
    }

	public String getMatchmakerPackageId() {
		return matchmakerPackageId;
	}

	public void setMatchmakerPackageId(String matchmakerPackageId) {
		this.matchmakerPackageId = matchmakerPackageId;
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
