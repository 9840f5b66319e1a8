/*
 * Response to saving a timeline entry, with a matchmakerMsg and an int accumpoints that reads 0
 * when not set. It has the same shape as PraiseTimelineResponse but is a separate class.
 */
package com.lanlatra.matchmake.common.bean.dynamic;

import com.lanlatra.matchmake.bean.RequestReponse;

public class SaveTimeLineResponse extends RequestReponse {

    private String matchmakerMsg;
    private int accumpoints;

    public String getMatchmakerMsg() {
        return matchmakerMsg;
    }

    public void setMatchmakerMsg(String matchmakerMsg) {
        this.matchmakerMsg = matchmakerMsg;
    }

    public int getAccumpoints() {
        return accumpoints;
    }

    public void setAccumpoints(int accumpoints) {
        this.accumpoints = accumpoints;
    }
}
