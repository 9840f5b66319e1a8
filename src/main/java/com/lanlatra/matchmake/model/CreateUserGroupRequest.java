/*
 * Requests creation of a user group. Its only field is the token, tagged @EncryptField, and the
 * constructor fixes the endpoint.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class CreateUserGroupRequest extends IHttpRequest {

    @EncryptField
    private String userToken;

    public CreateUserGroupRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_12_5/createUserGroup.do";
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
