/*
 * Request for the getUserAuthInfo.do call. The constructor sets url under WebUrl.WEB_BASE_ADDRESS,
 * and the caller supplies the token, the company id and the id of the user whose auth info is
 * wanted.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class GetAuthUserInfoListRequest extends IHttpRequest {


    public GetAuthUserInfoListRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_12_7/getUserAuthInfo.do";
    }

    @EncryptField
    private String userToken;

    private String companyId;/*企业Id*/

    /**
     * This picks the user to look up, as opposed to the requester behind userToken.
     */
    private String authUserId;

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setAuthUserId(String authUserId) {
        this.authUserId = authUserId;
    }
}
