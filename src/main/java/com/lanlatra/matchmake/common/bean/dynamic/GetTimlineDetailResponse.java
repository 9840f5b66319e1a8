/*
 * Response holding a single timeline entry as a TimelineMap in dateMap, beside RequestReponse's
 * own fields; dateMap is null until set.
 */
package com.lanlatra.matchmake.common.bean.dynamic;

import com.lanlatra.matchmake.bean.RequestReponse;

public class GetTimlineDetailResponse extends RequestReponse{
    TimelineMap dateMap;

    public TimelineMap getDateMap() {
        return dateMap;
    }

    public void setDateMap(TimelineMap dateMap) {
        this.dateMap = dateMap;
    }
}
