/*
 * Request body for fetching one matchmaker shop's details. The constructor fixes the address, and
 * callers then set the token and the shop id through the setters.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class GetMatchmakerShopInfoRequest extends IHttpRequest {
    /**
     * Only this field carries EncryptField; shopId below has no such marker.
     */
    @EncryptField
    private String userToken;
    private String shopId;

    public GetMatchmakerShopInfoRequest() {
        // The relative path is joined straight onto the base address with no separator inserted.
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_2/getMatchmakerShopInfo.do";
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
