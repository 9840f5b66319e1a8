/*
 * Builds the request for the createCharge.do call. The constructor points the inherited url at
 * that path under WebUrl.WEB_BASE_ADDRESS, and callers then set the token, payment channel and
 * order id.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

/**
 * 创建Charge
 */
@EncryptRequest
public class CreateChargeRequest extends IHttpRequest {

    /**
     * This runs on every construction, so each instance starts with the same endpoint and callers
     * never set url themselves.
     */
    public CreateChargeRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_3/createCharge.do";
    }

    @EncryptField
    private String userToken;//请求的用户令牌

    /**
     * Channel and order id have setters but no getters, so this class can write them but cannot
     * read them back.
     */
    private String channel;// 支付渠道

    private String orderId;// 订单id

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
