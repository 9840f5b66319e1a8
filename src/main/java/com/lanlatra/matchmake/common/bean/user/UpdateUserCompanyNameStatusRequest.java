/*
 * Sends a company-name status code with the user token to updateUserCompanyNameStatus.do. The
 * constructor sets the endpoint.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class UpdateUserCompanyNameStatusRequest extends IHttpRequest {
    @EncryptField
    private String userToken;
    /**
     * This is an int, not a String, so a request sent without setCompanyNameStatus carries 0
     * rather than null. That default cannot be told apart from an explicit 0.
     */
    private int companyNameStatus;

    public UpdateUserCompanyNameStatusRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_8/updateUserCompanyNameStatus.do";
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public int getCompanyNameStatus() {
        return companyNameStatus;
    }

    public void setCompanyNameStatus(int companyNameStatus) {
        this.companyNameStatus = companyNameStatus;
    }
}
