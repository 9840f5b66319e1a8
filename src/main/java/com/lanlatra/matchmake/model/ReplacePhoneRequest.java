/*
 * Builds the replacePhone request from a phone number, a verifyCode, a type string and the session
 * token. Only the token is marked @EncryptField.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class ReplacePhoneRequest extends IHttpRequest {

    private String phone;
    @EncryptField
    private String userToken;
    private String verifyCode;
    /**
     * type is a String, so any value is passed through without a check here.
     */
    private String type;

    public ReplacePhoneRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_11_5/replacePhone.do";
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

    public void setType(String type) {
        this.type = type;
    }

}
