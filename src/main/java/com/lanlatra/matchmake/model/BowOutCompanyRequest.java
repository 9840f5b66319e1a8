/*
 * Holds the token, company id and reason for declining a company. The fields are write-only here
 * and are read by BaseRequest through Gson, which encrypts userToken.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

/**
 * 接口：
 * <br/>
 * 参数字段：userToken、companyId、reason
 * <br/>
 * userToken：必填，登录成功后sso返回的UserToken
 * <br/>
 * companyId：必填，编号
 * <br/>
* reason：必填，拒绝理由
*
*/
@EncryptRequest
public class BowOutCompanyRequest extends IHttpRequest {
    @EncryptField
    private String userToken;
    private String companyId;
    /**
     * Free text, sent under the key reason without any client-side check.
     */
    private  String reason ;

    public void setReason(String reason) {
        this.reason = reason;
    }

    public BowOutCompanyRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_11_8/bowOutCompany.do" ;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
