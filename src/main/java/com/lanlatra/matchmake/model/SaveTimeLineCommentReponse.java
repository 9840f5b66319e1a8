/*
 * Extends RequestReponse with two message strings, the points total and the saved Comment, each
 * behind a getter/setter pair.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.Comment;
import com.lanlatra.matchmake.bean.RequestReponse;

public class SaveTimeLineCommentReponse extends RequestReponse {

    /**
     * Held as returned; this class neither builds nor checks the text.
     */
    private String leftTimesMsg;

    /**
     * Kept apart from leftTimesMsg; either stays null if never set.
     */
    private String matchmakerMsg;

    /**
     * 当前积分和.
     */
    private int accumpoints;

    /**
     * Despite its name this holds one Comment object, not a map.
     */
    private Comment commentMap;

    public String getLeftTimesMsg() {
        return leftTimesMsg;
    }

    public void setLeftTimesMsg(String leftTimesMsg) {
        this.leftTimesMsg = leftTimesMsg;
    }

    public Comment getCommentMap() {
        return commentMap;
    }

    public void setCommentMap(Comment commentMap) {
        this.commentMap = commentMap;
    }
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
