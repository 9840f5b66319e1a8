/*
 * Request for the agreeBindrelationChildren endpoint, naming one userChildrenId for the holder of
 * userToken. It uses the same 5_00_2 path prefix and token-plus-id layout as the cancel, query and
 * unbind requests in this package, with only the token marked @EncryptField.
 */
package com.lanlatra.matchmake.common.bean.children;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

/**
 * 同意绑定帐号
 *
 */
@EncryptRequest
public class AgreeBindrelationChildrenRequest  extends IHttpRequest {

    private @EncryptField  String userToken;
    private String userChildrenId;


    /**
     * Only the url is set here; the two payload fields stay null until their setters run.
     */
    public AgreeBindrelationChildrenRequest(){
        url = WebUrl.WEB_BASE_ADDRESS+"5_00_2/agreeBindrelationChildren.do";
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setUserChildrenId(String userChildrenId) {
        this.userChildrenId = userChildrenId;
    }
}
