/*
 * Collects the user token, activity id, comment text and two reply ids for saving an
 * outline-activity comment; the constructor only fixes the url under WebUrl.WEB_BASE_ADDRESS, so
 * every other field stays null until its setter is called.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class SaveOutlineActiveCommentRequest extends IHttpRequest {

    /**
     * Only the token is marked EncryptField; the comment text and ids are not.
     */
    @EncryptField
    private String userToken;

    private String outlineActiveId;

    /**
     * Free comment text; nothing in this class checks its length or emptiness.
     */
    private String commentContent;

    /**
     * 回复者ID
     */
    private String replyerId;

    /**
     * 回复者被回复的评论ID
     */
    private String replyerCommentId;

    /**
     * Leaves every field except url null; callers fill them afterwards.
     */
    public SaveOutlineActiveCommentRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_12_5/saveOutlineActiveComment.do";
    }

    public String getUserToken() {
        return userToken;
    }

    public String getOutlineActiveId() {
        return outlineActiveId;
    }

    public String getReplyerId() {
        return replyerId;
    }

    public void setReplyerId(String replyerId) {
        this.replyerId = replyerId;
    }

    public String getReplyerCommentId() {
        return replyerCommentId;
    }

    public void setReplyerCommentId(String replyerCommentId) {
        this.replyerCommentId = replyerCommentId;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }


    public void setOutlineActiveId(String outlineActiveId) {
        this.outlineActiveId = outlineActiveId;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

}
