/*
 * Paged request for followed users, optionally narrowed by group id and search text. The
 * constructor points url at an endpoint under a different path segment from most of the other
 * message requests. Page fields are ints.
 */
package com.lanlatra.matchmake.common.bean.message;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

/**
 * Carries the EncryptRequest marker from both utils.encrypt and common.util.encrypt, and userToken
 * likewise carries both EncryptField markers; keep each pair together when changing either.
 */
@com.lanlatra.matchmake.utils.encrypt.EncryptRequest
@EncryptRequest
public class GetConcernUserListRequest extends IHttpRequest {

    private int pageNum;
    /**
     * Group id and search text stay null until their setters are called; the int page fields
     * default to 0.
     */
    private String groupId;
    private int pageSize;
    @com.lanlatra.matchmake.utils.encrypt.EncryptField
    @EncryptField
    private String userToken;
    private String search;

    public GetConcernUserListRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_12_5/getConcernUserList.do";
    }

    /**
     * Only pageNum has a getter; the remaining fields can only be set.
     */
    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setSearch(String search) {
        this.search = search;
    }

}
