/*
 * Request for the relation between the current user and another user. The constructor sets url to
 * the getUserFocusRelation.do path under WEB_BASE_ADDRESS, and callers set both fields through
 * their setters before sending.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class GetUserFocusRelationRequest extends IHttpRequest {
    @EncryptField
    private String userToken;

    private String toUserId;

    public GetUserFocusRelationRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_3/getUserFocusRelation.do";
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }
}
