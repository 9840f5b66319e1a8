package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.RequestReponse;

/**
 * 接口：
 * <br/>
 * 返回参数字段：orderStatus、orderId
 * <br/>
 * orderStatus： 0：需要支付  1：直接生成订单
 * <br/>
 * orderId：订单号
 *
 */
public class AddOutlineActiveOrderResponse extends RequestReponse {
    /**
     * Compare as a string: "0" means payment is still needed, "1" means the order was made
     * directly.
     */
    private String orderStatus;

    public String getOrderStatus() {
        return orderStatus;
    }

    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
