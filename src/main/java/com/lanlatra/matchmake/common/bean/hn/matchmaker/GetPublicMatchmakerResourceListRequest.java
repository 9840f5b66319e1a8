/*
 * Paged list request for public matchmaker resources, filtered by sex and aimed at the 5_11_4
 * getPublicMatchmakerResourceList.do path. Page size is fixed and exposed through getPageSize,
 * while the other fields are set-only.
 */
package com.lanlatra.matchmake.common.bean.hn.matchmaker;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@EncryptRequest
public class GetPublicMatchmakerResourceListRequest extends IHttpRequest {

    /**
     * No setter exists, so every instance carries 10.
     */
    private int pageSize = 10;
    /**
     * Starts at 0 until setPageNum is called, and the value is not checked, so a negative number
     * passes through unchanged.
     */
    private int pageNum;
    private String sex;
    @EncryptField
    private String userToken;

    public GetPublicMatchmakerResourceListRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_11_4/getPublicMatchmakerResourceList.do";
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
