/*
 * Request to add a user group for an outline active. The constructor fixes the url under
 * WebUrl.WEB_BASE_ADDRESS, and the class exposes setters only, with no getters.
 */
package com.lanlatra.matchmake.common.bean.active;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

// 5_00_2/addOutlineActiveUserGroup.do
@EncryptRequest
public class AddOutlineActiveUserGroupRequest extends IHttpRequest {
    /**
     * The token carries EncryptField; outlineActiveId has no such annotation.
     */
    @EncryptField
    private String userToken;
    private String outlineActiveId; //) – 活动ID

    public AddOutlineActiveUserGroupRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_2/addOutlineActiveUserGroup.do";
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setOutlineActiveId(String outlineActiveId) {
        this.outlineActiveId = outlineActiveId;
    }
}
