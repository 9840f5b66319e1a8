/*
 * Request for the service list of a company. The constructor fixes the endpoint, and callers set
 * company id and user token before sending.
 */
package com.lanlatra.matchmake.common.bean.pay;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@EncryptRequest
public class GetMyServiceListRequest extends IHttpRequest {

    private String companyId;
    /**
     * userToken is the only EncryptField-marked field.
     */
    @EncryptField
    private String userToken;

    public GetMyServiceListRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_3/getMyServiceList.do";
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }


    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
