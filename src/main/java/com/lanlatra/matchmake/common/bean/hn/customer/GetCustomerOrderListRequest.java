/*
 * Holds a paged order-list query: page number, an order id, an order status filter and the
 * userToken for getCustomerOrderList; the constructor fixes the url under the 5_00_1 path segment.
 */
package com.lanlatra.matchmake.common.bean.hn.customer;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@EncryptRequest
public class GetCustomerOrderListRequest extends IHttpRequest {

    /**
     * pageNum and orderStatus are ints, so both stay 0 until set; getPageNum lets a caller read
     * the page number back.
     */
    private int pageNum;
    private String orderId;
    private int orderStatus;
    @EncryptField
    private String userToken;

    public GetCustomerOrderListRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/getCustomerOrderList.do";
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
