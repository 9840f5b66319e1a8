/*
 * Builds a paged request to the getUserToConcernList endpoint. It carries an optional search
 * string, a target toUserId and the session token, and only the token is marked @EncryptField.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class GetUserToConcernListRequest extends IHttpRequest {

    private int pageNum;
    private int pageSize;
    private String search;
    @EncryptField
    private String userToken;
    private String toUserId;

    public GetUserToConcernListRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_12_5/getUserToConcernList.do";
    }

    /**
     * pageNum is the only readable field, so a caller can work out the next page from the last one
     * set. It is 0 until set.
     */
    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

}
