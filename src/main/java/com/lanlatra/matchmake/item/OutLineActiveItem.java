/*
 * One offline activity: its name, start and end time, place, organizer and description, all
 * strings with getters and no setters. The times are plain strings, so ordering them needs parsing
 * in whatever format the data carries.
 */
package com.lanlatra.matchmake.item;

import java.io.Serializable;

public class OutLineActiveItem extends Item {

    private String activeName;
    private String activeStartTime;
    private String activeEndTime;
    private String place;
    private String organizer;
    private String description;

    public OutLineActiveItem() {
    }

    public String getActiveName() {
        return activeName;
    }

    public String getActiveStartTime() {
        return activeStartTime;
    }

    public String getActiveEndTime() {
        return activeEndTime;
    }

    public String getPlace() {
        return place;
    }

    public String getOrganizer() {
        return organizer;
    }

    public String getDescription() {
        return description;
    }

}
