/*
 * Builds the request that saves packages to a shop, with the url fixed in the constructor. A
 * package can be given singly through packageId or as several ids joined into packageIds. Nothing
 * here requires either one to be set, or forbids setting both.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class SaveMatchmakerPackageRequest extends IHttpRequest{
	@EncryptField
	private String userToken;
	private String shopId;// 店铺ID
	private String packageId;// 相亲综合包ID
	/**
	 * The ids are comma-separated; for example, two packages go in as "12,15". The string is
	 * stored as given, so the caller does the joining.
	 */
	private String packageIds;// 相亲综合包id(多个),(","分格)

	public SaveMatchmakerPackageRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_0/saveMatchmakerPackage.do";
    }

	public String getPackageIds() {
		return packageIds;
	}

	public void setPackageIds(String packageIds) {
		this.packageIds = packageIds;
	}

	public String getPackageId() {
		return packageId;
	}

	public void setPackageId(String packageId) {
		this.packageId = packageId;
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
