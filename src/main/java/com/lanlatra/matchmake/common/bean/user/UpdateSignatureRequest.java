/*
 * Posts the user's signature text to updateSignature.do. The constructor fixes the endpoint, and
 * the token and signature are supplied through setters.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class UpdateSignatureRequest extends IHttpRequest {

    @EncryptField
    private String userToken;
    /**
     * Null until setSignature is called; an empty string is stored as it is.
     */
    private String signature;

    public UpdateSignatureRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/updateSignature.do";
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
