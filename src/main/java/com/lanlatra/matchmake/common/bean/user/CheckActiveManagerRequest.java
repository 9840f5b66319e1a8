/*
 * Describes the checkActiveManager call. The constructor sets its endpoint under
 * WebUrl.WEB_BASE_ADDRESS, and userToken, the sole field and marked @EncryptField, is set through
 * a setter with no getter.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest()
public class CheckActiveManagerRequest extends IHttpRequest {

    @EncryptField()
    private String userToken;

    public CheckActiveManagerRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/checkActiveManager.do";
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
