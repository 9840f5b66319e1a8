/*
 * Holds the phone, type and token for the delLoginThird endpoint set in the constructor. Only
 * userToken is tagged @EncryptField, and fields left unset stay null.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class DelLoginThirdRequest extends IHttpRequest {

    private String phone;
    private String type;
    @EncryptField
    private String userToken;

    public DelLoginThirdRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_12_6/delLoginThird.do";
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
