/*
 * Request that binds a phone number to a third-party login, filled through its setters with
 * userToken, phone, loginType, verifyCode and code; the constructor fixes the endpoint url, and
 * only userToken is marked @EncryptField.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

/**
 * APP_第三方登录_绑定手机号
 */
@EncryptRequest
public class ThirdLoginBindingRequest extends IHttpRequest {

    @EncryptField
    private String userToken;
    private String phone;
    /**
     * Starts as "0", so a request whose setLoginType is never called still carries that value.
     */
    private String loginType = "0";
    private String verifyCode;
    /**
     * Kept apart from verifyCode; each has its own setter and getter, and neither value is checked
     * here.
     */
    private String code;

    /**
     * Endpoint path is appended to WebUrl.WEB_BASE_ADDRESS once, when the object is built.
     */
    public ThirdLoginBindingRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_12_6/thirdLoginBinding.do";
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * 0-微信
     * 1-QQ
     */
    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
