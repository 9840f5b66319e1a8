/*
 * Asks for one page of a group's member list, optionally narrowed by a search string, with the
 * token tagged @EncryptField. Paging uses pageNum and pageSize, and only pageNum has a getter, so
 * a caller can read back the page it set.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class FindGroupUsersListRequest extends IHttpRequest {

    /**
     * Both int paging fields default to 0 until set, so a request built without their setters
     * carries 0 for both the page and the page size.
     */
    private int pageNum;
    private String groupId;
    private int pageSize;
    @EncryptField
    private String userToken;
    private String search;

    public FindGroupUsersListRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_12_5/findGroupUsersList.do";
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setSearch(String search) {
        this.search = search;
    }

}
