/*
 * Request bean for one page of comments on a timeline entry. The constructor sets the
 * queryCommentForPage endpoint on the inherited url, and callers supply the token, the timelineId
 * and the paging values.
 */
package com.lanlatra.matchmake.common.bean.dynamic;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class QueryCommentForPageRequest extends IHttpRequest {

    @EncryptField
    private String userToken;

    public QueryCommentForPageRequest(){
        url = WebUrl.WEB_BASE_ADDRESS + "5_11_4/queryCommentForPage.do";
    }
    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    /**
     * 时间轴的id
     */
    private String timelineId;

    public String getTimelineId() {
        return timelineId;
    }

    public void setTimelineId(String timelineId) {
        this.timelineId = timelineId;
    }

    /**
     * pageNo and rowsPerPage are Strings passed through unchanged, for example "2" and "10".
     * Nothing here checks that they are numeric.
     */
    private String pageNo;
    private String rowsPerPage;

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
}
