/*
 * Asks the deleteOutlineActive endpoint to remove one outline activity, identified by
 * outlineActiveId, along with the user id and token. The constructor fixes the endpoint, and only
 * userToken is tagged @EncryptField.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class DeleteOutLineActiveRequest extends IHttpRequest {

    private String outlineActiveId;
    private String userId;
    @EncryptField
    private String userToken;

    public DeleteOutLineActiveRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_12_5/deleteOutlineActive.do";
    }

    public void setOutlineActiveId(String outlineActiveId) {
        this.outlineActiveId = outlineActiveId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
