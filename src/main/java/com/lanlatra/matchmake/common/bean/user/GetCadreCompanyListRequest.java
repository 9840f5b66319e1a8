/*
 * Describes a paged getCadreCompanyList call. The constructor sets the endpoint under
 * WebUrl.WEB_BASE_ADDRESS, and the caller sets userToken, the page number, the page size, a type
 * string and otherCadreUserId before the request is used.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest()
public class GetCadreCompanyListRequest extends IHttpRequest {

    @EncryptField()
    private String userToken;

    /**
     * Both paging ints default to 0 and no setter checks their range, so a caller that never sets
     * them is left with page 0 and 0 rows per page.
     */
    private int pageNum;
    private int rowsPerPage;
    /**
     * type and otherCadreUserId stay null unless set.
     */
    private String type;
    private String otherCadreUserId;


    public GetCadreCompanyListRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/getCadreCompanyList.do";
    }

    public int getRowsPerPage() {
        return rowsPerPage;
    }

    public void setRowsPerPage(int rowsPerPage) {
        this.rowsPerPage = rowsPerPage;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOtherCadreUserId() {
        return otherCadreUserId;
    }

    public void setOtherCadreUserId(String otherCadreUserId) {
        this.otherCadreUserId = otherCadreUserId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
