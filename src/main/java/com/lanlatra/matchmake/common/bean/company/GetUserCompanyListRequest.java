/*
 * Request object for getUserCompanyList.do under 5_00_2. The constructor fixes url from
 * WebUrl.WEB_BASE_ADDRESS, and the token is the only payload field.
 */
package com.lanlatra.matchmake.common.bean.company;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class GetUserCompanyListRequest extends IHttpRequest {

    public GetUserCompanyListRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_2/getUserCompanyList.do";
    }

    @EncryptField
    private String userToken;

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
