/*
 * Extends RequestReponse with a report status flag and two counters, groupJoin and accumpoints.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.RequestReponse;

public class ReportOutlineActiveResponse extends RequestReponse {

    private boolean reportStatus;
    private int groupJoin;
    private int accumpoints;

    public boolean reportStatus() {
        return reportStatus;
    }
    public int getGroupJoin() {
        return groupJoin;
    }
    public int getAccumpoints() {
        return accumpoints;
    }

    /**
     * accumpoints is the only one of the three fields with a setter in this class.
     */
    public void setAccumpoints(int accumpoints) {
        this.accumpoints = accumpoints;
    }
}
