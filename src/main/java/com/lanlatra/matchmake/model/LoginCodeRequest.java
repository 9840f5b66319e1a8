/*
 * Request to log in with a phone number and a verification code, with the constructor setting url
 * to login4VerifyCode.do under WEB_BASE_ADDRESS. Neither the class nor its fields carry an
 * @EncryptRequest or @EncryptField marker.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;

public class LoginCodeRequest extends IHttpRequest {
    private String phone;
    //登录验证码
    private String verifyCode;
    //是否创建环信标识 1:创建
    private Boolean isCreateHuanxin;
    //0：不是第三方登录
//1：微信登录
//2：QQ登录
//3：微博登录

    private int loginType;

    public LoginCodeRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_12_6/login4VerifyCode.do";
    }

    public String getPhone() {
        return phone;
    }

    public Boolean getIsCreateHuanxin() {
        return isCreateHuanxin;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Sets the boxed isCreateHuanxin field, read back through getIsCreateHuanxin. Until this is
     * called the getter returns null, and unboxing that null into a boolean throws
     * NullPointerException.
     */
    public void setCreateHuanxin(Boolean createHuanxin) {
        isCreateHuanxin = createHuanxin;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    /**
     * loginType stays 0 unless it is set here.
     */
    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }
}
