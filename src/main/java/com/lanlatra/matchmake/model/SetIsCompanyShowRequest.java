/*
 * Request carrying the isCompanyShow flag, "0" or "1" as a string, for the user identified by
 * userToken, which is its only field marked @EncryptField.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class SetIsCompanyShowRequest extends IHttpRequest {

    /**
     * 用户令牌
     */

    @EncryptField
    private String userToken;
    /**
     * 0-不公开
     　　1-公开
     */
    private String isCompanyShow;

    /**
     * Fixes the endpoint at construction by joining WebUrl.WEB_BASE_ADDRESS with this path in the
     * inherited url field.
     */
    public SetIsCompanyShowRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_6/setIsCompanyShow.do";
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getIsCompanyShow() {
        return isCompanyShow;
    }

    public void setIsCompanyShow(String isCompanyShow) {
        this.isCompanyShow = isCompanyShow;
    }
}
