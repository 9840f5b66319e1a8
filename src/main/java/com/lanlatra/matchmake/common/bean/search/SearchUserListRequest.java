/*
 * Paged user search request carrying keyword, search type, page number and rows per page, all
 * Strings. The constructor fixes the endpoint on url, and the token is the field marked for
 * encryption.
 */
package com.lanlatra.matchmake.common.bean.search;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@EncryptRequest
public class SearchUserListRequest extends IHttpRequest {

    private String pageNum;
    private String keyword;
    /**
     * Page size is named rowsPerPage here, unlike the pageSize used by the other paged requests.
     */
    private String rowsPerPage;
    private String searchType;
    /**
     * Only userToken carries EncryptField; keyword and searchType are unmarked.
     */
    @EncryptField
    private String userToken;

    public SearchUserListRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_12_5/searchUserList.do";
    }

    /**
     * pageNum is the single field with a getter.
     */
    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setRowsPerPage(String rowsPerPage) {
        this.rowsPerPage = rowsPerPage;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
