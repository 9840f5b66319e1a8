/*
 * Wraps a list of RecommendPic entries under serviceListMap; the Javadoc sample shows the keys of
 * each entry, and the getter returns the stored list itself, null until set.
 */
package com.lanlatra.matchmake.common.bean.pay;

import com.lanlatra.matchmake.bean.RequestReponse;

import java.util.ArrayList;

public class GetRecommendServiceListResponse extends RequestReponse {

    /**
     * serviceListMap : [{"serviceId":"222","serviceName":"222","icon":"图标","remarks":"备注"}]
     */

    private ArrayList<RecommendPic> serviceListMap;

    public ArrayList<RecommendPic> getServiceListMap() {
        return serviceListMap;
    }

    public void setServiceListMap(ArrayList<RecommendPic> serviceListMap) {
        this.serviceListMap = serviceListMap;
    }
}
