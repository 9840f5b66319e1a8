/*
 * Request for the unBindrelationChildren endpoint, carrying a token and a userChildrenId. Unlike
 * the agree and cancel requests, both fields also have getters, so the values can be read back
 * after they are set. Only the token is marked @EncryptField.
 */
package com.lanlatra.matchmake.common.bean.children;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

/**
 * 申请解绑帐号
 *
 */
@EncryptRequest
public class UnBindrelationChildrenRequest extends IHttpRequest {

    private @EncryptField String userToken;
    private String userChildrenId;


    /**
     * Fixes the endpoint; the id is filled later through setUserChildrenId.
     */
    public UnBindrelationChildrenRequest(){
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_2/unBindrelationChildren.do";
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getUserChildrenId() {
        return userChildrenId;
    }

    public void setUserChildrenId(String userChildrenId) {
        this.userChildrenId = userChildrenId;
    }
}
