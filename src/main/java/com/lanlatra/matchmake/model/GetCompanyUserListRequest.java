/*
 * Request for the getCompanyUserList.do call. The constructor sets url under
 * WebUrl.WEB_BASE_ADDRESS, and setters fill the token and the company whose members are listed.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

/**
 * 企业成员列表
 */

@EncryptRequest
public class GetCompanyUserListRequest extends IHttpRequest {

    public GetCompanyUserListRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_12_2/getCompanyUserList.do";
    }

    @EncryptField
    private String userToken;

    /**
     * No paging fields are present here, so each request names only the company.
     */
    private String companyId; /*企业id*/

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
