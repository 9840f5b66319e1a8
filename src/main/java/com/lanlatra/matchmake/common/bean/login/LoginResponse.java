/*
 * Login response exposing a user token and a list of Android URL strings; both are read-only and
 * stay null unless filled from outside this class.
 */
package com.lanlatra.matchmake.common.bean.login;

import com.lanlatra.matchmake.bean.RequestReponse;

import java.util.List;

public class LoginResponse extends RequestReponse {

    private String userToken;
    private List<String> androidUrlList;

    public LoginResponse() {
    }

    public String getUserToken() {
        return userToken;
    }

    public List<String> getAndroidUrlList() {
        return androidUrlList;
    }

}
