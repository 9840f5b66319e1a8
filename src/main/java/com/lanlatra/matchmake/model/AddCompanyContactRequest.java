/*
 * Holds the parameters for the add-company-contact call and fixes its endpoint URL in the
 * constructor. BaseRequest turns the instance's non-static fields into a JSON map keyed by field
 * name, RSA-encrypts userToken, then compresses and hex-encodes the result. The static TAG, DEBUG
 * and status constants are not sent.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

/**
 * 接口：
 * <br/>
 * 参数字段：userToken、cadreId、status
 * <br/>
 * userToken：(必填)SSO返回的userToken
 * <br/>
 * status：status默认为0  0：申请成为合作 1：替换并申请成为合作
 *
 */
@EncryptRequest
public class AddCompanyContactRequest  extends IHttpRequest {
    private static final String TAG = AddCompanyContactRequest.class.getSimpleName();
    private static final boolean DEBUG = true;

    public static final String REQUEST_TO_BE_COOPERATOR = "0";
    public static final String REQUEST_AND_REPLACE_TO_BE_COOPERATOR = "1";

    @EncryptField
    private String userToken;

    private String cadreId;
    /**
     * Defaults to "0", so a caller that never calls setStatus asks for cooperation without
     * replacing anyone.
     */
    private String status = REQUEST_TO_BE_COOPERATOR;

    public AddCompanyContactRequest() {
        url = WebUrl.WEB_BASE_ADDRESS+"5_00_1/addCompanyContact.do";
    }


    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCadreId() {
        return cadreId;
    }

    public void setCadreId(String cadreId) {
        this.cadreId = cadreId;
    }
}
