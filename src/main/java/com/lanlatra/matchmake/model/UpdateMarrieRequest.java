/*
 * Request that sets a marriage history status, a string code from the field comment, for the user
 * given by searchUserId, with the caller's userToken as the only @EncryptField. The constructor,
 * placed last in the class, fixes the endpoint.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

/**
 * APP_修改婚史
 */

@EncryptRequest
public class UpdateMarrieRequest extends IHttpRequest{

    /**
     * 用户令牌
     */

    @EncryptField
    private String userToken;

    /**
     * 1 未婚
     　　2 离异
     　　3 丧偶
     　　4 隐婚（离异）
     　　5 隐婚（单身）
     */
    private String marriageHistoryStatus;

    /**
     * User whose status is changed; null until setSearchUserId is called.
     */
    private String searchUserId;

    public String getMarriageHistoryStatus() {
        return marriageHistoryStatus;
    }

    /**
     * Stored as given; codes outside the documented 1 to 5 are not rejected here.
     */
    public void setMarriageHistoryStatus(String marriageHistoryStatus) {
        this.marriageHistoryStatus = marriageHistoryStatus;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getSearchUserId() {
        return searchUserId;
    }

    public void setSearchUserId(String searchUserId) {
        this.searchUserId = searchUserId;
    }

    /**
     * Points the request at this path under WebUrl.WEB_BASE_ADDRESS via the inherited url field.
     */
    public UpdateMarrieRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_11_8/updateMarriageHistoryStatus.do";
    }

}
