/*
 * Details of one group: its description, the lovecompany_id, the organizer and the man and woman
 * counts, all as read-only strings. The counts must be parsed before being summed or compared.
 */
package com.lanlatra.matchmake.item;

import java.io.Serializable;

public class GroupDetailItem extends Item {

    private String description;
    private String lovecompany_id;
    private String manCount;
    private String organizer;
    private String womanCount;

    public GroupDetailItem() {
    }

    public String getDescription() {
        return description;
    }

    public String getLovecompany_id() {
        return lovecompany_id;
    }

    public String getManCount() {
        return manCount;
    }

    public String getOrganizer() {
        return organizer;
    }

    public String getWomanCount() {
        return womanCount;
    }

}
