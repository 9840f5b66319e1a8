/*
 * Response bean holding a list of HnStoreHnInfo; the getter returns the stored list itself, so
 * changes a caller makes to it show up in this response.
 */
package com.lanlatra.matchmake.common.bean.hn.vendor;

import com.lanlatra.matchmake.bean.RequestReponse;

import java.util.List;

public class GetMatchmakerList4ShopkeeperResponse extends RequestReponse {
    private List<HnStoreHnInfo> matchmakerList;

    public List<HnStoreHnInfo> getMatchmakerList() {
        return matchmakerList;
    }

    public void setMatchmakerList(List<HnStoreHnInfo> matchmakerList) {
        this.matchmakerList = matchmakerList;
    }
}
