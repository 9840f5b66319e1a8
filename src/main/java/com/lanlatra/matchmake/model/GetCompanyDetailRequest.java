/*
 * Request for the getCompanyDetail.do call. The constructor sets url under
 * WebUrl.WEB_BASE_ADDRESS, and the caller supplies the token and the company id.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class GetCompanyDetailRequest extends IHttpRequest {

    public GetCompanyDetailRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/getCompanyDetail.do";
    }

    @EncryptField
    private String userToken;

    /**
     * This is the only query field besides the token, so the whole company detail is keyed by this
     * id.
     */
    private String companyId;/*企业Id*/

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
