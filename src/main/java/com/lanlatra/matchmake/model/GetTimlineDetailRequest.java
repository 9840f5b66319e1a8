/*
 * Request for one timeline's details: token, timeline id and rows per page, all Strings. The
 * constructor fixes url to the base address plus 5_12_5/getTimelineDetail.do.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class GetTimlineDetailRequest extends IHttpRequest {
    @EncryptField
    private String userToken;
    private String timelineId;
    /**
     * Page size is kept as a String, and nothing here checks that it holds a number.
     */
    private String rowsPerPage;

    public String getUserToken() {
        return userToken;
    }

    public GetTimlineDetailRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_12_5/getTimelineDetail.do";
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getTimelineId() {
        return timelineId;
    }

    public void setTimelineId(String timelineId) {
        this.timelineId = timelineId;
    }

    public String getRowsPerPage() {
        return rowsPerPage;
    }

    public void setRowsPerPage(String rowsPerPage) {
        this.rowsPerPage = rowsPerPage;
    }
}
