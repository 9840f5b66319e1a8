/*
 * Builds a keyword search to the searchUserByKey endpoint, paged by pageNum and rowsPerPage, with
 * the session token as the only @EncryptField.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class SearchUserByKeyRequest extends IHttpRequest {

    private String keyword;
    @EncryptField
    private String userToken;
    /**
     * Paging fields are Strings here, so pass values such as "1" and "20" rather than ints.
     */
    private String pageNum;
    private String rowsPerPage;

    public SearchUserByKeyRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/searchUserByKey.do";
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setRowsPerPage(String rowsPerPage) {
        this.rowsPerPage = rowsPerPage;
    }

}
