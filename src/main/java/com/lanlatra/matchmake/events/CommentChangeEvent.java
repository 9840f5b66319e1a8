/*
 * Pairs a timeline item id with its updated comment count.
 */
package com.lanlatra.matchmake.events;

public class CommentChangeEvent {

    public String timelineId;
    public int commentCount;

    public CommentChangeEvent(String timelineId, int commentCount) {
        this.timelineId = timelineId;
        this.commentCount = commentCount;
    }
}
