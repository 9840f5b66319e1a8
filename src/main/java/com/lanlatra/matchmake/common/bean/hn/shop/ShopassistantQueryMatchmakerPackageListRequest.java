/*
 * Builds the request for the matchmaker packages of one shop, sent with the logged-in user's token
 * and the shopId. The constructor fixes the endpoint under the 5_10_2 path. Only userToken carries
 * @EncryptField, and both fields start null.
 */
package com.lanlatra.matchmake.common.bean.hn.shop;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class ShopassistantQueryMatchmakerPackageListRequest extends IHttpRequest {
    /*
     * 用户登陆后的认证码
     */
    @EncryptField
    private String userToken;
    
    /*
     * 商家ID
     */
    private String shopId;
    
    public ShopassistantQueryMatchmakerPackageListRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_2/shopassistantQueryMatchmakerPackageList.do";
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
