/*
 * Holds the reply with two package lists side by side on top of RequestReponse: every package of
 * the shop, and the packages linked to the current user. Both are HnPackageInfo lists kept apart,
 * so any matching between them is left to the caller. Each list starts null until its setter runs.
 */
package com.lanlatra.matchmake.common.bean.hn.shop;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.hn.HnPackageInfo;

import java.util.ArrayList;

public class ShopassistantQueryMatchmakerPackageListResponse extends RequestReponse{
    private static final boolean DEBUG = true;
    private static final String TAG = ShopassistantQueryMatchmakerPackageListResponse.class.getSimpleName();
    
    /*
     * 商家店铺下的套餐列表
     */
    private ArrayList<HnPackageInfo> shopPackageList;
    
    /*
     * 当前用户关联的套餐
     */
    private ArrayList<HnPackageInfo> myPackageList;

    
    public ArrayList<HnPackageInfo> getMyPackageList() {
        return myPackageList;
    }

    public void setMyPackageList(ArrayList<HnPackageInfo> myPackageList) {
        this.myPackageList = myPackageList;
    }

    public ArrayList<HnPackageInfo> getShopPackageList() {
        return shopPackageList;
    }

    public void setShopPackageList(ArrayList<HnPackageInfo> shopPackageList) {
        this.shopPackageList = shopPackageList;
    }
    
}
