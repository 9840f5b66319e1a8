/*
 * Holds a customer's order records on top of the fields inherited from RequestReponse, and hands
 * the list back as stored.
 */
package com.lanlatra.matchmake.common.bean.hn.customer;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.hn.HnOrderInfo;

import java.util.List;

public class GetCustomerOrderListResposne extends RequestReponse{

    /**
     * 顾客订单列表
     */
    List<HnOrderInfo> orderList;


    public List<HnOrderInfo> getOrderList() {

        return orderList;
    }

    /**
     * Stores the caller's reference, not a copy, so later changes to that list show through
     * getOrderList.
     */
    public void setOrderList(List<HnOrderInfo> list) {
        this.orderList = list;
    }
}
