/*
 * Fetches one withdrawal bill's detail from the 5_10_2 getPublicMatchmakerWithdrawalsBillDetail.do
 * path using an order id and the user token. It has the same shape as
 * GetPublicMatchmakerRewardBillDetailRequest, with both fields set-only and only the token marked
 * @EncryptField.
 */
package com.lanlatra.matchmake.common.bean.hn.vendor;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@EncryptRequest
public class GetPublicMatchmakerWithdrawalsBillDetailRequest extends IHttpRequest {

    private String orderId;
    @EncryptField
    private String userToken;

    public GetPublicMatchmakerWithdrawalsBillDetailRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_2/getPublicMatchmakerWithdrawalsBillDetail.do";
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
