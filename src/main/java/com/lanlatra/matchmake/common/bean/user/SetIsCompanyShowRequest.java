/*
 * Request object that sends a user token and an isCompanyShow flag to the setIsCompanyShow.do
 * endpoint. The constructor fixes the target URL, and callers fill both fields through the setters
 * before passing the object on as an IHttpRequest.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class SetIsCompanyShowRequest extends IHttpRequest {

    @EncryptField
    private String userToken;
    /**
     * Kept as a String, so the flag is passed through as text and is not checked here.
     */
    private String isCompanyShow;

    public SetIsCompanyShowRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_6/setIsCompanyShow.do";
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getIsCompanyShow() {
        return isCompanyShow;
    }

    public void setIsCompanyShow(String isCompanyShow) {
        this.isCompanyShow = isCompanyShow;
    }
}
