/*
 * Registration request carrying nickname, password, phone, sex and verification code. The
 * constructor fixes the endpoint on the inherited url field.
 */
package com.lanlatra.matchmake.common.bean.register;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@EncryptRequest
public class RegisterInfoRequest extends IHttpRequest {

    private String nickname;
    /**
     * The password, not a token, is the field marked with EncryptField; no userToken field exists
     * in this request.
     */
    @EncryptField
    private String password;
    private String phone;
    /**
     * sex is an int and stays 0 when setSex is never called.
     */
    private int sex;
    private String verifyCode;

    public RegisterInfoRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_6/registerInfo.do";
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

}
