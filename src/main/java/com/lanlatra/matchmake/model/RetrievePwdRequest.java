/*
 * Carries phone, verification code and password for a password-retrieval call; the no-argument
 * constructor fixes the url, and the three-argument constructor chains to it before storing the
 * values.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class RetrievePwdRequest extends IHttpRequest {

    private String phone;
    private String verifyCode;

    /**
     * Only the password is marked EncryptField; phone and verification code are not.
     */
    @EncryptField
    private String password;

    public RetrievePwdRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/retrievePassword.do";
    }

    /**
     * Argument order is phone, password, verifyCode, which differs from the field order, so
     * callers must not swap the last two.
     */
    public RetrievePwdRequest(String phone, String password, String verifyCode) {
        this();
        this.phone = phone;
        this.password = password;
        this.verifyCode = verifyCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public String getPassword() {
        return password;
    }
}
