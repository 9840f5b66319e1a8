/*
 * Holds a portrait URL and user token for a request to the updatePortraitUrl.do endpoint; the
 * class carries @EncryptRequest, and only the token carries @EncryptField.
 */
package com.lanlatra.matchmake.ui.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class UpdatePortraitUrlRequest extends IHttpRequest {

    private String portraitUrl;
    @EncryptField
    private String userToken;

    public UpdatePortraitUrlRequest() {
        // The inherited url is fixed at construction, so every instance targets this endpoint.
        this.url = (WebUrl.WEB_BASE_ADDRESS + "5_00_1/updatePortraitUrl.do");
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }
}
