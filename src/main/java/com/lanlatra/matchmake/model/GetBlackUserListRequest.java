/*
 * Asks for one page of the getBlackUserList endpoint for a session token. It has the same page,
 * size and token fields as the all-user list request, but its own endpoint.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class GetBlackUserListRequest extends IHttpRequest {

    private int pageNum;
    private int pageSize;
    @EncryptField
    private String userToken;

    public GetBlackUserListRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_3/getBlackUserList.do";
    }

    /**
     * Lets a caller read back the page it set. An unset pageNum stays 0, the int default.
     */
    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
