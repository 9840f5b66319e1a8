/*
 * Paged request for the outline actives of one company. The constructor fixes the url under
 * WebUrl.WEB_BASE_ADDRESS, and page number, page size, company id and token are set through
 * setters.
 */
package com.lanlatra.matchmake.common.bean.active;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class QueryCompanyOutlineActiveRequest extends IHttpRequest {
    @EncryptField
    private String userToken;
    /**
     * These page fields are local ints, not inherited from IPageHttpRequest, so both default to 0
     * rather than 1 and 31.
     */
    private int pageNum;
    private int pageSize;
    private String companyId;

    public QueryCompanyOutlineActiveRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/queryCompanyOutlineActive.do";
    }



    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
