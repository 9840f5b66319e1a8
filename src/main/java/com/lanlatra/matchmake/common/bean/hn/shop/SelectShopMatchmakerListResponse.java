/*
 * Holds the reply listing a shop's matchmakers as HnUserInfoItem entries on top of RequestReponse.
 * The list is null until setShopMatchmakerList runs, and the getter returns that same list object.
 */
package com.lanlatra.matchmake.common.bean.hn.shop;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.hn.user.item.HnUserInfoItem;

import java.util.ArrayList;

public class SelectShopMatchmakerListResponse extends RequestReponse {
    private static final boolean DEBUG = true;
    private static final String TAG = SelectShopMatchmakerListResponse.class.getSimpleName();
    
    /*
     * 商家的红娘列表
     */
    private ArrayList<HnUserInfoItem> shopMatchmakerList;

    public ArrayList<HnUserInfoItem> getShopMatchmakerList() {
        return shopMatchmakerList;
    }

    public void setShopMatchmakerList(ArrayList<HnUserInfoItem> shopMatchmakerList) {
        this.shopMatchmakerList = shopMatchmakerList;
    }
    
}
