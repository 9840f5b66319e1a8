/*
 * Describes a call for a user's points transaction details. Its only input is the user token, and
 * the constructor sets the endpoint.
 */
package com.lanlatra.matchmake.common.bean.hn.integral;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

/**
 * @Title: GetAccumpointsDetailRequest
 * @Package com.lanlatra.matchmake.common.bean.hn.integral
 * @Description: 获取某用户设备的积分流水明细
 */
@EncryptRequest
public class GetAccumpointsDetailRequest extends IHttpRequest {
    /**
     * The token is the sole field and carries EncryptField under the class-level EncryptRequest
     * marking.
     */
    @EncryptField
    private String userToken;

    public GetAccumpointsDetailRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_4/getAccumpointsDetail.do";
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
