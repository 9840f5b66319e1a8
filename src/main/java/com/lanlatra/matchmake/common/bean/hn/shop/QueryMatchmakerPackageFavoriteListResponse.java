/*
 * Holds the reply to a query for the user's favorite packages. It adds a list of HnPackageInfo
 * entries on top of the RequestReponse fields, and that list stays null until
 * setPackageFavoriteList assigns one.
 */
package com.lanlatra.matchmake.common.bean.hn.shop;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.hn.HnPackageInfo;

import java.util.ArrayList;

public class QueryMatchmakerPackageFavoriteListResponse extends RequestReponse {
    private static final boolean DEBUG = true;
    private static final String TAG = QueryMatchmakerPackageFavoriteListResponse.class.getSimpleName();
    
    /*
     * 用户收藏的套餐列表
     */
    private ArrayList<HnPackageInfo> packageFavoriteList;

    /**
     * Returns the stored list object itself, so any change a caller makes to it also changes this
     * response.
     */
    public ArrayList<HnPackageInfo> getPackageFavoriteList() {
        return packageFavoriteList;
    }

    public void setPackageFavoriteList(ArrayList<HnPackageInfo> packageFavoriteList) {
        this.packageFavoriteList = packageFavoriteList;
    }
   
}
