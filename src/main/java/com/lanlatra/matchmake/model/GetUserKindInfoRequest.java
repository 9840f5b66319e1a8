/*
 * Request for the user's count summary, with url set in the constructor to the getUserKindInfo.do
 * path under WEB_BASE_ADDRESS. Callers set the @EncryptField token through its one setter.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class GetUserKindInfoRequest extends IHttpRequest {

    @EncryptField
    private String userToken;

    private String companyId;

    public GetUserKindInfoRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_7/getUserKindInfo.do";
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
