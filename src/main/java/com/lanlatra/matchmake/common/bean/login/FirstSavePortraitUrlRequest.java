/*
 * Request body for the firstSavePortraitUrl endpoint, carrying the user token and a portrait URL.
 * The class is marked for encrypted requests.
 */
package com.lanlatra.matchmake.common.bean.login;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class FirstSavePortraitUrlRequest extends IHttpRequest {
    /**
     * Only the token carries EncryptField; portraitUrl has no such mark.
     */
    @EncryptField
    private String userToken;

    private String portraitUrl;

    public FirstSavePortraitUrlRequest() {
        // The endpoint is fixed in the constructor by appending its path to
        // WebUrl.WEB_BASE_ADDRESS.
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_6/firstSavePortraitUrl.do";
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }
}
