/*
 * Builds a paged request to the timelinePicList endpoint for the user given by timelineUserId,
 * with the session token as the only @EncryptField.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class TimelinePicListRequest extends IHttpRequest {

    /**
     * Paging here uses ints, unlike the String pageNo of GetTimlineListRequest, and both values
     * are 0 until set.
     */
    private int pageNo;
    private int rowsPerPage;
    private String timelineUserId;
    @EncryptField
    private String userToken;

    public TimelinePicListRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/timelinePicList.do";
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setRowsPerPage(int rowsPerPage) {
        this.rowsPerPage = rowsPerPage;
    }

    public void setTimelineUserId(String timelineUserId) {
        this.timelineUserId = timelineUserId;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
