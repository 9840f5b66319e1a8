/*
 * Describes the call that removes a shop favorite. It carries both a shop ID and a favorite ID,
 * and the constructor fixes the endpoint.
 */
package com.lanlatra.matchmake.common.bean.hn.shop;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class DelMatchmakerShopFavoriteRequest extends IHttpRequest {
    /**
     * The token has a setter but no getter here, and it is the only field marked with
     * EncryptField.
     */
    @EncryptField
    private String userToken;

    /**
     * Both IDs are set independently, and nothing in this class requires either one or checks that
     * they agree; unset ones stay null.
     */
    private String shopId;   //门店ID
    private String shopFavoriteId;    // 门店收藏ID

    public DelMatchmakerShopFavoriteRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_3/delMatchmakerShopFavorite.do";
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

    public String getShopFavoriteId() {
        return shopFavoriteId;
    }

    public void setShopFavoriteId(String shopFavoriteId) {
        this.shopFavoriteId = shopFavoriteId;
    }
}
