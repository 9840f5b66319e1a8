/*
 * Request model for rebinding a user to a new mobile phone. The constructor fixes the url and
 * pre-fills userToken from the application's current token. Callers therefore normally set only
 * the other user id, the phone and the password, and calling setUserToken afterwards replaces the
 * pre-filled value.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

/**
 * 二次换绑时上传
 */
@EncryptRequest
public class RebindRequest extends IHttpRequest {

    @EncryptField
    private String userToken;

    /**
     * 当前用户ID
     */
    private String otherUserId;

    /**
     * 换绑后的手机号
     */
    private String mobilePhone;

    /**
     * 换绑密码
     */
    @EncryptField
    private String password;

    public RebindRequest() {
        this.url = WebUrl.WEB_BASE_ADDRESS + "5_12_5/rebind.do";
        // The token is read once at construction, so a later change to the application's token is
        // not reflected unless setUserToken is called.
        this.userToken = ZYApp.getInstance().getToken();
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setOtherUserId(String otherUserId) {
        this.otherUserId = otherUserId;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
