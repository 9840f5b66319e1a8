/*
 * Builds the request for the getLoginThirdList endpoint. It carries a phone number beside the
 * session token; both are Strings, and only the token is marked @EncryptField.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class GetLoginThirdListRequest extends IHttpRequest {

    private String phone;
    @EncryptField
    private String userToken;

    public GetLoginThirdListRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_12_6/getLoginThirdList.do";
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
