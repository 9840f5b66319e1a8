/*
 * Holds one homepage outline entry, joining an activity (id, name, cover and a list of ActiveItem)
 * with a timeline post (id, content, source url) and two totals. All fields are set and read
 * through plain accessors with no checks. Because the class is Serializable, Java serialization
 * fails if the list holds an ActiveItem that cannot be serialized.
 */
package com.lanlatra.matchmake.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页大纲
 */
public class OutlineActiveAndTimelineItem implements Serializable {

    private String outlineActiveId;
    private String timelineContent;
    private String timelineId;
    /**
     * The activity total is a String while the timeline total is an int, so a missing activity
     * total reads as null but a missing timeline total reads as 0; callers parse the string form
     * themselves.
     */
    private String totalOutlineActiveCount;
    private String timelineSourceUrl;
    /**
     * Nothing links this total to any list here; it holds only the number that was set.
     */
    private int totalTimelineCount;
    private String activeCover;
    private String activeName;
    /**
     * Null until set; the setter keeps the caller's list, so later changes to that list show
     * through the getter.
     */
    private List<ActiveItem> outlineActiveList;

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

    public int getTotalTimelineCount() {
        return totalTimelineCount;
    }

    public void setTotalTimelineCount(int totalTimelineCount) {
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

    public List<ActiveItem> getOutlineActiveList() {
        return outlineActiveList;
    }

    public void setOutlineActiveList(List<ActiveItem> outlineActiveList) {
        this.outlineActiveList = outlineActiveList;
    }
}
