/*
 * Fetches one group's details by a String groupId for a session token. The constructor fixes the
 * endpoint, and only the token is marked @EncryptField. The class has no getters.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class GetGroupInfoRequest extends IHttpRequest {

    private String groupId;
    @EncryptField
    private String userToken;

    public GetGroupInfoRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/getGroupInfo.do";
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
