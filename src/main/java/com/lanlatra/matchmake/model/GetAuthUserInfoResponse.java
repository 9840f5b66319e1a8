/*
 * Reply holding one AuthUserInfoBean for a company user.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.AuthUserInfoBean;
import com.lanlatra.matchmake.bean.RequestReponse;

public class GetAuthUserInfoResponse extends RequestReponse {

    /**
     * This field is public, so it can be read directly or through getAuthCompanyUserInfo with the
     * same result.
     */
    public AuthUserInfoBean authCompanyUserInfo;

    public AuthUserInfoBean getAuthCompanyUserInfo() {
        return authCompanyUserInfo;
    }
}
