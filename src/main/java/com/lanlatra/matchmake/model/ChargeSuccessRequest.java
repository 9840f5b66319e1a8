/*
 * Reports a completed charge to the chargeSuccess endpoint with an order id, pay channel, amount
 * and token. The amount is a String stored exactly as passed, so its format is up to the caller.
 * Only userToken is tagged @EncryptField.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class ChargeSuccessRequest extends IHttpRequest {

    private String orderId;
    private String payChannel;
    private String pay_amount;
    @EncryptField
    private String userToken;

    public ChargeSuccessRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/chargeSuccess.do";
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
