/*
 * Holds the points-task reply: the list of IntegralTaskItem entries plus the current point count
 * as text.
 */
package com.lanlatra.matchmake.common.bean.hn.integral;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.hn.integral.item.IntegralTaskItem;

import java.util.ArrayList;

public class QueryAccumpointsTaskListResponse extends RequestReponse {
    /**
     * Null until set; stored and returned by reference, not copied.
     */
    private ArrayList<IntegralTaskItem> accumpointsTaskList;
    /** 积分数 */
    private String points;

    public ArrayList<IntegralTaskItem> getAccumpointsTaskList() {
        return accumpointsTaskList;
    }

    public void setAccumpointsTaskList(ArrayList<IntegralTaskItem> accumpointsTaskList) {
        this.accumpointsTaskList = accumpointsTaskList;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }
}
