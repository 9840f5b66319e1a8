/*
 * Response to a praise call, carrying a matchmakerMsg string and an accumpoints count besides
 * RequestReponse's fields.
 */
package com.lanlatra.matchmake.common.bean.dynamic;

import com.lanlatra.matchmake.bean.RequestReponse;

public class PraiseTimelineResponse extends  RequestReponse{
    private String matchmakerMsg;
    /**
     * accumpoints is a primitive int, so it reads 0 when the response does not set it.
     */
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
