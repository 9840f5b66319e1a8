/*
 * Holds price and orderId as Strings, each with a getter only, so they stay null unless filled
 * through reflection.
 */
package com.lanlatra.matchmake.common.bean.pay;

import com.lanlatra.matchmake.bean.RequestReponse;

public class SubmitOrderResponse extends RequestReponse {

    /**
     * price : 100
     * orderId : 58f544172d864eb6b27b4e940ff1392f
     */

    private String price;
    private String orderId;

    public String getPrice() {
        return price;
    }

    public String getOrderId() {
        return orderId;
    }
}
