/*
 * Adds a list of UserOrderVo entries, orderList, to what RequestReponse holds; the list is null
 * until it is set.
 */
package com.lanlatra.matchmake.common.bean.pay;

import com.lanlatra.matchmake.bean.RequestReponse;

import java.util.ArrayList;

public class GetOrderResponse extends RequestReponse {

    private ArrayList<UserOrderVo> orderList;

    public ArrayList<UserOrderVo> getOrderList() {
        return orderList;
    }

    public void setOrderList(ArrayList<UserOrderVo> orderList) {
        this.orderList = orderList;
    }
}
