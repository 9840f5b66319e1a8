/*
 * Request for the relationChildrenByUserChildrenBaseId endpoint, which links an existing account
 * named by userChildrenBaseId. Both fields have getters and setters, so callers can read the
 * values back after filling them. The reply, RelationChildrenByUserChildrenBaseIdResponse, returns
 * a userChildrenId.
 */
package com.lanlatra.matchmake.common.bean.children;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

/**
 * 申请关联真实帐号
 *
 */
@EncryptRequest
public class RelationChildrenByUserChildrenBaseIdRequest extends IHttpRequest {
    private @EncryptField String userToken;
    private String userChildrenBaseId;

    /**
     * The URL is set here and no setter alters it.
     */
    public RelationChildrenByUserChildrenBaseIdRequest(){
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_2/relationChildrenByUserChildrenBaseId.do";
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getUserChildrenBaseId() {
        return userChildrenBaseId;
    }

    public void setUserChildrenBaseId(String userChildrenBaseId) {
        this.userChildrenBaseId = userChildrenBaseId;
    }
}
