/*
 * Request bean for a paged list of timeline entries tied to a user or a company. The constructor
 * sets the getTimelineListByUserId endpoint on the inherited url. Callers set timelineUserId
 * and/or companyId, plus pageNo and rowsPerPage; the class neither checks which id is set nor
 * requires either one. Field declarations sit below their accessors, which Java allows.
 */
package com.lanlatra.matchmake.common.bean.dynamic;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class GetTimlineListByUserOrCompanyRequest extends IHttpRequest{


    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    @EncryptField
    private String userToken;

    public GetTimlineListByUserOrCompanyRequest(){
        url = WebUrl.WEB_BASE_ADDRESS + "5_11_4/getTimelineListByUserId.do";
    }

    public String getTimelineUserId() {
        return timelineUserId;
    }

    public void setTimelineUserId(String timelineUserId) {
        this.timelineUserId = timelineUserId;
    }

    /**
     * The paging values are Strings, for example pageNo "1" with rowsPerPage "20". Nothing here
     * validates them or enforces a range.
     */
    private String timelineUserId;
    private String pageNo;
    private String rowsPerPage;
    private String companyId;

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
}
