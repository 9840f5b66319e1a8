/*
 * Holds the matchmakers eligible to be linked, using the same HnUserInfoItem type as the shop
 * matchmaker list.
 */
package com.lanlatra.matchmake.common.bean.hn.shop;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.hn.user.item.HnUserInfoItem;

import java.util.ArrayList;

public class QueryCanRelationMatchmakerListResponse extends RequestReponse {
    private static final String TAG = QueryCanRelationMatchmakerListResponse.class.getSimpleName();
    private static final boolean DEBUG = true;

    /**
     * Null until set; stored and returned by reference, not copied.
     */
    private ArrayList<HnUserInfoItem> canRelationMatchmakerList;// 可绑定关系的匠师列表

    public ArrayList<HnUserInfoItem> getCanRelationMatchmakerList() {
        return canRelationMatchmakerList;
    }

    public void setCanRelationMatchmakerList(ArrayList<HnUserInfoItem> canRelationMatchmakerList) {
        this.canRelationMatchmakerList = canRelationMatchmakerList;
    }


}
