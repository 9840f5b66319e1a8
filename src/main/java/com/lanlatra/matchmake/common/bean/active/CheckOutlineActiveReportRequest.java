/*
 * Request to check a report on an outline active. It names the active and the user to check, and
 * the constructor fixes the endpoint url under the web base address. The class exposes setters
 * only.
 */
package com.lanlatra.matchmake.common.bean.active;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

/**
 * 5_10_1/checkOutlineActiveReport.do
 */
@EncryptRequest
public class CheckOutlineActiveReportRequest extends IHttpRequest {
    @EncryptField
    private String userToken;
    private String outlineActiveId;
    /**
     * Sent next to outlineActiveId and left unannotated, unlike the token; stays null until
     * setCheckUserId is called.
     */
    private String checkUserId;
    public CheckOutlineActiveReportRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_1/checkOutlineActiveReport.do";
    }


    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setOutlineActiveId(String outlineActiveId) {
        this.outlineActiveId = outlineActiveId;
    }

    public void setCheckUserId(String checkUserId) {
        this.checkUserId = checkUserId;
    }
}
