/*
 * Request for the deleteOutlineActiveReportUser.do call. The constructor sets url under
 * WebUrl.WEB_BASE_ADDRESS, and setters fill the token, the activity id and the id of the signed-up
 * user to drop.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

/**
 * 删除已报名用户列表中的用户
 */

@EncryptRequest
public class DeleteOutlineActiveReportUserRequest extends IHttpRequest {

    public DeleteOutlineActiveReportUserRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_12_5/deleteOutlineActiveReportUser.do";
    }

    @EncryptField
    private String userToken;

    /**
     * Together with reportUserId, this picks which sign-up to remove.
     */
    private String outlineActiveId; /*会动id*/

    /**
     * This is one user id, so each call removes a single sign-up.
     */
    private String reportUserId;/*报名用户id*/

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setOutlineActiveId(String outlineActiveId) {
        this.outlineActiveId = outlineActiveId;
    }

    public void setReportUserId(String reportUserId) {
        this.reportUserId = reportUserId;
    }
}
