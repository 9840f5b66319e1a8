/*
 * Describes the cadreReport call, whose only payload field is userToken. The constructor sets the
 * endpoint under WebUrl.WEB_BASE_ADDRESS, and the token is write-only, with a setter and no
 * getter.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest()
public class CadreReportRequest extends IHttpRequest {

    @EncryptField()
    private String userToken;

    public CadreReportRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/cadreReport.do";
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
