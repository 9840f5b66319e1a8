/*
 * Holds the reply to the favorite shop query. It adds ShopInfoItem entries on top of the
 * RequestReponse fields, and the list is null until setShopFavoriteList assigns one.
 */
package com.lanlatra.matchmake.common.bean.hn.shop;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.hn.shop.item.ShopInfoItem;

import java.util.ArrayList;

public class QueryMatchmakerShopFavoriteListResponse extends RequestReponse {
    private static final boolean DEBUG = true;
    private static final String TAG = QueryMatchmakerShopFavoriteListResponse.class.getSimpleName();
    
    /*
     * 用户收藏的商家列表
     */
    private ArrayList<ShopInfoItem> shopFavoriteList;

    /**
     * Hands back the same list object held here, so any edit by the caller changes this response.
     */
    public ArrayList<ShopInfoItem> getShopFavoriteList() {
        return shopFavoriteList;
    }

    public void setShopFavoriteList(ArrayList<ShopInfoItem> shopFavoriteList) {
        this.shopFavoriteList = shopFavoriteList;
    }

  
}
