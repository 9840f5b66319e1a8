/*
 * Request for the findGroupPartyList.do path under WEB_BASE_ADDRESS, which the constructor sets as
 * url. Before sending, the caller supplies the user token, the one @EncryptField field.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class GroupsRequest extends IHttpRequest {

    @EncryptField
    private String userToken;

    public GroupsRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_12_3/findGroupPartyList.do";
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
