/*
 * Describes the getOtherUserInfo call. The constructor sets the endpoint under
 * WebUrl.WEB_BASE_ADDRESS, and the caller names the other user with toUserId and supplies
 * userToken, both write-only.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest()
public class GetOtherUserInfoRequest extends IHttpRequest {

    @EncryptField()
    private String userToken;

    private String toUserId;

    public GetOtherUserInfoRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_11_5/getOtherUserInfo.do";
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }
}
