/*
 * Request for a code sent to a phone, with no encryption markers on the class or its fields. Both
 * constructors set the same endpoint, and phone and type can be passed at construction or through
 * setters.
 */
package com.lanlatra.matchmake.common.bean.register;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;

public class CodeInfoRequest extends IHttpRequest {

    private String phone;
    private String type;

    public CodeInfoRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_6/codeInfo.do";
    }

    /**
     * This constructor repeats the url assignment instead of calling the no-argument one, so
     * changing the endpoint means editing both lines.
     */
    public CodeInfoRequest(String phone, String type) {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_6/codeInfo.do";
        this.phone = phone;
        this.type = type;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(String type) {
        this.type = type;
    }

}
