/*
 * Request for the deleteTimelineComment.do call. The constructor sets url to that path under
 * WebUrl.WEB_BASE_ADDRESS, and the token, timeline id and comment id each have a getter and a
 * setter, so callers can read back what they set.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class DeleteTimelineCommentRequest extends IHttpRequest {

    public DeleteTimelineCommentRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/deleteTimelineComment.do";
    }

    @EncryptField
    private String userToken;

    /**
     * Both the timeline id and the comment id are sent, so the comment is named together with the
     * timeline it belongs to.
     */
    private String timelineId;

    /**
     * This stays null until setTimelineCommentId is called.
     */
    private String timelineCommentId;

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getTimelineId() {
        return timelineId;
    }

    public void setTimelineId(String timelineId) {
        this.timelineId = timelineId;
    }

    public String getTimelineCommentId() {
        return timelineCommentId;
    }

    public void setTimelineCommentId(String timelineCommentId) {
        this.timelineCommentId = timelineCommentId;
    }
}
