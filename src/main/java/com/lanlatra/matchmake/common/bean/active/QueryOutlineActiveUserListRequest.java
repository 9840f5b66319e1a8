/*
 * Paged request for the users of an outline active, filtered by an agree flag, with the endpoint
 * url fixed in the constructor. The class exposes setters for every field, and pageNum also has a
 * getter.
 */
package com.lanlatra.matchmake.common.bean.active;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class QueryOutlineActiveUserListRequest extends IHttpRequest {
    @EncryptField
    private String userToken;
    private String outlineActiveId; // – 活动ID
    /**
     * pageNum and pageSize have no initial values, so both stay 0 until a setter is called.
     */
    private int pageNum;
    private int pageSize; //每页查询记录数
    /**
     * An int flag sent with the query; it defaults to 0 when setAgree is never called.
     */
    private int agree;
    public QueryOutlineActiveUserListRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_1/queryOutlineActiveUserList.do";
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

    public void setAgree(int agree) {
        this.agree = agree;
    }

    /**
     * The only getter in this class, so a caller can read back the page it last set.
     */
    public int getPageNum() {
        return pageNum;
    }
}
