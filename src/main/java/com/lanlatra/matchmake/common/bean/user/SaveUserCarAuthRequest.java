/*
 * Request saving a user's car authentication: the constructor aims url at WEB_BASE_ADDRESS plus
 * 5_11_1/saveUserCarAuth.do, and the caller supplies the token and a front photo string.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class SaveUserCarAuthRequest extends IHttpRequest {
    @EncryptField private String userToken;    // 用户token
    public SaveUserCarAuthRequest(){
        url= WebUrl.WEB_BASE_ADDRESS+"5_11_1/saveUserCarAuth.do";
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getUserToken() {
        return userToken;
    }


    /**
     * Declared after the token accessors but part of the same request; it carries no mark and
     * stays null until setFrontPhoto runs.
     */
    private String frontPhoto;

    public String getFrontPhoto() {
        return frontPhoto;
    }

    public void setFrontPhoto(String frontPhoto) {
        this.frontPhoto = frontPhoto;
    }
}
