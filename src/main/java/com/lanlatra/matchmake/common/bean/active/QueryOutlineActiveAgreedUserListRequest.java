/*
 * Paged request for the agreed users of an outline active, with the endpoint url fixed in the
 * constructor. The page number and page size have getters as well as setters, so a caller can read
 * the current page back before advancing it. memberNoOrActiveNumber adds an optional string
 * filter.
 */
package com.lanlatra.matchmake.common.bean.active;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class QueryOutlineActiveAgreedUserListRequest extends IHttpRequest{
    @EncryptField
    private String userToken;
    private String outlineActiveId;
    /**
     * pageNum starts at 0 while pageSize starts at 10. With no setter calls the request carries
     * page 0 with 10 rows.
     */
    private int pageNum;
    private int pageSize = 10;

    public QueryOutlineActiveAgreedUserListRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_7/queryOutlineActiveAgreedUserList.do";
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

    /**
     * Returns the stored page number unchanged; any increment for the next page is left to the
     * caller.
     */
    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Declared below the accessors above; it stays null unless setMemberNoOrActiveNumber is
     * called.
     */
    private String memberNoOrActiveNumber;

    public String getMemberNoOrActiveNumber() {
        return memberNoOrActiveNumber;
    }

    public void setMemberNoOrActiveNumber(String memberNoOrActiveNumber) {
        this.memberNoOrActiveNumber = memberNoOrActiveNumber;
    }
}
