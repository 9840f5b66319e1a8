/*
 * Builds the request for a user's interest and hobby list: the constructor sets url to
 * WEB_BASE_ADDRESS plus 5_11_1/getUserInterestHobbyList.do, then the caller sets the token and the
 * target user id.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class GetUserInterestHobbyListRequest extends IHttpRequest {
    @EncryptField private String userToken;               // 用户token
    /**
     * Lacks the EncryptField mark that the token carries, and stays null until setToUserId is
     * called.
     */
    private String toUserId;

    public GetUserInterestHobbyListRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_11_1/getUserInterestHobbyList.do";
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
