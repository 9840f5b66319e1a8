/*
 * Request object for getAllOpenPackageLog.do under 5_00_8, a paged query. The constructor fixes
 * url from WebUrl.WEB_BASE_ADDRESS, and setters fill the token, company id, page number and page
 * size.
 */
package com.lanlatra.matchmake.common.bean.company;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class GetAllOpenPackageLogRequest extends IHttpRequest {

    public GetAllOpenPackageLogRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_8/getAllOpenPackageLog.do";
    }

    @EncryptField
    private String userToken;
    private String companyId;
    /**
     * Paging values are held as Strings with no default or range check, so unset ones stay null.
     */
    private String pageNo;
    private String rowsPerPage;

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setRowsPerPage(String rowsPerPage) {
        this.rowsPerPage = rowsPerPage;
    }
}
