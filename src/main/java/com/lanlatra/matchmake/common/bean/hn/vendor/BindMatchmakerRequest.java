/*
 * Request bean naming a matchmakerId together with the caller's userToken; the constructor binds
 * it to the bindMatchmaker endpoint under WEB_BASE_ADDRESS.
 */
package com.lanlatra.matchmake.common.bean.hn.vendor;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class BindMatchmakerRequest extends IHttpRequest {
    @EncryptField
    private String userToken;
    private String matchmakerId;

    public BindMatchmakerRequest() {
        this.url = WebUrl.WEB_BASE_ADDRESS + "5_10_2/bindMatchmaker.do";
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getMatchmakerId() {
        return matchmakerId;
    }

    public void setMatchmakerId(String matchmakerId) {
        this.matchmakerId = matchmakerId;
    }
}
