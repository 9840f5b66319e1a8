/*
 * Paged company search by name, sent to searchCompanyForGroup.do. Unlike
 * GetCompanyGroupListByCompanyIdRequest, it calls its page size rowsPerPage, so code that fills
 * both classes must use the matching setter names.
 */
package com.lanlatra.matchmake.common.bean.company;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@EncryptRequest
public class SearchCompanyForGroupRequest extends IHttpRequest {

    private String companyName;
    /**
     * This is a string flag, not a boolean, and the class stores whatever text the caller passes.
     */
    private String isOwn;
    /**
     * Both paging ints default to 0 when unset.
     */
    private int pageNum;
    private int rowsPerPage;
    @EncryptField
    private String userToken;

    public SearchCompanyForGroupRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/searchCompanyForGroup.do";
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setIsOwn(String isOwn) {
        this.isOwn = isOwn;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setRowsPerPage(int rowsPerPage) {
        this.rowsPerPage = rowsPerPage;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
