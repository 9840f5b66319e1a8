/*
 * Response bean holding a single HnStoreHnInfo under matchmakerInfo, null until set; the same type
 * fills the list in GetMatchmakerList4ShopkeeperResponse.
 */
package com.lanlatra.matchmake.common.bean.hn.vendor;

import com.lanlatra.matchmake.bean.RequestReponse;

public class GetMatchmakerInfoByPhoneResponse extends RequestReponse {
    private HnStoreHnInfo matchmakerInfo;

    public HnStoreHnInfo getMatchmakerInfo() {
        return matchmakerInfo;
    }

    public void setMatchmakerInfo(HnStoreHnInfo matchmakerInfo) {
        this.matchmakerInfo = matchmakerInfo;
    }
}
