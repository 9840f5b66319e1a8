/*
 * Holds a user token and a single hobby id as a string, both write-only through setters, with
 * EncryptField on the token alone.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class SaveUserHobbyListRequest extends IHttpRequest {

    @EncryptField
    private String userToken;

    private String hobbyId;

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setHobbyId(String hobbyId) {
        this.hobbyId = hobbyId;
    }

}
