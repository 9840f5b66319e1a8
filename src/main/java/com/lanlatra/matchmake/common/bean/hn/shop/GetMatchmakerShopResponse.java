/*
 * Holds a shop reply in three parts: the shop's info, its packages and its resources, each with
 * its own getter and setter.
 */
package com.lanlatra.matchmake.common.bean.hn.shop;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.hn.shop.item.CustomItem;
import com.lanlatra.matchmake.hn.shop.item.ShopInfoItem;
import com.lanlatra.matchmake.hn.shop.item.ShopMealItem;

import java.util.ArrayList;

public class GetMatchmakerShopResponse extends RequestReponse {

    /**
     * Holds the simple class name; DEBUG is a compile-time constant set to true.
     */
    private static final String TAG = GetMatchmakerShopResponse.class.getSimpleName();
    private static final boolean DEBUG = true;



    /**
     * Null until set; the two lists are likewise null rather than empty when absent.
     */
    private ShopInfoItem matchmakerShop;
    private ArrayList<ShopMealItem>  shopPackageList;//门店套餐集合
    /**
     * Uses CustomItem, the same type used by the single-resource replies, so one item from here
     * matches what those replies return.
     */
    private ArrayList<CustomItem> shopResourceList;//门店资源集合

    public ShopInfoItem getMatchmakerShop() {
        return matchmakerShop;
    }

    public void setMatchmakerShop(ShopInfoItem matchmakerShop) {
        this.matchmakerShop = matchmakerShop;
    }

    public ArrayList<ShopMealItem> getShopPackageList() {
        return shopPackageList;
    }

    public void setShopPackageList(ArrayList<ShopMealItem> shopPackageList) {
        this.shopPackageList = shopPackageList;
    }

    public ArrayList<CustomItem> getShopResourceList() {
        return shopResourceList;
    }

    public void setShopResourceList(ArrayList<CustomItem> shopResourceList) {
        this.shopResourceList = shopResourceList;
    }
}
