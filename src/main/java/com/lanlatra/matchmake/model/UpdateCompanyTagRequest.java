/*
 * Request that sets a company's tag string for the company given by companyId; userToken is its
 * only field marked @EncryptField.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

/**
 * APP_修改公司标签
 */

@EncryptRequest
public class UpdateCompanyTagRequest extends IHttpRequest {

    @EncryptField
    private String userToken;
    private String companyId;
    private String companyTag;


    /**
     * Fixes the endpoint once by joining WebUrl.WEB_BASE_ADDRESS with this path.
     */
    public UpdateCompanyTagRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/updateCompanyTag.do";
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyTag(String companyTag) {
        this.companyTag = companyTag;
    }
}
