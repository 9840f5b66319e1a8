/*
 * Request object for delCompanyUser.do under 5_00_2. The constructor builds url from
 * WebUrl.WEB_BASE_ADDRESS, and setters fill the token, the company id and the id of the user being
 * acted on.
 */
package com.lanlatra.matchmake.common.bean.company;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class DelCompanyUserRequest extends IHttpRequest {

    public DelCompanyUserRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_2/delCompanyUser.do";
    }

    @EncryptField
    private String userToken;
    private String operatedUserId;
    private String companyId;

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setOperatedUserId(String operatedUserId) {
        this.operatedUserId = operatedUserId;
    }
}
