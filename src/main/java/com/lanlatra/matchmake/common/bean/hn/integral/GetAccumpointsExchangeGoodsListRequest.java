/*
 * Request holding a latitude, a longitude and a user token, aimed at the 5_10_5
 * getAccumpointsExchangeGoodsList.do path under WebUrl.WEB_BASE_ADDRESS. All three fields are
 * set-only, and userToken alone carries @EncryptField beneath the class-level @EncryptRequest.
 */
package com.lanlatra.matchmake.common.bean.hn.integral;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@EncryptRequest
public class GetAccumpointsExchangeGoodsListRequest extends IHttpRequest {

    private String latitude;
    private String longitude;
    @EncryptField
    private String userToken;

    public GetAccumpointsExchangeGoodsListRequest() {
        // The path is joined to WEB_BASE_ADDRESS by plain concatenation, so the base address must
        // supply its own trailing slash.
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_5/getAccumpointsExchangeGoodsList.do";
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
