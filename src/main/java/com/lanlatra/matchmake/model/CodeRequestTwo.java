/*
 * Requests a verification code for a phone; with no @EncryptRequest, phone and type are sent
 * unencrypted.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;

public class CodeRequestTwo  extends IHttpRequest{
    private String phone;
    private String type;

    public CodeRequestTwo(){
        url = WebUrl.WEB_BASE_ADDRESS+"5_00_1/sendVerifyCode.do";
    }

    /**
     * This constructor is the only way to set phone and type, as the class has no setters; it
     * calls this() first so the URL is set.
     */
    public CodeRequestTwo(String phone,String type){
        this();
        this.phone = phone;
        this.type = type;
    }
}
