/*
 * Request to the 5_12_3 addUserGroup.do path, naming a fromUserId and a groupId alongside the user
 * token. The class and the token each carry both the utils.encrypt and the common.util.encrypt
 * annotations, so a check for either annotation type matches.
 */
package com.lanlatra.matchmake.common.bean.message;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@com.lanlatra.matchmake.utils.encrypt.EncryptRequest
@EncryptRequest
public class AddUserGroupRequest extends IHttpRequest {

    private String fromUserId;
    private String groupId;
    @com.lanlatra.matchmake.utils.encrypt.EncryptField
    @EncryptField
    private String userToken;

    public AddUserGroupRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_12_3/addUserGroup.do";
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
