/*
 * Request for the delCompanyUser.do call. The constructor sets url to that path under
 * WebUrl.WEB_BASE_ADDRESS; the caller supplies the token, the company id and the id of the user
 * being removed, and can write but not read them here.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class DelCompanyUserRequest extends IHttpRequest {

    public DelCompanyUserRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_2/delCompanyUser.do";
    }

    @EncryptField
    private String userToken;

    private String companyId;/*企业id*/

    /**
     * This names the user acted upon; the acting user is known only through userToken.
     */
    private String operatedUserId;/*被操作的用户Id*/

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
