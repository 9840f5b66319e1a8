/*
 * Request that changes a company's review status, filled through setters only, with userToken as
 * the sole @EncryptField and the endpoint fixed in the constructor.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

/**
 * BOSS_修改企业审核状态
 */
@EncryptRequest
public class UpdateComapnyAdminAuthRequest extends IHttpRequest {
    @EncryptField
    private String userToken;

    private String companyId;  //企业id
    private String authUserId; //审核人id
    private String authStatus; //状态码 审核类型 1-待审核 2-审核通过 3-审核未通过
    private String remark; //审核未通过的时候 传递修改原因。
    private String managerName; //客户经理

    /**
     * super() runs first, so the url assigned afterwards replaces any value the parent constructor
     * may have given it.
     */
    public UpdateComapnyAdminAuthRequest(){
        super();
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/updateComapnyAdminAuth.do";
    }

    public void setAuthUserId(String authUserId) {
        this.authUserId = authUserId;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    /**
     * Stored as given; the status codes listed in the field comment are not checked here.
     */
    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    /**
     * Accepted for any status; this class does not tie it to the rejected case.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }
}
