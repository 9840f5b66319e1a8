/*
 * Request object for openPackageForUserCompany.do under 5_00_8. The constructor builds url from
 * WebUrl.WEB_BASE_ADDRESS, and setters fill the token, company id and target user ids.
 */
package com.lanlatra.matchmake.common.bean.company;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class OpenPackageForUserCompanyRequest extends IHttpRequest {

    public OpenPackageForUserCompanyRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_8/openPackageForUserCompany.do";
    }

    @EncryptField
    private String userToken;
    private String companyId;
    /**
     * One String, so several user ids must be joined by the caller; this class sets no separator.
     */
    private String beOpenUserIds;

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setBeOpenUserIds(String beOpenUserIds) {
        this.beOpenUserIds = beOpenUserIds;
    }
}
