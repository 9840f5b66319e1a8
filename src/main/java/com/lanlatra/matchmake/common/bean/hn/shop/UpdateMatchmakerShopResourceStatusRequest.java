/*
 * Builds the request that changes the status of one shop resource, named by
 * matchmakerShopResourceId, for the logged-in user. The status is a plain int and its values are
 * not checked here. Because it is a primitive, it defaults to 0 rather than null when setStatus is
 * never called. The token can be read back through getUserToken and carries @EncryptField.
 */
package com.lanlatra.matchmake.common.bean.hn.shop;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class UpdateMatchmakerShopResourceStatusRequest extends IHttpRequest{
    /*
     * 用户登陆后的认证码
     */
    @EncryptField
    private String userToken;
    
    /*
     * 商家资源ID
     */
    private String matchmakerShopResourceId;
    
    /*
     * 商家资源状态
     */
    private int status;
    
    public UpdateMatchmakerShopResourceStatusRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_3/updateMatchmakerShopResourceStatus.do";
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getMatchmakerShopResourceId() {
        return matchmakerShopResourceId;
    }

    public void setMatchmakerShopResourceId(String matchmakerShopResourceId) {
        this.matchmakerShopResourceId = matchmakerShopResourceId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
