/*
 * Request for getRecommendServiceList.do. Its only payload field is userToken, marked
 * @EncryptField, and the inherited url is built from WebUrl.WEB_BASE_ADDRESS in the instance
 * initializer.
 */
package com.lanlatra.matchmake.common.bean.pay;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class GetRecommendServiceListRequest extends IHttpRequest {

    {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_3/getRecommendServiceList.do";
    }
    @EncryptField
    private String userToken;

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
