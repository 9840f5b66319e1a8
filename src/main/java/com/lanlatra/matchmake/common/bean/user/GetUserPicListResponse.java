/*
 * Holds the picture-list reply: the picture list, the newest outline active item, the newest
 * Timeline and totals for both, with the totals kept as Strings and every field exposed by getters
 * only.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.activity.item.ActiveItem;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.dynamic.Timeline;
import com.lanlatra.matchmake.bean.UserPicListItem;
import java.util.ArrayList;

public class GetUserPicListResponse extends RequestReponse {
    private ArrayList<UserPicListItem> userPicList;
    private ActiveItem newOutlineActive;
    private Timeline newTimeline;
    /**
     * These are the same totals that GetUserStatisticsResponse keeps as int, but here they are
     * Strings, so an absent value reads as null rather than 0.
     */
    private String totalOutlineActiveCount;
    private String totalTimelineCount;

    public ArrayList<UserPicListItem> getUserPicList() {
        return userPicList;
    }

    public ActiveItem getNewOutlineActive() {
        return newOutlineActive;
    }

    public String getTotalOutlineActiveCount() {
        return totalOutlineActiveCount;
    }

    public String getTotalTimelineCount() {
        return totalTimelineCount;
    }

    public Timeline getNewTimeline() {
        return newTimeline;
    }
}
