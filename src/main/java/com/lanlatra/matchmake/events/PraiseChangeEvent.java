/*
 * Carries a timeline item's id, whether it is now praised, and its resulting praise count.
 */
package com.lanlatra.matchmake.events;

public class PraiseChangeEvent {

    public String timelineId;
    public boolean hasPraise;
    public int praiseCount;

    public PraiseChangeEvent(String timelineId, boolean hasPraise, int praiseCount) {
        this.timelineId = timelineId;
        this.hasPraise = hasPraise;
        this.praiseCount = praiseCount;
    }
}
