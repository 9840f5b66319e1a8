/*
 * Request bean for a page of notices. Unlike the timeline requests, it takes no timeline or user
 * id, only the token and the paging values. The constructor at the end of the class sets the
 * queryNoticeForPage endpoint on the inherited url.
 */
package com.lanlatra.matchmake.common.bean.dynamic;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class QueryNoticeForPageRequest extends IHttpRequest {

    @EncryptField
    private String userToken;

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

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

    public QueryNoticeForPageRequest(){
        url = WebUrl.WEB_BASE_ADDRESS + "5_11_4/queryNoticeForPage.do";
    }

}
