/*
 * Holds an order id, an int type and the userToken for confirmFinishCustomerOrder, under the
 * 5_00_1 path segment; the constructor fixes the url.
 */
package com.lanlatra.matchmake.common.bean.hn.customer;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@EncryptRequest
public class ConfirmFinishCustomerOrderRequest extends IHttpRequest {

    private String orderId;
    /**
     * type is an int, so if setType is never called it stays 0; this class gives no meaning to its
     * values.
     */
    private int type;
    @EncryptField
    private String userToken;

    public ConfirmFinishCustomerOrderRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/confirmFinishCustomerOrder.do";
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
