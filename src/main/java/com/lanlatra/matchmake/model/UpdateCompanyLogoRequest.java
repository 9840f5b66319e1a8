/*
 * Request that sets a company's logo url, with userToken as its only @EncryptField and the
 * endpoint fixed at construction.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class UpdateCompanyLogoRequest extends IHttpRequest{

    /**
     * 用户令牌
     */
    @EncryptField
    private String userToken;
    private String companyId;
    private String logoUrl;
    /**
     * Endpoint comes from WebUrl.WEB_BASE_ADDRESS plus this path, stored in the inherited url
     * field.
     */
    public UpdateCompanyLogoRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/updateCompanyLogo.do";
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }
}
