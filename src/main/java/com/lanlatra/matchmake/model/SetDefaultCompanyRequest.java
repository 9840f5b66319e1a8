/*
 * Builds the setDefaultCompany request, naming one company by its String companyId together with
 * the session token, the only field marked @EncryptField.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class SetDefaultCompanyRequest extends IHttpRequest {

    private String companyId;
    @EncryptField
    private String userToken;

    public SetDefaultCompanyRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_11_6/setDefaultCompany.do";
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
