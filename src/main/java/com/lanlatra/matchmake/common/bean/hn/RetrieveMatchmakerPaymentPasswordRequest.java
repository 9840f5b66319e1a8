/*
 * Holds a new payment password, a verification code and the userToken for
 * retrieveMatchmakerPaymentPassword; the constructor fixes the url.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@EncryptRequest
public class RetrieveMatchmakerPaymentPasswordRequest extends IHttpRequest {

    @EncryptField
    private String password;
    @EncryptField
    private String userToken;
    private String verifyCode;

    public RetrieveMatchmakerPaymentPasswordRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_0/retrieveMatchmakerPaymentPassword.do";
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

}
