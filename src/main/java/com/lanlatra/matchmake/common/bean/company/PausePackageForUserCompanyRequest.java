/*
 * Request object for pausePackageForUserCompany.do under 5_00_8. The constructor sets url from
 * WebUrl.WEB_BASE_ADDRESS, and setters fill the token, company id and affected user ids.
 */
package com.lanlatra.matchmake.common.bean.company;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class PausePackageForUserCompanyRequest extends IHttpRequest {

    public PausePackageForUserCompanyRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_8/pausePackageForUserCompany.do";
    }

    @EncryptField
    private String userToken;
    private String companyId;
    /**
     * Named beUserIds here but beOpenUserIds in the open request; it is a single String that the
     * caller must build itself.
     */
    private String beUserIds;

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setBeUserIds(String beUserIds) {
        this.beUserIds = beUserIds;
    }
}
