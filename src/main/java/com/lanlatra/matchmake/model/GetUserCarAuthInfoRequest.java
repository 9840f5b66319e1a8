/*
 * Builds the getUserCarAuthInfo request from an int type and the session token; the token is the
 * only @EncryptField.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class GetUserCarAuthInfoRequest extends IHttpRequest {

    /**
     * Stays 0, the int default, if setType is never called.
     */
    private int type;
    @EncryptField
    private String userToken;

    public GetUserCarAuthInfoRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_12_5/getUserCarAuthInfo.do";
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
