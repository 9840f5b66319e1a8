/*
 * Request to add members to a group at the 5_11_2 addMembersToGroup.do path. friendIds and
 * huanxinIds are each a single String, so several members have to be joined by the caller. The two
 * are set separately, and nothing here checks that they line up.
 */
package com.lanlatra.matchmake.common.bean.message;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@EncryptRequest
public class AddMembersToGroupRequest extends IHttpRequest {

    private String friendIds;
    private String groupId;
    private String huanxinIds;
    @EncryptField
    private String userToken;

    public AddMembersToGroupRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_11_2/addMembersToGroup.do";
    }

    public void setFriendIds(String friendIds) {
        this.friendIds = friendIds;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setHuanxinIds(String huanxinIds) {
        this.huanxinIds = huanxinIds;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
