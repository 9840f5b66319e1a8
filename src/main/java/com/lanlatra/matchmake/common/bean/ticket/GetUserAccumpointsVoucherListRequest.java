/*
 * Builds the voucher-list request. The constructor sets the endpoint on url, and callers supply
 * token, type and status through setters with no getters.
 */
package com.lanlatra.matchmake.common.bean.ticket;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

/**
 * 查询用户的积分兑换券列表, type 为券的类型, status 为券的状态
 */
@EncryptRequest()
public class GetUserAccumpointsVoucherListRequest extends IHttpRequest {

    /**
     * userToken is the only field with EncryptField; type and status stay null until set.
     */
    @EncryptField()
    private String userToken;

    private String type;

    private String status;

    public GetUserAccumpointsVoucherListRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_4/getUserAccumpointsVoucherList.do";
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
