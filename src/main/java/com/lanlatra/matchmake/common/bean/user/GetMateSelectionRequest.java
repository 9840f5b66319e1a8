/*
 * Describes the getMateSelection call for a target user. The constructor sets the endpoint under
 * WebUrl.WEB_BASE_ADDRESS, and userToken and toUserId are write-only, set through setters with no
 * getters.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest()
public class GetMateSelectionRequest extends IHttpRequest {

    @EncryptField()
    private String userToken;


    // 获取择偶条件

    private String toUserId;

    public GetMateSelectionRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/getMateSelection.do";
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }
}
