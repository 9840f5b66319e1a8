/*
 * Holds the statistics reply: the newest outline active item, the newest Timeline and the two
 * totals, exposed by getters only.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.activity.item.ActiveItem;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.dynamic.Timeline;

public class GetUserStatisticsResponse extends RequestReponse {
    private ActiveItem newOutlineActive;
    private Timeline newTimeline;
    /**
     * Kept as int, so a total that is never assigned reads as 0 rather than null.
     */
    private int totalOutlineActiveCount;
    private int totalTimelineCount;

    public ActiveItem getNewOutlineActive() {
        return newOutlineActive;
    }

    public int getTotalOutlineActiveCount() {
        return totalOutlineActiveCount;
    }

    public int getTotalTimelineCount() {
        return totalTimelineCount;
    }

    public Timeline getNewTimeline() {
        return newTimeline;
    }
}
