/*
 * Describes the getOtherCadreInfo call for another user. The constructor sets the endpoint under
 * WebUrl.WEB_BASE_ADDRESS, and userToken and toUserId are set through setters; neither has a
 * getter.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest()
public class GetOtherCadreInfoRequest extends IHttpRequest {

    @EncryptField()
    private String userToken;

    //5_00_1/getOtherCadreInfo .do  (获取他人红娘信息)
    private String toUserId;


    public GetOtherCadreInfoRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/getOtherCadreInfo.do";
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }
}
