/*
 * Request for a user's picture list: the constructor sets url to WEB_BASE_ADDRESS plus
 * 5_00_1/getUserPicList.do, and the caller fills in the token and a picture id.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class GetUserPicListRequest extends IHttpRequest {
    @EncryptField private String userToken;                    // 用户token
    /**
     * Sent without the EncryptField mark; it stays null until setUserPicId is called.
     */
    private String userPicId;

    public GetUserPicListRequest(){
        url= WebUrl.WEB_BASE_ADDRESS+"5_00_1/getUserPicList.do";
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setUserPicId(String userPicId) {
        this.userPicId = userPicId;
    }
}
