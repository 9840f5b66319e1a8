/*
 * Names a group member to remove by groupId, groupUserId and toHuanxinId, along with the token.
 * The constructor fixes the endpoint under WebUrl.WEB_BASE_ADDRESS. The fields have setters only,
 * and only userToken is tagged @EncryptField.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class DeleteUsersFromGroupRequest extends IHttpRequest {

    private String groupId;
    private String groupUserId;
    private String toHuanxinId;
    @EncryptField
    private String userToken;

    public DeleteUsersFromGroupRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/deleteUsersFromGroup.do";
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupUserId(String groupUserId) {
        this.groupUserId = groupUserId;
    }

    public void setToHuanxinId(String toHuanxinId) {
        this.toHuanxinId = toHuanxinId;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
