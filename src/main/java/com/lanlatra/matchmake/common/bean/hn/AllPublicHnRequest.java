/*
 * Paged request for allPublicHn.do carrying a page number, a page size and the user token.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@EncryptRequest
public class AllPublicHnRequest extends IHttpRequest {

    /**
     * The paging values are strings, so an unset page is null rather than 0, and the caller
     * supplies text such as "1".
     */
    private String pageNum;
    private String pageSize;
    @EncryptField
    private String userToken;

    public AllPublicHnRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_0/allPublicHn.do";
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
