/*
 * Holds the parameters for a createUserRewardCharge call; the constructor fixes the target url and
 * the three setters fill channel, order id and user token.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@EncryptRequest
public class CreateUserRewardChargeRequest extends IHttpRequest {

    private String channel;
    private String orderId;
    @EncryptField
    private String userToken;

    public CreateUserRewardChargeRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_0/createUserRewardCharge.do";
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
