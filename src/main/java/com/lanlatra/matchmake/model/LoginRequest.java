/*
 * Password login request in which phone is a plain field and password is the one @EncryptField
 * field. Both constructors set url to login.do under WEB_BASE_ADDRESS; the two-argument one also
 * fills phone, password and loginType. isCreateHuanxin starts at "0" unless its setter is called.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class LoginRequest extends IHttpRequest {
    @EncryptField
    private String password;
    private String phone;
    //0：不是第三方登录
//1：微信登录
//2：QQ登录
//3：微博登录
    private int loginType;
    //是否创建环信标识 0:不创建，1:创建
    private String isCreateHuanxin = "0";

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public LoginRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/login.do";
    }

    public LoginRequest(String phone, String password) {
        // Runs the no-argument constructor first so url is set before the fields. loginType is
        // then copied from ZYApp.getInstance().getLoginIdentify() at construction, so a later
        // setLoginType call overrides it.
        this();
        this.password = password;
        this.phone = phone;
        loginType = ZYApp.getInstance().getLoginIdentify();
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setIsCreateHuanxin(String isCreateHuanxin) {
        this.isCreateHuanxin = isCreateHuanxin;
    }

    public String getPhone() {
        return phone;
    }

}
