/*
 * Holds the token for the 5_12_2 auto-send call. BaseRequest encrypts userToken, and because the
 * constructor does not prefill it, the caller has to set it or it is left out.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

/**
 * 接口：5_12_2
 * <br/>
 * 参数字段：userToken
 *
 */
@EncryptRequest
public class AutoSendRequest extends IHttpRequest {
    @EncryptField
    private String userToken;

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public AutoSendRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_12_2/autoSend.do";
    }
}
