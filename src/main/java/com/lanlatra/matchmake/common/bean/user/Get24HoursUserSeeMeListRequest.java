/*
 * Describes the get24HoursUserSeeMeList call, with userToken as its only field. The constructor
 * builds the endpoint from WebUrl.WEB_BASE_ADDRESS and a path string, and the token is read and
 * written through plain accessors.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest()
public class Get24HoursUserSeeMeListRequest extends IHttpRequest {

    @EncryptField()
    private String userToken;

    public Get24HoursUserSeeMeListRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "/5_10_4/get24HoursUserSeeMeList.do";
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
