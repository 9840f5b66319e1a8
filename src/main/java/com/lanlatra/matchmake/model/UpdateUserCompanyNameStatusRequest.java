/*
 * Sends to updateUserCompanyNameStatus.do whether a user's company name is displayed, using a
 * token marked for encryption and an int status.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class UpdateUserCompanyNameStatusRequest extends IHttpRequest {

    @EncryptField
    private String userToken;            //	用户TOKEN
    /**
     * As an int this defaults to 0, so a request whose setter is never called holds the not-shown
     * value.
     */
    private int companyNameStatus;    //	公司名称显示状态（0：不展示 1：展示）

    public UpdateUserCompanyNameStatusRequest() {
        super();
        this.url = WebUrl.WEB_BASE_ADDRESS + "5_10_8/updateUserCompanyNameStatus.do";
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
