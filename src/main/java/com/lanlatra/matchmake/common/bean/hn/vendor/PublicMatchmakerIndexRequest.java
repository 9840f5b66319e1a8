/*
 * Request bean whose only payload is the userToken, marked @EncryptField; the constructor binds it
 * to the publicMatchmakerIndex endpoint under WEB_BASE_ADDRESS, and the inherited url is the only
 * other state it sets.
 */
package com.lanlatra.matchmake.common.bean.hn.vendor;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class PublicMatchmakerIndexRequest extends IHttpRequest {
    @EncryptField
    private String userToken;

    public PublicMatchmakerIndexRequest() {
        this.url = WebUrl.WEB_BASE_ADDRESS + "5_11_4/publicMatchmakerIndex.do";
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
