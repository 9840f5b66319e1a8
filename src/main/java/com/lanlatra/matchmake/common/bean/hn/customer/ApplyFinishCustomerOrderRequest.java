/*
 * Holds an order id and the userToken for applyFinishCustomerOrder; the constructor builds the url
 * under the 5_00_1 path segment, not 5_10_0.
 */
package com.lanlatra.matchmake.common.bean.hn.customer;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@EncryptRequest
public class ApplyFinishCustomerOrderRequest extends IHttpRequest {

    /**
     * orderId is a plain string; if setOrderId is never called it stays null.
     */
    private String orderId;
    @EncryptField
    private String userToken;

    public ApplyFinishCustomerOrderRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/applyFinishCustomerOrder.do";
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
