/*
 * Paged request for the topic list: userToken, marked @EncryptField, identifies the caller, while
 * rowsPerPage and pageNo choose the page.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

/**
 * APP_话题列表接口
 */

@EncryptRequest
public class TopicListRequest extends IHttpRequest {

    /**
     * 用户令牌
     */

    @EncryptField
    private String userToken;
    /**
     * 每页的行数
     */
    private String rowsPerPage;

    public String getUserToken() {
        return userToken;
    }

    /**
     * 页数
     */
    private int pageNo;

    /**
     * Endpoint is set once here, from WebUrl.WEB_BASE_ADDRESS plus this path.
     */
    public TopicListRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_9/getTopicList.do";
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getRowsPerPage() {
        return rowsPerPage;
    }

    /**
     * Row count is kept as a string, so nothing here checks that it is numeric.
     */
    public void setRowsPerPage(String rowsPerPage) {
        this.rowsPerPage = rowsPerPage;
    }

    public int getPageNo() {
        return pageNo;
    }

    /**
     * pageNo is 0 when never set, while rowsPerPage stays null; no range check is made on either.
     */
    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }
}
