/*
 * Paged request to the 5_10_2 getPublicMatchmakerAccountDetail.do path, filtered by a year. It
 * sends only a page number, a year and a user token, and no page size; all three fields are
 * set-only.
 */
package com.lanlatra.matchmake.common.bean.hn.vendor;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@EncryptRequest
public class GetPublicMatchmakerAccountDetailRequest extends IHttpRequest {

    /**
     * Stays 0 until setPageNum runs.
     */
    private int pageNum;
    @EncryptField
    private String userToken;
    /**
     * year is a String that is neither parsed nor checked, and it stays null if it is never set.
     */
    private String year;

    public GetPublicMatchmakerAccountDetailRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_2/getPublicMatchmakerAccountDetail.do";
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setYear(String year) {
        this.year = year;
    }

}
