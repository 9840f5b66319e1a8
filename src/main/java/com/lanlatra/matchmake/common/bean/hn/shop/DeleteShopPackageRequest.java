/*
 * Describes the call that deletes a package from a shop. The caller sets the token, the package ID
 * and the shop ID, and the constructor fixes the endpoint.
 */
package com.lanlatra.matchmake.common.bean.hn.shop;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class DeleteShopPackageRequest extends IHttpRequest {
    /**
     * Setter only, no getter; this is the single field marked with EncryptField.
     */
    @EncryptField
    private String userToken;

    /**
     * The package and shop IDs are plain strings with no checks, so either can stay null if its
     * setter is never called.
     */
    private String packageId;
    private String shopId;

    public DeleteShopPackageRequest() {
        // Uses the 5_10_2 prefix, shared with the matchmaker-list and relation-list requests.
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_2/deleteShopPackage.do";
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

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }
}
