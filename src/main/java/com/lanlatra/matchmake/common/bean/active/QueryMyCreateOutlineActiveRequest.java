/*
 * Pages through a list by pageNum and pageSize, sent with userToken to WebUrl.WEB_BASE_ADDRESS
 * plus the queryMyCreateOutlineActive.do path. It is marked @EncryptRequest, and userToken is its
 * only @EncryptField.
 */
package com.lanlatra.matchmake.common.bean.active;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@EncryptRequest
public class QueryMyCreateOutlineActiveRequest extends IHttpRequest {

    /**
     * Both paging fields are ints, so an unset one is 0, not null.
     */
    private int pageNum;
    private int pageSize;
    @EncryptField
    private String userToken;

    public QueryMyCreateOutlineActiveRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_1/queryMyCreateOutlineActive.do";
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
