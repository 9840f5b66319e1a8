/*
 * Request for the getUserChildrenInfo endpoint, sending a token and one userChildrenId; the
 * matching GetUserChildrenInfoResponse returns a UserInfoItem. Only the token carries
 * @EncryptField.
 */
package com.lanlatra.matchmake.common.bean.children;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

/**
 * 查询真实用户帐号信息
 *
 */
@EncryptRequest
public class GetUserChildrenInfoRequest extends IHttpRequest {

    private @EncryptField String userToken;
    private String userChildrenId;


    /**
     * Fixes the endpoint at construction; the id stays null unless setUserChildrenId is called.
     */
    public GetUserChildrenInfoRequest(){
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_2/getUserChildrenInfo.do";
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setUserChildrenId(String userChildrenId) {
        this.userChildrenId = userChildrenId;
    }
}
