/*
 * Request for the deleteUserPic.do call. The constructor sets url under WebUrl.WEB_BASE_ADDRESS,
 * and the caller supplies the token and the picture ids.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class DeleteUserPicRequest extends IHttpRequest {

    public DeleteUserPicRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/deleteUserPic.do";
    }

    @EncryptField
    private String userToken;

    private String userPicIds;

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    /**
     * The singular accessor names read and write the plural userPicIds field, so one String
     * carries whatever ids the caller packs into it.
     */
    public String getUserPicId() {
        return userPicIds;
    }

    public void setUserPicId(String userPicId) {
        this.userPicIds = userPicId;
    }
}
