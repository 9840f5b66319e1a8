/*
 * Holds the details of one shop resource as a CustomItem, the same type the shop reply uses for
 * its resource list.
 */
package com.lanlatra.matchmake.common.bean.hn.shop;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.hn.shop.item.CustomItem;

public class GetMatchmakerShopResourceInfoResponse extends RequestReponse {
    /**
     * Resolves to the class's simple name, so it follows any rename of the class.
     */
    private static final String TAG = GetMatchmakerShopResourceInfoResponse.class.getSimpleName();
    private static final boolean DEBUG = true;

    /**
     * Null until set.
     */
    private CustomItem matchmakerShopResourceInfo;//	门店资源对象 ResourceInfo
    public CustomItem getMatchmakerShopResourceInfo() {
        return matchmakerShopResourceInfo;
    }

    public void setMatchmakerShopResourceInfo(CustomItem matchmakerShopResourceInfo) {
        this.matchmakerShopResourceInfo = matchmakerShopResourceInfo;
    }

}
