/*
 * Builds the request for the logged-in user's favorite shop list. The constructor fixes the
 * endpoint, and the only payload is the login token, which carries the @EncryptField marker.
 */
package com.lanlatra.matchmake.common.bean.hn.shop;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class QueryMatchmakerShopFavoriteListRequest extends IHttpRequest {
    /*
     * 用户登陆后的认证码
     */
    @EncryptField
    private String userToken;
    
    public QueryMatchmakerShopFavoriteListRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_3/queryMatchmakerShopFavoriteList.do";
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
    
}
