/*
 * Request for queryRelation.do carrying userToken and toUserId, with the url set from
 * WebUrl.WEB_BASE_ADDRESS when the object is built. Unlike most requests here, both fields have a
 * getter and a setter.
 */
package com.lanlatra.matchmake.common.bean.pay;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class QueryRelationRequest extends IHttpRequest {

    {
        url = WebUrl.WEB_BASE_ADDRESS + "5_11_4/queryRelation.do";
    }
    @EncryptField
    private String userToken;
    private String toUserId;

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }
}
