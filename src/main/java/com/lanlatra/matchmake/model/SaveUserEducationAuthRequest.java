/*
 * Carries a user token, an edu value and a front photo for an education-auth save call; the
 * constructor fixes the url and every other value comes from setters.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class SaveUserEducationAuthRequest extends IHttpRequest {

    /**
     * Only the token is marked EncryptField; edu and the photo go unmarked.
     */
    @EncryptField
    private String userToken;

    private String edu;

    private String frontPhoto;

    public SaveUserEducationAuthRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_12_5/saveUserEducationAuth.do";
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getEdu() {
        return edu;
    }

    public void setEdu(String edu) {
        this.edu = edu;
    }

    public String getFrontPhoto() {
        return frontPhoto;
    }

    public void setFrontPhoto(String frontPhoto) {
        this.frontPhoto = frontPhoto;
    }

}
