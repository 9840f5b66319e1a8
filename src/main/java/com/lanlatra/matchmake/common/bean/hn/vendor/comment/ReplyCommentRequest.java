/*
 * Request bean that attaches replyContent to an existing comment identified by meetCommentId, the
 * id MeetComment exposes, along with the caller's userToken; the constructor sets the replyComment
 * endpoint.
 */
package com.lanlatra.matchmake.common.bean.hn.vendor.comment;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class ReplyCommentRequest extends IHttpRequest {
    @EncryptField
    private String userToken;

    private String meetCommentId;

    private String replyContent;

    public ReplyCommentRequest() {
        this.url = WebUrl.WEB_BASE_ADDRESS + "5_10_3/replyComment.do";
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getMeetCommentId() {
        return meetCommentId;
    }

    public void setMeetCommentId(String meetCommentId) {
        this.meetCommentId = meetCommentId;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }
}
