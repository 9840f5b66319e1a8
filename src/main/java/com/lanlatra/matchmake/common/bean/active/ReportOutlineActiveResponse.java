/*
 * Response for the reportOutlineActive call, extending RequestReponse with a boolean status and
 * two integer values. Only accumpoints has a setter; the status and groupJoin are read through
 * accessors alone.
 */
package com.lanlatra.matchmake.common.bean.active;

import com.lanlatra.matchmake.bean.RequestReponse;

/**
 * 报名参加线下活动
 *
 */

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

    public void setAccumpoints(int accumpoints) {
        this.accumpoints = accumpoints;
    }
}
