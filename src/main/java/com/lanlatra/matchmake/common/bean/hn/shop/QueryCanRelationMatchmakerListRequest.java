/*
 * Describes the call for matchmakers who can be linked to a package in a shop. The caller sets the
 * token, the shop ID and the package ID, and the constructor fixes the endpoint.
 */
package com.lanlatra.matchmake.common.bean.hn.shop;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class QueryCanRelationMatchmakerListRequest extends IHttpRequest {
    /**
     * The token can be set but not read here and is the only field marked with EncryptField.
     */
    @EncryptField
    private String userToken;

    /**
     * The shop and package IDs are independent and unchecked; an unset one stays null.
     */
    private String shopId;   //门店ID
    private String packageId; //套餐ID



    public QueryCanRelationMatchmakerListRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_2/queryCanRelationMatchmakerList.do";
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
