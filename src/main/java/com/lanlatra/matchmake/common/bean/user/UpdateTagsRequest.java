/*
 * Sends the user's tags to updateTags.do as one String, together with the token marked
 * @EncryptField. The constructor sets the endpoint.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class UpdateTagsRequest extends IHttpRequest {

    @EncryptField
    private String userToken;
    /**
     * A single String, so any joining of several tags happens outside this class and no format is
     * imposed here.
     */
    private String tags;

    public UpdateTagsRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/updateTags.do";
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

}
