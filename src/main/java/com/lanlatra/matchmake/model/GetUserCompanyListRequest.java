/*
 * Request for the user's company list. The constructor sets url to WEB_BASE_ADDRESS plus the
 * getUserCompanyList.do path, and the caller supplies the token, the one field marked
 * @EncryptField.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class GetUserCompanyListRequest extends IHttpRequest {

    @EncryptField
    private String userToken;

    public GetUserCompanyListRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_2/getUserCompanyList.do";
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
