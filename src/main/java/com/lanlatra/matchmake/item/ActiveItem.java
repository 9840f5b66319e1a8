/*
 * Serializable list item for one activity: its name, type, end time, place, organizer, picture,
 * recommend flag and attendance counts, all kept as strings. Only searchKey can be set from
 * outside.
 */
package com.lanlatra.matchmake.item;

import java.io.Serializable;

public class ActiveItem extends Item {

    private String activeEndTime;
    private String activeName;
    private String activeType;
    private String id;
    private String isRecommend;
    /**
     * The man and woman counts are strings, so they must be parsed before any arithmetic.
     */
    private String manCount;
    private String organizer;
    private String picUrl;
    private String place;
    private String womanCount;
    /**
     * Written by setSearchKey, but this class has no getter for it.
     */
    private String searchKey;

    public ActiveItem() {
    }

    public String getActiveEndTime() {
        return activeEndTime;
    }

    public String getActiveName() {
        return activeName;
    }

    public String getActiveType() {
        return activeType;
    }

    public String getId() {
        return id;
    }

    public String getIsRecommend() {
        return isRecommend;
    }

    public String getManCount() {
        return manCount;
    }

    public String getOrganizer() {
        return organizer;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPlace() {
        return place;
    }

    public String getWomanCount() {
        return womanCount;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

}
