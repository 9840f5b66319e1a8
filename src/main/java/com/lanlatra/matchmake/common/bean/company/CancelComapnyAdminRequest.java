/*
 * Request object for cancelComapnyAdmin.do under 5_00_1, with the same four fields and setters as
 * AppointComapnyAdminRequest but a different path. The constructor builds url from
 * WebUrl.WEB_BASE_ADDRESS, and each setter simply overwrites its field.
 */
package com.lanlatra.matchmake.common.bean.company;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class CancelComapnyAdminRequest extends IHttpRequest {

    public CancelComapnyAdminRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/cancelComapnyAdmin.do";
    }

    @EncryptField
    private String userToken;

    private String companyId;
    private String operatedUserId;
    private String managerName;

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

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
