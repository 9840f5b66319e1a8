/*
 * Describes the useAccumpointsVoucher call, which names a voucher and a target user. The
 * constructor fixes the endpoint under WebUrl.WEB_BASE_ADDRESS, and userToken, voucherId and
 * toUserId are filled through setters before the request is used.
 */
package com.lanlatra.matchmake.common.bean.ticket;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest()
public class UseAccumpointsVoucherRequest extends IHttpRequest {

    @EncryptField()
    private String userToken;

    private String voucherId;

    private String toUserId;

    public UseAccumpointsVoucherRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_4/useAccumpointsVoucher.do";
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getVoucherId() {
        return voucherId;
    }

    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }
}
