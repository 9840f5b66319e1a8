/*
 * Describes the request for a user's expand info: the constructor fixes the inherited url to
 * WEB_BASE_ADDRESS plus 5_10_8/getUserExpandInfo.do, and the caller then supplies the token.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class GetUserExpandInfoRequest extends IHttpRequest {
    @EncryptField private String userToken;                    // 用户token
    public GetUserExpandInfoRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_8/getUserExpandInfo.do";
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
