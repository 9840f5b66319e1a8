/*
 * Carries a company id and user token for a request whose address the constructor fixes to
 * applyCompanyGroupPackage.do under the shared base address.
 */
package com.lanlatra.matchmake.common.bean.company;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@EncryptRequest
public class ApplyCompanyGroupPackageRequest extends IHttpRequest {

    private String companyId;
    /**
     * The token is the only field tagged with EncryptField; companyId is not.
     */
    @EncryptField
    private String userToken;

    public ApplyCompanyGroupPackageRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/applyCompanyGroupPackage.do";
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
