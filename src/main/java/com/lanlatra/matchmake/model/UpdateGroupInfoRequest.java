/*
 * Builds the updateGroupInfo request. It carries two separate ids, groupId and userGroupId, beside
 * groupName, groupNickName and the session token, which is the only field marked @EncryptField.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class UpdateGroupInfoRequest extends IHttpRequest {

    /**
     * groupId and userGroupId are distinct parameters: setting one does not fill the other, and
     * any unset field stays null.
     */
    private String groupId;
    private String groupName;
    private String groupNickName;
    private String userGroupId;
    @EncryptField
    private String userToken;

    public UpdateGroupInfoRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/updateGroupInfo.do";
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupNickName(String groupNickName) {
        this.groupNickName = groupNickName;
    }

    public void setUserGroupId(String userGroupId) {
        this.userGroupId = userGroupId;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
