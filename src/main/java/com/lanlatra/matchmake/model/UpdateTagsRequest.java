/*
 * Request for the updateTags.do endpoint. The constructor fixes the URL, and callers set a token
 * and one tags string.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class UpdateTagsRequest extends IHttpRequest {
    @EncryptField
    private String userToken;

    /**
     * All tags travel in this single String, and nothing here splits or checks its format.
     */
    private String tags;

    public UpdateTagsRequest() {
        super();
        this.url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/updateTags.do";
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }
}
