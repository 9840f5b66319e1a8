/*
 * Paged request for an outline active's comments, with the endpoint url fixed in the constructor.
 * Page number, page size and the searchAll flag each have a getter and a setter, so callers can
 * read the paging state back between calls.
 */
package com.lanlatra.matchmake.common.bean.active;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class QueryOutlineActiveCommentListRequest extends IHttpRequest {
    @EncryptField
    private String userToken;
    private String outlineActiveId;
    private int pageNum;
    /**
     * Defaults to 10 rows per page, while pageNum stays at 0 until it is set.
     */
    private int pageSize =10;
    /**
     * An int flag that defaults to 0 when setSearchAll is never called.
     */
    private int searchAll;

    public QueryOutlineActiveCommentListRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_8/queryOutlineActiveCommentList.do";
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setOutlineActiveId(String outlineActiveId) {
        this.outlineActiveId = outlineActiveId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getSearchAll() {
        return searchAll;
    }

    public void setSearchAll(int searchAll) {
        this.searchAll = searchAll;
    }
}
