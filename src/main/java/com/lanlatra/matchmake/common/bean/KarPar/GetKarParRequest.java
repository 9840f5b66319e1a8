/*
 * Holds latitude, longitude and userToken for the endpoint formed from WebUrl.WEB_BASE_ADDRESS
 * plus the getAllUserList.do path set in the constructor. The class is marked @EncryptRequest, and
 * userToken is its only @EncryptField.
 */
package com.lanlatra.matchmake.common.bean.KarPar;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@EncryptRequest
public class GetKarParRequest extends IHttpRequest {

    /**
     * Coordinates are kept as strings, so the caller decides their format. Unset fields stay null.
     */
    private String latitude;
    private String longitude;
    @EncryptField
    private String userToken;

    public GetKarParRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_12_6/getAllUserList.do";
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
