/*
 * Holds an amount, an order id and the userToken for rewardOrderPaySuccess; the constructor fixes
 * the url.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@EncryptRequest
public class RewardOrderPaySuccessRequest extends IHttpRequest {

    private String amount;
    /**
     * orderId is a string, the same type SubmitUserRewardOrderResponse.OrderBean.getOrderId
     * returns, so that value fits here without conversion.
     */
    private String orderId;
    @EncryptField
    private String userToken;

    public RewardOrderPaySuccessRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_0/rewardOrderPaySuccess.do";
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
