/*
 * Builds the request that sets a prepare price on one package. It uses the url fixed in the
 * constructor and sends the package id together with the new price.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class SetMatchmakerPackagePreparePriceRequest extends IHttpRequest {
	@EncryptField
	private String userToken;
	private String matchmakerPackageId;
	/**
	 * The price is held as a String and stored as given, so a value such as "99.50" keeps the
	 * caller's exact formatting. Nothing here parses or range-checks it.
	 */
	private String preparePrice;
	
	public SetMatchmakerPackagePreparePriceRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_0/setMatchmakerPackagePreparePrice.do";
    }
	public String getPreparePrice() {
		return preparePrice;
	}

	public void setPreparePrice(String preparePrice) {
		this.preparePrice = preparePrice;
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
}
