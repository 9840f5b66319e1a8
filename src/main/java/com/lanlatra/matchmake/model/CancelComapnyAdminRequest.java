/*
 * Holds the parameters for revoking a user's company administrator role. It has the same four
 * fields as the appoint request but posts to 5_00_1/cancelComapnyAdmin.do.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

/**
 * 接口：
 * <br/>
 * 参数字段：userToken、companyId、operatedUserId、managerName
 * <br/>
 * userToken：必填，登录成功后sso返回的UserToken
 * <br/>
 * companyId：必填，企业id
 * <br/>
 * operatedUserId ：必填，被任命人id
 * <br/>
* managerName：必填，管理员名称
*
*/
@EncryptRequest
public class CancelComapnyAdminRequest extends IHttpRequest {
    @EncryptField
    private String userToken;
    private String companyId;
    private String operatedUserId;
    /**
     * There are no getters and each setter sets one field, so a caller sets every field
     * separately; any field left null is dropped from the serialized map.
     */
    private String managerName;

    public CancelComapnyAdminRequest() {
        url =  WebUrl.WEB_BASE_ADDRESS + "5_00_1/cancelComapnyAdmin.do" ;
    }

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
