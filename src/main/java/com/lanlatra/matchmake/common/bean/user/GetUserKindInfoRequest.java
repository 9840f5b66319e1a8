/*
 * Request for the user's kind info, aimed by the constructor at WEB_BASE_ADDRESS plus
 * 5_10_7/getUserKindInfo.do; only the token has a setter.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class GetUserKindInfoRequest extends IHttpRequest {
    /**
     * Marked EncryptField; it holds null until setUserToken runs.
     */
    @EncryptField private String userToken;                    // 用户token
    private String companyId;

    public GetUserKindInfoRequest(){
        url= WebUrl.WEB_BASE_ADDRESS+"5_10_7/getUserKindInfo.do";
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
