/*
 * Describes the call that loads one shop's details. The caller sets the token and the shop ID, and
 * the constructor fixes the endpoint.
 */
package com.lanlatra.matchmake.common.bean.hn.shop;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class GetMatchmakerShopRequest extends IHttpRequest {

    /**
     * Only the token carries EncryptField, and it can be set but not read back.
     */
    @EncryptField
    private String userToken;

    /**
     * No check is made here, so an unset shop ID stays null.
     */
    private String shopId;   //门店ID

    public GetMatchmakerShopRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_3/getMatchmakerShop.do";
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
