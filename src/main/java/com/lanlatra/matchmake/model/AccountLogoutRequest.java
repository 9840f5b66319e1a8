/*
 * Carries the parameters of an account logout call. The constructor fixes the endpoint under
 * WebUrl.WEB_BASE_ADDRESS and setters fill the description and the token; only the token is tagged
 * @EncryptField.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class AccountLogoutRequest extends IHttpRequest {

    private String logoutDescription;
    @EncryptField
    private String userToken;

    public AccountLogoutRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_12_6/accountLogout.do";
    }

    public void setLogoutDescription(String logoutDescription) {
        this.logoutDescription = logoutDescription;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
