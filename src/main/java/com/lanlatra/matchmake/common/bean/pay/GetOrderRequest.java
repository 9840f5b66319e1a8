/*
 * Paged request for the user's orders. The constructor fixes the endpoint on url, and callers set
 * page number and size as Strings plus the token.
 */
package com.lanlatra.matchmake.common.bean.pay;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@EncryptRequest
public class GetOrderRequest extends IHttpRequest {

    /**
     * Paging values are Strings, so callers pass text such as "1" rather than ints.
     */
    private String pageNum;
    private String pageSize;
    @EncryptField
    private String userToken;

    public GetOrderRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_3/getOrder.do";
    }

    /**
     * pageNum is the only field with a getter; pageSize and userToken are write-only.
     */
    public String getPageNum() {
        return pageNum;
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
