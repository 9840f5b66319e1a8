/*
 * Reply to the more-matchmakers listing, holding a single ArrayList of HnHomeInfo entries. Each
 * entry is a user record extended with shop fields. The list is null until set, and the getter
 * returns the stored list itself.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.bean.RequestReponse;

import java.util.ArrayList;

/**
 * 更多红娘数据获取
 */

public class GetMorematchmakerResponse extends RequestReponse{
    private ArrayList<HnHomeInfo> matchmakerShopMapList;

    public ArrayList<HnHomeInfo> getMatchmakerShopMapList() {
        return matchmakerShopMapList;
    }

    public void setMatchmakerShopMapList(ArrayList<HnHomeInfo> matchmakerShopMapList) {
        this.matchmakerShopMapList = matchmakerShopMapList;
    }
}
