/*
 * Builds a paged request to the getLikeMeUserList endpoint, with an optional search string and the
 * session token. Only the token is marked @EncryptField.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class GetLikeMeUserListRequest extends IHttpRequest {

    /**
     * Paging uses the ints pageNum and pageSize, which are 0 until set. Neither has a getter, so
     * the caller must track the current page itself.
     */
    private int pageNum;
    private int pageSize;
    private String search;
    @EncryptField
    private String userToken;

    public GetLikeMeUserListRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/getLikeMeUserList.do";
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
