/*
 * Sends a new name and description for the group given by groupId to updateCompanyGroup.do, along
 * with the caller's token.
 */
package com.lanlatra.matchmake.common.bean.company;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@EncryptRequest
public class UpdateCompanyGroupRequest extends IHttpRequest {

    /**
     * Each of the three group fields is an independent String, and any left unset stays null; the
     * class itself gives null no special meaning.
     */
    private String groupDesc;
    private String groupId;
    private String groupName;
    @EncryptField
    private String userToken;

    public UpdateCompanyGroupRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/updateCompanyGroup.do";
    }

    public void setGroupDesc(String groupDesc) {
        this.groupDesc = groupDesc;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
