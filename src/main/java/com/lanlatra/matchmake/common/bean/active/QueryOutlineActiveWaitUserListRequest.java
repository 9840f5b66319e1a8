/*
 * Request for one page of users waiting on review for an outline active id, aimed at the
 * queryOutlineActiveWaitUserList endpoint that the constructor fixes. Callers fill the token, the
 * id and the paging fields through setters; the class is marked @EncryptRequest, and userToken is
 * the only field marked @EncryptField.
 */
package com.lanlatra.matchmake.common.bean.active;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

/**
 * 查询线下活动已报名且等待审核用户列表
 *
 */
@EncryptRequest
public class QueryOutlineActiveWaitUserListRequest extends IHttpRequest {
    private @EncryptField String userToken;
    private String outlineActiveId;
    /**
     * Starts at the int default of 0 until setPageNum is called.
     */
    private int pageNum;
    /**
     * Default of 10 holds unless setPageSize overrides it; neither paging setter checks its range,
     * so 0 or negative values are stored as given.
     */
    private int pageSize = 10;

    /**
     * Writes the inherited url field by plain string concatenation with no separator added, so the
     * result depends on how WEB_BASE_ADDRESS ends.
     */
    public QueryOutlineActiveWaitUserListRequest(){
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_7/queryOutlineActiveWaitUserList.do";
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setOutlineActiveId(String outlineActiveId) {
        this.outlineActiveId = outlineActiveId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Stored as a String rather than a boolean and never initialized, so it stays null unless set.
     */
    private String isCompanyAuth;//是否内企认证

    public String getIsCompanyAuth() {
        return isCompanyAuth;
    }

    public void setIsCompanyAuth(String isCompanyAuth) {
        this.isCompanyAuth = isCompanyAuth;
    }
}
