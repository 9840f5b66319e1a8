/*
 * Request object for cancelConcernCompany.do under 5_00_1. The constructor sets url from
 * WebUrl.WEB_BASE_ADDRESS, and setters fill the token and the id.
 */
package com.lanlatra.matchmake.common.bean.company;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class CancelConcernCompanyRequest extends IHttpRequest {

    public CancelConcernCompanyRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/cancelConcernCompany.do";
    }

    @EncryptField
    private String userToken;
    /**
     * Named concernCompanyId here, whereas ConcernCompanyRequest sends its id as companyId; the
     * names differ between the two requests.
     */
    private String concernCompanyId;

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setConcernCompanyId(String concernCompanyId) {
        this.concernCompanyId = concernCompanyId;
    }
}
