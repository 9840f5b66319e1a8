/*
 * Same fields as the matchmaker variant, a password and a userToken, but the constructor points
 * the url at initPublicMatchmakerPaymentPassword instead.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@EncryptRequest
public class InitPublicMatchmakerPaymentPasswordRequest extends IHttpRequest {

    @EncryptField
    private String password;
    @EncryptField
    private String userToken;

    public InitPublicMatchmakerPaymentPasswordRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_0/initPublicMatchmakerPaymentPassword.do";
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
