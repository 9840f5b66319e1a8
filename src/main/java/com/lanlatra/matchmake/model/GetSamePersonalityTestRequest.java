/*
 * Builds a paged request to the getSamePersonalityTest endpoint for one testTextId and one userId,
 * plus the session token. Every parameter is write-only through its setter, and only the token is
 * marked @EncryptField.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class GetSamePersonalityTestRequest extends IHttpRequest {

    /**
     * pageNum and pageSize are ints that stay 0 until their setters run, while the String fields
     * stay null.
     */
    private int pageNum;
    private int pageSize;
    private String testTextId;
    private String userId;
    @EncryptField
    private String userToken;

    public GetSamePersonalityTestRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/getSamePersonalityTest.do";
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTestTextId(String testTextId) {
        this.testTextId = testTextId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
