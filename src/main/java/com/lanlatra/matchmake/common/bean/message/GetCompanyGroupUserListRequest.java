/*
 * Paged request for the users of one company group. The constructor fixes the endpoint, and
 * callers set group id, page number, page size and token.
 */
package com.lanlatra.matchmake.common.bean.message;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@EncryptRequest
public class GetCompanyGroupUserListRequest extends IHttpRequest {

    /**
     * Page number and size are Strings here, not ints as in several other paged requests, so
     * callers pass text such as "1" and "20" rather than numbers.
     */
    private String pageNum;
    private String groupId;
    private String pageSize;
    /**
     * Only userToken is marked with EncryptField.
     */
    @EncryptField
    private String userToken;

    public GetCompanyGroupUserListRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_11_2/getCompanyGroupUserList.do";
    }

    /**
     * The only getter; groupId, pageSize and userToken cannot be read back.
     */
    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
