/*
 * Describes a call to agreeUserInvitePayment.do: the instance initializer sets the inherited url
 * when the object is built, and callers then supply userToken and userInvitePaymentId through
 * setters.
 */
package com.lanlatra.matchmake.common.bean.pay;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class AgreeUserInvitePaymentRequest extends IHttpRequest {

    {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_3/agreeUserInvitePayment.do";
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
