/*
 * Holds the reply to saving a favorite shop, adding the ID of the new favorite record on top of
 * RequestReponse; that ID stays null until setShopFavoriteId assigns it.
 */
package com.lanlatra.matchmake.common.bean.hn.shop;

import com.lanlatra.matchmake.bean.RequestReponse;

public class SaveMatchmakerShopFavoriteResponse extends RequestReponse{
    private static final boolean DEBUG = true;
    private static final String TAG = SaveMatchmakerShopFavoriteResponse.class.getSimpleName();
    
    /*
     * 收藏商家ID
     */
    private String shopFavoriteId;

    public String getShopFavoriteId() {
        return shopFavoriteId;
    }

    public void setShopFavoriteId(String shopFavoriteId) {
        this.shopFavoriteId = shopFavoriteId;
    }
    
}
