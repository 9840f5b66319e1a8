/*
 * Describes the getCadreInfo call. The constructor sets the endpoint under
 * WebUrl.WEB_BASE_ADDRESS, and userToken, the only field, is set through a setter and has no
 * getter.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest()
public class GetCadreInfoRequest extends IHttpRequest {

    @EncryptField()
    private String userToken;

    //5_00_1/getCadreInfo .do  (获取红娘详情)

    public GetCadreInfoRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/getCadreInfo.do";

    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
