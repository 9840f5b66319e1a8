/*
 * Request body for the payment channel list. The constructor sets the address, and the only field
 * is the token, marked with EncryptField.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class GetPaymentChannelListRequest extends IHttpRequest {
    /**
     * 用户token
     */
    @EncryptField
    private String userToken;

    public GetPaymentChannelListRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_0/getPaymentChannelList.do";
    }

    /**
     * No getter is declared, so callers can set the token but cannot read it back through this
     * class.
     */
    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
