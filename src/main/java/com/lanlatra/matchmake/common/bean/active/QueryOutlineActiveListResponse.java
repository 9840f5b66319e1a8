/*
 * Response for an outline active list: the actives themselves, plus two separate lists of
 * MarqueeAdvertise, each readable through a getter only.
 */
package com.lanlatra.matchmake.common.bean.active;

import com.lanlatra.matchmake.activity.item.ActiveItem;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.dynamic.MarqueeAdvertise;

import java.util.ArrayList;

public class QueryOutlineActiveListResponse extends RequestReponse {
    private ArrayList<ActiveItem> outlineActiveList;
    /**
     * Two lists of the same MarqueeAdvertise type, kept apart by field name and each read through
     * its own getter.
     */
    private ArrayList<MarqueeAdvertise> marqueeAdvertiseList;
    private ArrayList<MarqueeAdvertise> listAdvertiseList;

    public ArrayList<ActiveItem> getOutlineActiveList() {
        return outlineActiveList;
    }

    public ArrayList<MarqueeAdvertise> getMarqueeAdvertiseList() {
        return marqueeAdvertiseList;
    }

    public ArrayList<MarqueeAdvertise> getListAdvertiseList() {
        return listAdvertiseList;
    }
}
