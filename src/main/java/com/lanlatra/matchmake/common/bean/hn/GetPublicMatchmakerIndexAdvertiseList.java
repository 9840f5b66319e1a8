package com.lanlatra.matchmake.common.bean.hn;

import java.io.Serializable;

public class GetPublicMatchmakerIndexAdvertiseList implements Serializable {

    private String latitude;
    private String longitude;
    private String userToken;

    public GetPublicMatchmakerIndexAdvertiseList() {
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
