/*
 * Holds an amount, a payment channel and the userToken for a payMatchmakerDeposit call; the
 * constructor fixes the url.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@EncryptRequest
public class PayMatchmakerDepositRequest extends IHttpRequest {

    private String amount;
    private String channel;
    @EncryptField
    private String userToken;

    public PayMatchmakerDepositRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_0/payMatchmakerDeposit.do";
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
