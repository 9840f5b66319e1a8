/*
 * Request object for concernCompany.do under 5_00_1. The constructor fixes url from
 * WebUrl.WEB_BASE_ADDRESS, and setters fill the token and company id.
 */
package com.lanlatra.matchmake.common.bean.company;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class ConcernCompanyRequest extends IHttpRequest {

    public ConcernCompanyRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/concernCompany.do";
    }

    @EncryptField
    private String userToken;
    private String companyId;

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
