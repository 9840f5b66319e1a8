/*
 * Builds the body of a registration call: the no-argument constructor fixes the target url under
 * WebUrl.WEB_BASE_ADDRESS, and the four-argument constructor chains to it before storing phone,
 * verification code, nickname and sex. loginType and code are set separately afterwards through
 * their setters, and none of the fields carries EncryptField.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class RegisterRequest extends IHttpRequest {

    private String phone;

    private String verifyCode;

    /**
     * Stays "0" unless setLoginType is called.
     */
    private String loginType = "0";

    private String code;

    private int sex;

    private String nickname;

    public RegisterRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_12_7/register.do";
    }

    public RegisterRequest(String phone, String verifyCode, String nickName, int sex) {
        // Calls this() first so url is assigned before the field values are stored.
        this();
        this.phone = phone;
        this.verifyCode = verifyCode;
        this.nickname = nickName;
        this.sex = sex;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getSex() {
        return sex;
    }

    public String getPhone() {
        return phone;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getNickname() {
        return nickname;
    }

}
