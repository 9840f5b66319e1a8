/*
 * Holds the reply for a shop's resources, with two independent lists on top of RequestReponse:
 * CustomItem entries for programmes and HnUserInfoItem entries for the shop's matchmakers. Each
 * list starts null and is filled only through its own setter, so a caller must handle one list
 * being absent while the other is present.
 */
package com.lanlatra.matchmake.common.bean.hn.shop;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.hn.shop.item.CustomItem;
import com.lanlatra.matchmake.hn.user.item.HnUserInfoItem;

import java.util.ArrayList;

public class QueryShopMatchmakerResourceResponse extends RequestReponse {
    private static final boolean DEBUG = true;
    private static final String TAG = QueryShopMatchmakerResourceResponse.class.getSimpleName();
    
    /*
     * 商家节目列表
     */
    private ArrayList<CustomItem> shopResourceList;
    
    /*
     * 商家红娘列表
     */
    private ArrayList<HnUserInfoItem> shopMatchmakerList;

    public ArrayList<CustomItem> getShopResourceList() {
        return shopResourceList;
    }

    public void setShopResourceList(ArrayList<CustomItem> shopResourceList) {
        this.shopResourceList = shopResourceList;
    }

    public ArrayList<HnUserInfoItem> getShopMatchmakerList() {
        return shopMatchmakerList;
    }

    public void setShopMatchmakerList(ArrayList<HnUserInfoItem> shopMatchmakerList) {
        this.shopMatchmakerList = shopMatchmakerList;
    }
   
}
