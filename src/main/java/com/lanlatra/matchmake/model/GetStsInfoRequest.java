/*
 * Request carrying only a user token, marked @EncryptField. The token can be given only through
 * the one-argument constructor; the no-argument constructor leaves it null, and there is no
 * setter.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class GetStsInfoRequest extends IHttpRequest {

    @EncryptField
    private String userToken;

    public GetStsInfoRequest(String userToken) {
        this.userToken = userToken;
    }

    public GetStsInfoRequest() {
    }
}
