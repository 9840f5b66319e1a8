/*
 * Request for the addUserGroup.do path under WEB_BASE_ADDRESS, which the constructor sets as url.
 * The caller sets the token and the group id through their setters, and both can be read back
 * through getters.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class JoinGroupRequest extends IHttpRequest {

    @EncryptField
    private String userToken;
    private String huanXinGroupId;

    public JoinGroupRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_12_3/addUserGroup.do";
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getHuanXinGroupId() {
        return huanXinGroupId;
    }

    public void setHuanXinGroupId(String huanXinGroupId) {
        this.huanXinGroupId = huanXinGroupId;
    }
}
