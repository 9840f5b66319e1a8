/*
 * Response to saving a comment. It returns the stored comment as a Comment in commentMap, plus
 * matchmakerMsg, leftTimesMsg and an accumpoints count, all on top of RequestReponse's fields.
 */
package com.lanlatra.matchmake.common.bean.dynamic;

import com.lanlatra.matchmake.bean.RequestReponse;

public class SaveTimeLineCommentReponse extends RequestReponse{

    private Comment commentMap;
    private String matchmakerMsg;
    /**
     * accumpoints is a primitive int and reads 0 when unset, while the three other fields are null
     * when unset.
     */
    private int accumpoints;
    private String leftTimesMsg;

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
