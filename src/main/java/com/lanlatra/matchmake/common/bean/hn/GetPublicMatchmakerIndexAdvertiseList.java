/*
 * Holds a location, as latitude and longitude strings, plus the userToken for a
 * getPublicMatchmakerIndexAdvertiseList call; the constructor fixes the url.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@EncryptRequest
public class GetPublicMatchmakerIndexAdvertiseList extends IHttpRequest {

    private String latitude;
    private String longitude;
    @EncryptField
    private String userToken;

    public GetPublicMatchmakerIndexAdvertiseList() {
        // The path segment here is 5_11_4, which differs from the 5_10_0 segment most requests in
        // this package use; keep it as is when editing the url.
        url = WebUrl.WEB_BASE_ADDRESS + "5_11_4/getPublicMatchmakerIndexAdvertiseList.do";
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

}
