/*
 * Request bean that asks the server to delete one comment from a timeline. The constructor fixes
 * the endpoint, and callers fill in the token, the timelineId and the timelineCommentId before
 * sending.
 */
package com.lanlatra.matchmake.common.bean.dynamic;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class DeleteTimelineCommentRequest extends IHttpRequest{

    @EncryptField
    private String userToken;

    /**
     * url is inherited from IHttpRequest, so each new instance already points at the
     * deleteTimelineComment endpoint.
     */
    public DeleteTimelineCommentRequest(){
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/deleteTimelineComment.do";
    }

    private String timelineId;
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
