/*
 * Paged request for the outline actives a given user has joined, with the endpoint url fixed in
 * the constructor. The user is given by theUserId, and the page and token are set through setters.
 */
package com.lanlatra.matchmake.common.bean.active;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class QueryMyReportedOutlineActiveRequest extends IHttpRequest {
    @EncryptField
    private String userToken;
    /**
     * pageNum and pageSize are not initialised here, so both stay 0 until a setter is called.
     */
    private int pageNum;
    private int pageSize ;
    /**
     * Names the user whose joined actives are listed; it is sent next to the token and is not
     * annotated for encryption.
     */
    private String theUserId;

    public QueryMyReportedOutlineActiveRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/queryUserJoinedOutlineActive.do";
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTheUserId(String theUserId) {
        this.theUserId = theUserId;
    }
}
