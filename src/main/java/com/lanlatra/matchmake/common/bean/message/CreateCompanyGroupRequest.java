/*
 * Request creating a company group at the 5_11_2 createCompanyGroup.do path, with company ids, a
 * group name, a picture URL, a role and the user token, all set-only. The two ROLE_ constants
 * supply the role values the class defines.
 */
package com.lanlatra.matchmake.common.bean.message;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@EncryptRequest
public class CreateCompanyGroupRequest extends IHttpRequest {

    /** 以单位管理员身份创建 */
    public static final String ROLE_COMPANY_ADMIN = "1";
    /** 以青年干部身份创建 */
    public static final String ROLE_CY_CADRE = "2";

    /**
     * companyIds is a single String, so several ids must be combined by the caller before they are
     * set.
     */
    private String companyIds;
    private String groupName;
    private String picUrl;
    /**
     * setRole accepts any String; the constants hold "1" and "2", and any other value passes
     * through unchecked.
     */
    private String role;
    @EncryptField
    private String userToken;

    public CreateCompanyGroupRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_11_2/createCompanyGroup.do";
    }

    public void setCompanyIds(String companyIds) {
        this.companyIds = companyIds;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
