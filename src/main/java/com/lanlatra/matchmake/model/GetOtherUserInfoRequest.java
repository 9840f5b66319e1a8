/*
 * Request for another user's profile. The constructor sets url to the base address plus the 5_11_6
 * getOtherUserInfo.do path, and setters supply the token and the target id.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class GetOtherUserInfoRequest extends IHttpRequest {

    public GetOtherUserInfoRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_11_6/getOtherUserInfo.do";
    }

    @EncryptField
    private String userToken;
    private String toUserId;

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }
}
