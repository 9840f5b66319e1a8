/*
 * Extends RequestReponse with a message string and the points total; it shares these two fields
 * with SaveTimeLineCommentReponse but has neither its Comment nor its left-times message.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.RequestReponse;

public class SaveTimeLineResponse extends RequestReponse {

    private String matchmakerMsg;

    /**
     * 当前积分和.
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
