/*
 * Builds the saveUserRealNameAuth request from three photo references, an identity number, a real
 * name and the session token. Only the token carries @EncryptField; the identity number and the
 * name are plain fields. The same photo and identity field names come back in
 * GetUserCarAuthInfoResponse.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class SaveUserRealNameAuthRequest extends IHttpRequest {

    private String backPhoto;
    private String frontPhoto;
    private String groupPhoto;
    private String identityNo;
    private String realName;
    @EncryptField
    private String userToken;

    /**
     * Fixes the endpoint only; every other field stays null until its setter runs.
     */
    public SaveUserRealNameAuthRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_11_1/saveUserRealNameAuth.do";
    }

    public void setBackPhoto(String backPhoto) {
        this.backPhoto = backPhoto;
    }

    public void setFrontPhoto(String frontPhoto) {
        this.frontPhoto = frontPhoto;
    }

    public void setGroupPhoto(String groupPhoto) {
        this.groupPhoto = groupPhoto;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
