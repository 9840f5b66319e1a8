/*
 * Describes the deleteUserPic call. The constructor sets the endpoint under
 * WebUrl.WEB_BASE_ADDRESS, and the caller identifies the picture by userPicId alongside userToken.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest()
public class DeleteUserPicRequest extends IHttpRequest {

    @EncryptField()
    private String userToken;

    // 删除征婚照
    private String userPicId;

    public DeleteUserPicRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/deleteUserPic.do";
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getUserPicId() {
        return userPicId;
    }

    /**
     * The id is stored as given; nothing here checks it for null or empty.
     */
    public void setUserPicId(String userPicId) {
        this.userPicId = userPicId;
    }
}
