/*
 * Sends a new portrait URL for the user identified by the token to updatePortraitUrl.do. The
 * constructor sets the endpoint and the two setters fill the request.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class UpdatePortraitUrlRequest extends IHttpRequest {

    @EncryptField
    private String userToken;
    /**
     * Stored as given; nothing here checks that it is a well-formed URL.
     */
    private String portraitUrl;

    public UpdatePortraitUrlRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/updatePortraitUrl.do";
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }
}
