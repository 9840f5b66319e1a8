/*
 * Request for another user's info, with url set in the constructor to the getOtherUserInfo.do path
 * under WEB_BASE_ADDRESS. The caller sets the @EncryptField token and toUserId, and both fields
 * have setters only.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class InStepRequest extends IHttpRequest {

    @EncryptField
    private String userToken;
    private String toUserId;


    public InStepRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_11_6/getOtherUserInfo.do";
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

}
