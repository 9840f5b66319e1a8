/*
 * Holds the list of matchmakers returned for a shop, as HnUserInfoItem entries.
 */
package com.lanlatra.matchmake.common.bean.hn.shop;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.hn.user.item.HnUserInfoItem;

import java.util.ArrayList;

public class GetShopMatchmakerListResponse extends RequestReponse {
    private static final String TAG = GetShopMatchmakerListResponse.class.getSimpleName();
    private static final boolean DEBUG = true;

    /**
     * Null until set, and one reply holds one page of results as sized by the request.
     */
    private ArrayList<HnUserInfoItem> shopMatchmakerList;//	门店顾问列表	array	MatchmakerInfo

    public ArrayList<HnUserInfoItem> getShopMatchmakerList() {
        return shopMatchmakerList;
    }

    public void setShopMatchmakerList(ArrayList<HnUserInfoItem> shopMatchmakerList) {
        this.shopMatchmakerList = shopMatchmakerList;
    }
}
