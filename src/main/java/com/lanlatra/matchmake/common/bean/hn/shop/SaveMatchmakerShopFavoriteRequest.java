/*
 * Builds the request that adds a shop to the logged-in user's favorites. The constructor fixes the
 * endpoint, and a caller sets the token and the shop ID before sending. Only userToken carries
 * @EncryptField, so shopId has no such marker.
 */
package com.lanlatra.matchmake.common.bean.hn.shop;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class SaveMatchmakerShopFavoriteRequest extends IHttpRequest {
    /*
     * 用户登陆后的认证码
     */
    @EncryptField
    private String userToken;
    
    /*
     * 商家ID
     */
    private String shopId;
    
    public SaveMatchmakerShopFavoriteRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_3/saveMatchmakerShopFavorite.do";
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
