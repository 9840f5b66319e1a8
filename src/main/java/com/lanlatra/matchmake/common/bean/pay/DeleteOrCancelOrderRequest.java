/*
 * Request to delete or cancel one order. The constructor sets the endpoint on the inherited url
 * field, and callers set order id and token through setters without getters.
 */
package com.lanlatra.matchmake.common.bean.pay;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@EncryptRequest
public class DeleteOrCancelOrderRequest extends IHttpRequest {

    private String orderId;
    /**
     * Only userToken carries EncryptField; orderId is sent unmarked.
     */
    @EncryptField
    private String userToken;

    public DeleteOrCancelOrderRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_3/deleteOrCancelOrder.do";
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }


    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
