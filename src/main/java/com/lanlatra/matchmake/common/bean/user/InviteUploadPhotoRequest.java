/*
 * Request inviting another user to upload a photo: the constructor fixes url to WEB_BASE_ADDRESS
 * plus 5_00_1/inviteUploadPhoto.do, and setters fill in the token and the other user's ids.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class InviteUploadPhotoRequest extends IHttpRequest {
    @EncryptField private String userToken;                    // 用户token
    /**
     * Both target ids are sent without the EncryptField mark and stay null until their setters
     * run.
     */
    private String theUserId;
    private String theHuanXinId;
    public InviteUploadPhotoRequest(){
        url= WebUrl.WEB_BASE_ADDRESS+"5_00_1/inviteUploadPhoto.do";
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setTheUserId(String theUserId) {
        this.theUserId = theUserId;
    }

    public void setTheHuanXinId(String theHuanXinId) {
        this.theHuanXinId = theHuanXinId;
    }
}
