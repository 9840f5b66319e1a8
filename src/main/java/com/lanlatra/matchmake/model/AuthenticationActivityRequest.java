/*
 * Requests a verification token for real-name authentication and is prefilled with the logged-in
 * user's token.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

/**
 * 接口：5_12_1
 * <br/>
 * 参数字段：userToken
 * <br/>
 * userToken：默认取当前登录用户的token
 *
 */
@EncryptRequest
public class AuthenticationActivityRequest extends IHttpRequest {
    @EncryptField
    private String userToken;

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public AuthenticationActivityRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_12_1/getVerifyToken.do" ;
        // The token is read once, at construction, so a request built before login carries
        // whatever ZYApp returns at that moment; setUserToken can replace it.
        userToken = ZYApp.getInstance().getToken();
    }
}
