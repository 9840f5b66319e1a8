/*
 * Describes the call for a public matchmaker's account info. The constructor sets the endpoint,
 * and the only input is the user token.
 */
package com.lanlatra.matchmake.common.bean.hn.matchmaker;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class GetPublicMatchmakerAccountInfoRequest extends IHttpRequest {
    /**
     * Has a setter but no getter, so the token can be written but not read back through this
     * class.
     */
    @EncryptField
    private String  userToken;


    public GetPublicMatchmakerAccountInfoRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_11_4/getPublicMatchmakerAccountInfo.do";
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
