/*
 * Sends a phone number and the verification code entered for it to checkVerifyCode.do, together
 * with the user token.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@EncryptRequest
public class CheckVerifyCodeRequest extends IHttpRequest {

    private String phone;
    /**
     * The token is tagged with EncryptField, while phone and verifyCode are not.
     */
    @EncryptField
    private String userToken;
    /**
     * Kept as a String, so any leading zeros in the code stay as typed.
     */
    private String verifyCode;

    public CheckVerifyCodeRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_0/checkVerifyCode.do";
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

}
