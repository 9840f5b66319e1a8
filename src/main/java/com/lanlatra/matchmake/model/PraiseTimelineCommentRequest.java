/*
 * Request that praises one timeline comment: the constructor sets the endpoint, the five setters
 * fill the fields sent as parameters, and userToken is marked for encryption with EncryptField
 * under the class's EncryptRequest marking.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class PraiseTimelineCommentRequest extends IHttpRequest {

    private String commentId;
    private String commentUserId;
    private String timelineId;
    private String userId;
    @EncryptField
    private String userToken;

    public PraiseTimelineCommentRequest() {
        // Each new instance builds its url from the base address and a versioned path; fields that
        // are never set stay null.
        url = WebUrl.WEB_BASE_ADDRESS + "5_12_5/praiseTimelineComment.do";
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setCommentUserId(String commentUserId) {
        this.commentUserId = commentUserId;
    }

    public void setTimelineId(String timelineId) {
        this.timelineId = timelineId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
