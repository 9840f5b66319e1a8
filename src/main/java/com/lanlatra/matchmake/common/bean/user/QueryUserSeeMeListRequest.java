/*
 * Paged request for the user-see-me list: it extends IPageHttpRequest, and the constructor sets
 * url to WEB_BASE_ADDRESS plus /5_10_4/queryUserSeeMeList.do.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.bean.IPageHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class QueryUserSeeMeListRequest extends IPageHttpRequest{
    /**
     * The only field this class adds; it is null until setUserToken runs.
     */
    @EncryptField
    private String userToken;                    // 用户token

    public QueryUserSeeMeListRequest(){
        url = WebUrl.WEB_BASE_ADDRESS + "/5_10_4/queryUserSeeMeList.do";
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
