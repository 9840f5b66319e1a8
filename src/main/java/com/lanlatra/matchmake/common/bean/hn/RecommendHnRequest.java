/*
 * Builds the request for the recommended public matchmaker list. The url is set in the
 * constructor, and a token is the only value sent.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class RecommendHnRequest extends IHttpRequest {
    public RecommendHnRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_11_4/getRecommendPublicMatchmakerList.do";
    }
    /**
     * This marked field is write-only: it has a setter but no getter.
     */
    @EncryptField
    private String userToken;

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
