/*
 * Serializable ticket with name, id and end time, all Strings read through getters; endTime is
 * kept as text.
 */
package com.lanlatra.matchmake.common.bean.ticket;

import java.io.Serializable;

public class TicketInfo implements Serializable {

    private String name;
    private String id;
    private String endTime;

    public TicketInfo() {
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getEndTime() {
        return endTime;
    }

}
