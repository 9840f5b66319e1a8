/*
 * Describes the deleteAccumpointsVoucher call. The constructor fixes the endpoint by appending its
 * path to WebUrl.WEB_BASE_ADDRESS, and the caller fills userToken and voucherId through the
 * setters before the request is used.
 */
package com.lanlatra.matchmake.common.bean.ticket;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest()
public class DeleteAccumpointsVoucherRequest extends IHttpRequest {

    @EncryptField()
    private String userToken;

    private String voucherId;

    public DeleteAccumpointsVoucherRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_4/deleteAccumpointsVoucher.do";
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
}
