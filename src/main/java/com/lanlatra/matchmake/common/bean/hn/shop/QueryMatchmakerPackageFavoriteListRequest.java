/*
 * Describes the call that lists saved package favorites. The only input is the user token, and the
 * constructor fixes the endpoint.
 */
package com.lanlatra.matchmake.common.bean.hn.shop;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class QueryMatchmakerPackageFavoriteListRequest extends IHttpRequest{
    /**
     * Sole field, with a setter only and no getter, marked with EncryptField.
     */
    @EncryptField
    private String userToken;

    public QueryMatchmakerPackageFavoriteListRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_3/queryMatchmakerPackageFavoriteList.do";
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
