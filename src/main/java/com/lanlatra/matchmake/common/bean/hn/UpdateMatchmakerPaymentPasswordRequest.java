/*
 * Holds the old and new payment passwords and the userToken for updateMatchmakerPaymentPassword;
 * the constructor fixes the url and the setters fill each field.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@EncryptRequest
public class UpdateMatchmakerPaymentPasswordRequest extends IHttpRequest {

    @EncryptField
    private String newPassword;
    @EncryptField
    private String oldPassword;
    @EncryptField
    private String userToken;

    public UpdateMatchmakerPaymentPasswordRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_0/updateMatchmakerPaymentPassword.do";
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
