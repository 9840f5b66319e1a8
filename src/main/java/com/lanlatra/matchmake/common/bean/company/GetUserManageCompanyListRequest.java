/*
 * Request object for getUserManageCompanyList.do under 5_00_2. The constructor sets url from
 * WebUrl.WEB_BASE_ADDRESS, and only the token is sent.
 */
package com.lanlatra.matchmake.common.bean.company;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class GetUserManageCompanyListRequest extends IHttpRequest {

    public GetUserManageCompanyListRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_2/getUserManageCompanyList.do";
    }

    @EncryptField
    private String userToken;

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
