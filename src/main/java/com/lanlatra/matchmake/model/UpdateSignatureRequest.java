/*
 * Request that sends a new signature text for the user identified by userToken, the only field
 * marked @EncryptField.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class UpdateSignatureRequest extends IHttpRequest {

    /**
     * 用户令牌
     */
    @EncryptField
    private String userToken;

    private String signature;

    /**
     * Endpoint is built here from WebUrl.WEB_BASE_ADDRESS and this path.
     */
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
