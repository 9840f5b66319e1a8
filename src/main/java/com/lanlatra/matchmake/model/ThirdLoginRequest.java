/*
 * Request for a third-party login holding loginType and code from its setters; the class is marked
 * @EncryptRequest, but none of its fields carries @EncryptField.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

/**
 * APP_第三方登录
 */
@EncryptRequest
public class ThirdLoginRequest extends IHttpRequest {

    private String loginType; //登陆类型 0-微信 1-QQ

    /**
     * This class has no setter for it, so getIsCreateHuanxin returns "0" unless something outside
     * these methods writes the field.
     */
    private String isCreateHuanxin = "0";//是否创建环信账号 是否创建环信账号(如果该字段为1很会创建环信账号),其他数字或者不传则不创建

    private String code;//登陆code

    /**
     * Endpoint is fixed at construction from WebUrl.WEB_BASE_ADDRESS plus this path.
     */
    public ThirdLoginRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_12_6/thirdLogin.do";
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getIsCreateHuanxin() {
        return isCreateHuanxin;
    }

    public String getCode() {
        return code;
    }
}
