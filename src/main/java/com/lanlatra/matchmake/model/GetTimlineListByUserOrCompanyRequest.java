/*
 * Request for a page of timeline entries by user or company: timeline user id, company id, page
 * number, page size and token, all Strings with getters and setters. The constructor fixes url to
 * the base address plus 5_12_5/getTimelineListByUserId.do. The path is the same whichever id is
 * filled.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class GetTimlineListByUserOrCompanyRequest extends IHttpRequest {

    public GetTimlineListByUserOrCompanyRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_12_5/getTimelineListByUserId.do";
    }
    private String timelineUserId;
    /**
     * Paging values are Strings. Nothing here parses them or checks that pageNo and rowsPerPage
     * are positive numbers.
     */
    private String pageNo;
    private String rowsPerPage;
    @EncryptField
    private String userToken;
    /**
     * Sits beside timelineUserId, and nothing here says which one to fill; both can be set at
     * once.
     */
    private String companyId;

    public String getTimelineUserId() {
        return timelineUserId;
    }

    public void setTimelineUserId(String timelineUserId) {
        this.timelineUserId = timelineUserId;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getRowsPerPage() {
        return rowsPerPage;
    }

    public void setRowsPerPage(String rowsPerPage) {
        this.rowsPerPage = rowsPerPage;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
