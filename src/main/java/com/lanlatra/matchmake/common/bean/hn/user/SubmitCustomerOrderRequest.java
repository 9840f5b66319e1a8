/*
 * Request bean that pairs a userToken with a packageRelationId and sets its target address at
 * construction, so callers only need to fill in the two fields.
 */
package com.lanlatra.matchmake.common.bean.hn.user;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class SubmitCustomerOrderRequest extends IHttpRequest {
    @EncryptField
    private String userToken;

    private String packageRelationId;

    public SubmitCustomerOrderRequest() {
        // Assigns the url field inherited from IHttpRequest, so every new instance points at the
        // submitCustomerOrder endpoint under WEB_BASE_ADDRESS.
        this.url = WebUrl.WEB_BASE_ADDRESS + "5_10_0/submitCustomerOrder.do";
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getPackageRelationId() {
        return packageRelationId;
    }

    public void setPackageRelationId(String packageRelationId) {
        this.packageRelationId = packageRelationId;
    }
}
