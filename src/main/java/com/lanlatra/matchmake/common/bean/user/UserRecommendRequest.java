/*
 * Asks getLoginRecommendUserList.do for recommended users. The constructor fixes the endpoint.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class UserRecommendRequest extends IHttpRequest {
    /**
     * The only field, so the request carries just this token; it stays null until setUserToken is
     * called.
     */
    @EncryptField
    private String userToken;

    public UserRecommendRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_6/getLoginRecommendUserList.do";
    }

    public String getUserToken() {

        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
