/*
 * Carries a user token and one front photo value for a car-auth save call whose url the
 * constructor fixes; both fields start null and are filled through setters.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class SaveUserCarAuthRequest extends IHttpRequest {

    /**
     * Only the token is marked EncryptField, not the photo.
     */
    @EncryptField
    private String userToken;

    private String frontPhoto;

    public SaveUserCarAuthRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_12_5/saveUserCarAuth.do";
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getFrontPhoto() {
        return frontPhoto;
    }

    public void setFrontPhoto(String frontPhoto) {
        this.frontPhoto = frontPhoto;
    }

}
