/*
 * Wrapper with two lists of LotLuckItem, recommendList and searchList. Each is returned as held
 * and is null until filled.
 */
package com.lanlatra.matchmake.item;

import java.io.Serializable;
import java.util.List;

public class UserlotLuckItem extends Item {

    private List<LotLuckItem> recommendList;
    private List<LotLuckItem> searchList;

    public UserlotLuckItem() {
    }

    public List<LotLuckItem> getRecommendList() {
        return recommendList;
    }

    public List<LotLuckItem> getSearchList() {
        return searchList;
    }

}
