/*
 * Request bean that fetches the detail of one timeline entry. The constructor points the inherited
 * url at getTimelineDetail, and callers set the token, timelineId and rowsPerPage.
 */
package com.lanlatra.matchmake.common.bean.dynamic;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class GetTimlineDetailRequest extends IHttpRequest{



    @EncryptField
    private String userToken;

    public String getUserToken() {
        return userToken;
    }

    public GetTimlineDetailRequest(){
        url = WebUrl.WEB_BASE_ADDRESS + "5_11_4/getTimelineDetail.do";
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    private String timelineId;
    /**
     * rowsPerPage is a String, so the caller formats the number itself, for example "10". Unlike
     * the list requests, this class has no pageNo.
     */
    private String rowsPerPage;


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
