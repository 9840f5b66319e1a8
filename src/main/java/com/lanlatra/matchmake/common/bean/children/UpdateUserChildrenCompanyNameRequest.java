/*
 * Request for the updateUserChildrenCompanyName endpoint, carrying a token, a userChildrenId and
 * the new company name. It sits apart from the basic-info update, which has no company field. Only
 * the token is marked @EncryptField.
 */
package com.lanlatra.matchmake.common.bean.children;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

/**
 * 修改基本信息中的公司名称
 *
 */
@EncryptRequest
public class UpdateUserChildrenCompanyNameRequest extends IHttpRequest {

    private @EncryptField String userToken;
    private String userChildrenId;
    /**
     * Stored as given, with no null, empty or length check.
     */
    private String companyName;


    /**
     * Fixes the endpoint; the id and name stay null until set.
     */
    public UpdateUserChildrenCompanyNameRequest(){
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_2/updateUserChildrenCompanyName.do";
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setUserChildrenId(String userChildrenId) {
        this.userChildrenId = userChildrenId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
