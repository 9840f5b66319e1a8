/*
 * Request for the active like-topic list. The constructor fixes url to the base address plus the
 * versioned getAllActiveLikeTopicList.do path.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class GetLikeTopicRequest extends IHttpRequest {

    public GetLikeTopicRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_12_5/getAllActiveLikeTopicList.do";
    }

    @EncryptField
    private String userToken;
    private String value;

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
