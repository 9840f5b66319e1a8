/*
 * Reply carrying matchmaker adverts as a List of the same MarqueeAdvertise type used by the
 * shop-info reply. Because the field is typed as the List interface, any List implementation can
 * be set.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.dynamic.MarqueeAdvertise;

import java.util.List;

/**
 * 获取红娘广告
 */

public class GetPublicMatchmakerAdvertiseResponse extends RequestReponse {

    private List<MarqueeAdvertise> advertiseList;

    public List<MarqueeAdvertise> getAdvertiseList() {
        return advertiseList;
    }

    public void setAdvertiseList(List<MarqueeAdvertise> advertiseList) {
        this.advertiseList = advertiseList;
    }
}
