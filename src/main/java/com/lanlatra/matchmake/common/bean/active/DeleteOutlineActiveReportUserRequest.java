/*
 * Request to delete a reported user from an outline active. It names the active and the report
 * user, and the constructor fixes the endpoint url under the web base address. The class exposes
 * setters only.
 */
package com.lanlatra.matchmake.common.bean.active;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

/**
 * 5_00_1/deleteOutlineActiveReportUser.do
 */
@EncryptRequest
public class DeleteOutlineActiveReportUserRequest extends IHttpRequest {
    @EncryptField
    private String userToken;
    private String outlineActiveId; //) – 活动ID

    /**
     * Identifies which report user to delete in the given active; it is not annotated with
     * EncryptField.
     */
    private String reportUserId;

    public DeleteOutlineActiveReportUserRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/deleteOutlineActiveReportUser.do";
    }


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
