/*
 * Serializable holder of string fields for one outline activity (id, cover, name) and one timeline
 * entry (id, content, source URL), together with a total count for each kind. Every field, counts
 * included, is a String, so any numeric use needs parsing by the caller. No setter checks or
 * converts its input.
 */
package com.lanlatra.matchmake.usercenter.item;

import java.io.Serializable;

public class OutlineActiveAndTimelineItem implements Serializable {
    /**
     * Stored next to timelineId, but nothing in this class links the two values.
     */
    private String outlineActiveId;
    private String timelineId;
    private String timelineContent;
    /**
     * Stored as given, without checking that it is a valid address.
     */
    private String timelineSourceUrl;
    private String activeCover;
    private String activeName;
    /**
     * Kept as a String like totalTimelineCount, so a missing value stays null rather than zero.
     */
    private String totalOutlineActiveCount;
    private String totalTimelineCount;

    public String getTotalOutlineActiveCount() {
        return totalOutlineActiveCount;
    }

    public void setTotalOutlineActiveCount(String totalOutlineActiveCount) {
        this.totalOutlineActiveCount = totalOutlineActiveCount;
    }

    public String getTimelineContent() {
        return timelineContent;
    }

    public void setTimelineContent(String timelineContent) {
        this.timelineContent = timelineContent;
    }

    public String getActiveCover() {
        return activeCover;
    }

    public void setActiveCover(String activeCover) {
        this.activeCover = activeCover;
    }

    public String getActiveName() {
        return activeName;
    }

    public void setActiveName(String activeName) {
        this.activeName = activeName;
    }

    public String getTotalTimelineCount() {
        return totalTimelineCount;
    }

    public void setTotalTimelineCount(String totalTimelineCount) {
        this.totalTimelineCount = totalTimelineCount;
    }

    public String getTimelineId() {
        return timelineId;
    }

    public void setTimelineId(String timelineId) {
        this.timelineId = timelineId;
    }

    public String getOutlineActiveId() {
        return outlineActiveId;
    }

    public void setOutlineActiveId(String outlineActiveId) {
        this.outlineActiveId = outlineActiveId;
    }

    public String getTimelineSourceUrl() {
        return timelineSourceUrl;
    }

    public void setTimelineSourceUrl(String timelineSourceUrl) {
        this.timelineSourceUrl = timelineSourceUrl;
    }
}
