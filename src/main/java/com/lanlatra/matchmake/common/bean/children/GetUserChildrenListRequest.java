/*
 * Request for the getUserChildrenList endpoint, keyed by parentUserId rather than the
 * userChildrenId the other requests here take. It also offers getUserToken so the token can be
 * read back; the list itself arrives in GetUserChildrenListResponse.
 */
package com.lanlatra.matchmake.common.bean.children;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

/**
 * 查询真实用户所有的关联用户列表
 *
 */
@EncryptRequest
public class GetUserChildrenListRequest extends IHttpRequest {

    private @EncryptField String userToken;
    /**
     * Set through setParentUserId only; there is no getter, and it stays null if never set.
     */
    private String parentUserId;



    public GetUserChildrenListRequest(){
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_2/getUserChildrenList.do";
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setParentUserId(String parentUserId) {
        this.parentUserId = parentUserId;
    }
}
