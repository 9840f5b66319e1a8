/*
 * Response that wraps an OrderBean whose only content is an orderId string; getOrder returns null
 * when no order was populated, so check it before reading the id.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.bean.RequestReponse;

import java.io.Serializable;

public class SubmitUserRewardOrderResponse extends RequestReponse {

    private OrderBean order;

    public SubmitUserRewardOrderResponse() {
    }

    public OrderBean getOrder() {
        return order;
    }

    public static class OrderBean implements Serializable {

        private String orderId;

        public OrderBean() {
        }

        public String getOrderId() {
            return orderId;
        }

    }
}
