/*
 * Holds an amount, a remark and the target toUserId, with the userToken, for
 * submitUserRewardOrder; the constructor fixes the url.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@EncryptRequest
public class SubmitUserRewardOrderRequest extends IHttpRequest {

    /**
     * amount is a string with no range or format check here, so a value such as "0" or "-1" passes
     * this class unchanged.
     */
    private String amount;
    private String remark;
    private String toUserId;
    @EncryptField
    private String userToken;

    public SubmitUserRewardOrderRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_0/submitUserRewardOrder.do";
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
