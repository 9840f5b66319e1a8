/*
 * Builds the getTestList request. It carries userToken as a plain field, with no encryption marker
 * on the class or the field.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;

public class GetTestListRequest extends IHttpRequest {
    private String userToken;

    public GetTestListRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_12_5/getTestList.do";
    }

    public GetTestListRequest(String userToken) {
        // Sets url directly instead of chaining to the no-arg constructor, so the path is written
        // in two places.
        url = WebUrl.WEB_BASE_ADDRESS + "5_12_5/getTestList.do";
        this.userToken = userToken;
    }
}
