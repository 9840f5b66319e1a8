/*
 * Bundles both notice counters so receivers can update them together from one event.
 */
package com.lanlatra.matchmake.events;

public class DynamicNoticeEvent {

    public int timelineCommentCount;//动态评论
    public int timelineFocusCount;//动态关注

    public DynamicNoticeEvent(int timelineCommentCount, int timelineFocusCount) {
        this.timelineCommentCount = timelineCommentCount;
        this.timelineFocusCount = timelineFocusCount;
    }

}
