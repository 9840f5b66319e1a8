/*
 * Carries an auth status change for one user within a company to updateUserAuth.do. Each value
 * comes in through its own setter, and only the token is marked for encryption.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class UpdateUserAuthRequest extends IHttpRequest {
    @EncryptField
    private String userToken;

    private String companyId;
    private String authUserId;
    private String managerName;
    /**
     * Status is free text here; this class enforces no set of allowed values.
     */
    private String authStatus;
    private String remark;

    public UpdateUserAuthRequest() {
        super();
        // The path segment here differs from the one the archive and tags requests use.
        this.url = WebUrl.WEB_BASE_ADDRESS + "5_00_2/updateUserAuth.do";
    }

    public void setAuthUserId(String authUserId) {
        this.authUserId = authUserId;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
