/*
 * Posts a comment on a timeline entry to saveTimelineComment.do, under a different path prefix
 * from the company requests. timelineId picks the entry and subject holds the text, while pid and
 * replyerId stay null unless set.
 */
package com.lanlatra.matchmake.common.bean.dynamic;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

/**
 * Marked with both EncryptRequest types, as SearchCompanyRequest is, and the token is tagged with
 * both EncryptField types.
 */
@com.lanlatra.matchmake.utils.encrypt.EncryptRequest
@EncryptRequest
public class SaveTimeLineCommentRequest extends IHttpRequest {

    private String pid;
    private String replyerId;
    private String subject;
    private String timelineId;
    @com.lanlatra.matchmake.utils.encrypt.EncryptField
    @EncryptField
    private String userToken;

    public SaveTimeLineCommentRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_12_5/saveTimelineComment.do";
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setReplyerId(String replyerId) {
        this.replyerId = replyerId;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTimelineId(String timelineId) {
        this.timelineId = timelineId;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
