/*
 * Sends a bizId and a status to the authenticationType endpoint. It has no token field and no
 * @EncryptRequest tag.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;

public class AuthenticationTypeRequest extends IHttpRequest {

    private String bizId;
    private String status;

    public AuthenticationTypeRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/authenticationType.do";
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
