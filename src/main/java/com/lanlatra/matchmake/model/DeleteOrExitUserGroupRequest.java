/*
 * Names a group by groupId and userGroupId for the deleteOrExitUserGroup endpoint, along with the
 * token. Both ids are kept exactly as set, and only userToken is tagged @EncryptField.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class DeleteOrExitUserGroupRequest extends IHttpRequest {

    private String groupId;
    private String userGroupId;
    @EncryptField
    private String userToken;

    public DeleteOrExitUserGroupRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/deleteOrExitUserGroup.do";
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setUserGroupId(String userGroupId) {
        this.userGroupId = userGroupId;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
