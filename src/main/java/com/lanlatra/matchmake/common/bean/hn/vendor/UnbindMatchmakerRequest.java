/*
 * Request bean for the unbindMatchmaker endpoint, shaped like BindMatchmakerRequest: a userToken
 * plus a matchmakerId, with the url set once by the constructor.
 */
package com.lanlatra.matchmake.common.bean.hn.vendor;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class UnbindMatchmakerRequest extends IHttpRequest {
    @EncryptField
    private String userToken;

    /**
     * Unlike userToken, this field has no annotation, and it is not checked for null or empty; a
     * missing id stays null.
     */
    private String matchmakerId;

    public UnbindMatchmakerRequest() {
        this.url = WebUrl.WEB_BASE_ADDRESS + "5_10_2/unbindMatchmaker.do";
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
