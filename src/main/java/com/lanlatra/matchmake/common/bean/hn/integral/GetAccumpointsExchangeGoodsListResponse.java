/*
 * Holds the reply for the points exchange mall: the goods on offer and the carousel adverts. Both
 * lists are stored and returned by reference.
 */
package com.lanlatra.matchmake.common.bean.hn.integral;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.dynamic.MarqueeAdvertise;
import com.lanlatra.matchmake.hn.integral.item.ExchangeMallItem;

import java.util.ArrayList;

public class GetAccumpointsExchangeGoodsListResponse extends RequestReponse {
    /** 商品列表 */
    private ArrayList<ExchangeMallItem> goodsList;
    /** 轮播图片列表 */
    private ArrayList<MarqueeAdvertise> marqueeAdvertiseList;

    /**
     * Returns null, not an empty list, if the reply never set goods.
     */
    public ArrayList<ExchangeMallItem> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(ArrayList<ExchangeMallItem> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * Returns null, not an empty list, if no adverts were set.
     */
    public ArrayList<MarqueeAdvertise> getMarqueeAdvertiseList() {
        return marqueeAdvertiseList;
    }

    public void setMarqueeAdvertiseList(ArrayList<MarqueeAdvertise> marqueeAdvertiseList) {
        this.marqueeAdvertiseList = marqueeAdvertiseList;
    }
}
