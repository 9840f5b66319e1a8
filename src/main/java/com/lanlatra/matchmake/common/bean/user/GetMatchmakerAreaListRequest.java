/*
 * Describes the getMatchmakerAreaList call. The constructor sets the endpoint under
 * WebUrl.WEB_BASE_ADDRESS, and userToken, marked @EncryptField, is the only field, settable but
 * without a getter.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest()
public class GetMatchmakerAreaListRequest extends IHttpRequest {

    @EncryptField()
    private String userToken;

    public GetMatchmakerAreaListRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_8/getMatchmakerAreaList.do";
    }


    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
