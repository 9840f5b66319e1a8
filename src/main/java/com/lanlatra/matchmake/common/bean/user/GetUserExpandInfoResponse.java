/*
 * Holds the reply to the expand-info request: the user's picture list, a MateItem, an
 * OutlineActiveAndTimelineItem and a glamour string, all read through getters.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.usercenter.item.MateItem;
import com.lanlatra.matchmake.usercenter.item.OutlineActiveAndTimelineItem;
import com.lanlatra.matchmake.bean.UserPicListItem;
import java.util.ArrayList;

public class GetUserExpandInfoResponse extends RequestReponse {
    /**
     * userPicList and mateSelection have no setter, so no method here assigns them and their
     * getters return null unless the fields are written without going through this class.
     */
    private ArrayList<UserPicListItem> userPicList;
    private MateItem mateSelection;
    private OutlineActiveAndTimelineItem outlineActiveAndTimeline;

    public ArrayList<UserPicListItem> getUserPicList() {
        return userPicList;
    }

    public MateItem getMateSelection() {
        return mateSelection;
    }

    public OutlineActiveAndTimelineItem getOutlineActiveAndTimeline() {
        return outlineActiveAndTimeline;
    }

    public void setOutlineActiveAndTimeline(OutlineActiveAndTimelineItem outlineActiveAndTimeline) {
        this.outlineActiveAndTimeline = outlineActiveAndTimeline;
    }

    private String glamour;

    public String getGlamour() {
        return glamour;
    }

    public void setGlamour(String glamour) {
        this.glamour = glamour;
    }
}
