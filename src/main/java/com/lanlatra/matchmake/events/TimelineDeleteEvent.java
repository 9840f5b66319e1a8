/*
 * Pairs a timeline item id with a deletion flag; both fields are public and mutable.
 */
package com.lanlatra.matchmake.events;

public class TimelineDeleteEvent {

    public String timelineId;
    public boolean delete;

    public TimelineDeleteEvent(String timelineId, boolean delete) {
        this.timelineId = timelineId;
        this.delete = delete;
    }
}
