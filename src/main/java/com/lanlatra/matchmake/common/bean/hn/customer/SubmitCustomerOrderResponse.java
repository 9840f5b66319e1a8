/*
 * Response wrapping an OrderBean with an order id and amount; getOrder returns null if no order
 * was populated.
 */
package com.lanlatra.matchmake.common.bean.hn.customer;

import com.lanlatra.matchmake.bean.RequestReponse;

import java.io.Serializable;

public class SubmitCustomerOrderResponse extends RequestReponse {

    private OrderBean order;

    public SubmitCustomerOrderResponse() {
    }

    public OrderBean getOrder() {
        return order;
    }

    public static class OrderBean implements Serializable {

        /**
         * orderAmount is a double, unlike the BigDecimal amounts of MatchmakerCustomerOrder, so it
         * can carry binary rounding error, as 0.1 plus 0.2 gives 0.30000000000000004.
         */
        private double orderAmount;
        private String orderId;

        public OrderBean() {
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public String getOrderId() {
            return orderId;
        }

    }
}
