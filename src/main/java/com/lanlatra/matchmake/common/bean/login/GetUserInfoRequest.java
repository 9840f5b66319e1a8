/*
 * Request for the user's info at the 5_12_7 getUserInfo.do path, carrying a location, a user token
 * and two version strings. Both the class and the userToken field are marked twice, once with the
 * utils.encrypt annotations and once with the common.util.encrypt ones, so code that checks for
 * either annotation type finds the marks.
 */
package com.lanlatra.matchmake.common.bean.login;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@com.lanlatra.matchmake.utils.encrypt.EncryptRequest
@EncryptRequest
public class GetUserInfoRequest extends IHttpRequest {

    private String latitude;
    private String longitude;
    @com.lanlatra.matchmake.utils.encrypt.EncryptField
    @EncryptField
    private String userToken;
    /**
     * version and hobbyVersion are separate Strings that are set independently, and neither is
     * compared with the other here.
     */
    private String version;
    private String hobbyVersion;

    public GetUserInfoRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_12_7/getUserInfo.do";
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setHobbyVersion(String hobbyVersion) {
        this.hobbyVersion = hobbyVersion;
    }

}
