/*
 * Paged request for company groups tied to a user. The constructor fixes the endpoint, and callers
 * set page number, page size and token. Despite the class name, it holds no user id field: the
 * user is identified only through userToken.
 */
package com.lanlatra.matchmake.common.bean.message;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@EncryptRequest
public class GetCompanyGroupListByUserId extends IHttpRequest {

    private int pageNum;
    private int pageSize;
    /**
     * Only userToken carries EncryptField.
     */
    @EncryptField
    private String userToken;

    public GetCompanyGroupListByUserId() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_11_2/getCompanyGroupListByUserId.do";
    }

    /**
     * pageNum is the only readable field, so page size and token cannot be read back from the
     * request.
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
