/*
 * Requests OCR information for real-name authentication; it differs from the verify-token request
 * only in its endpoint.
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
public class AuthenticationRequest extends IHttpRequest {
    @EncryptField
    private String userToken;

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public AuthenticationRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_12_1/getOCRInfo.do" ;
        // Captures the current user's token at construction; call setUserToken afterwards to send
        // a different one.
        userToken = ZYApp.getInstance().getToken();
    }
}
