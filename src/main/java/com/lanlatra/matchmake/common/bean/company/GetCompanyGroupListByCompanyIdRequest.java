/*
 * Paged query for the groups of one company: page number, page size and company id go with the
 * user token to getCompanyGroupListByCompanyId.do. Only pageNum has a getter, so callers can read
 * the current page back after setting it.
 */
package com.lanlatra.matchmake.common.bean.company;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@EncryptRequest
public class GetCompanyGroupListByCompanyIdRequest extends IHttpRequest {

    /**
     * An unset page number or page size stays at the int default of 0.
     */
    private int pageNum;
    private String companyId;
    private int pageSize;
    @EncryptField
    private String userToken;

    public GetCompanyGroupListByCompanyIdRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/getCompanyGroupListByCompanyId.do";
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
