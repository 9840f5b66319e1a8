/*
 * Built like AgreeUserInvitePaymentRequest but aimed at cancelUserInvitePayment.do: the url is set
 * when the object is built, and the caller sets userToken and userInvitePaymentId.
 */
package com.lanlatra.matchmake.common.bean.pay;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class CancelUserInvitePaymentRequest extends IHttpRequest {

    {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_3/cancelUserInvitePayment.do";
    }

    @EncryptField
    private String userToken;

    private String userInvitePaymentId;

    public void setUserToken(String userToken){
        this.userToken = userToken;
    }

    public void setUserInvitePaymentId(String userInvitePaymentId) {
        this.userInvitePaymentId = userInvitePaymentId;
    }
}
