/*
 * Request parameters for fetching the hobby list: a hobby version and the user's token, both
 * Strings with getters and setters.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class GetHobbyListRequest extends IHttpRequest {

    private String hobbyVersion;
    @EncryptField
    private String userToken;

    public String getHobbyVersion() {
        return hobbyVersion;
    }

    public void setHobbyVersion(String hobbyVersion) {
        this.hobbyVersion = hobbyVersion;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
