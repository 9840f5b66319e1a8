/*
 * Extends RequestReponse with a single user token string, read and written through its plain
 * accessor pair.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.RequestReponse;

public class RegisterResponse extends RequestReponse {
    private String userToken;

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getUserToken() {
        return userToken;
    }
}
