/*
 * Response for getMatchmakerAreaList carrying a list of HnProvinceItem entries with a plain getter
 * and setter; the list is null until assigned.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.hn.vendor.item.HnProvinceItem;

import java.util.ArrayList;

public class GetMatchmakerAreaListResponse extends RequestReponse {

    private ArrayList<HnProvinceItem> areaList;

    public ArrayList<HnProvinceItem> getAreaList() {
        return areaList;
    }

    public void setAreaList(ArrayList<HnProvinceItem> areaList) {
        this.areaList = areaList;
    }
}
