/*
 * Request for a company group's join list. The constructor fixes the endpoint on the inherited url
 * field, and callers set the group id and user token before the request is sent.
 */
package com.lanlatra.matchmake.common.bean.message;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@EncryptRequest
public class GetCompanyGroupJoinListRequest extends IHttpRequest {

    private String groupId;
    /**
     * userToken is the single EncryptField-marked field; groupId has no marker.
     */
    @EncryptField
    private String userToken;

    public GetCompanyGroupJoinListRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_11_2/getCompanyGroupJoinList.do";
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
