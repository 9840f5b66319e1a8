/*
 * Response holding one TimelineMap named dateMap, with a getter and setter.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.bean.TimelineMap;

public class GetTimlineDetailResponse extends RequestReponse {
    /**
     * Package-private rather than private, so classes in this package can reach it directly.
     */
    TimelineMap dateMap;

    public TimelineMap getDateMap() {
        return dateMap;
    }

    public void setDateMap(TimelineMap dateMap) {
        this.dateMap = dateMap;
    }
}
