/*
 * Request that carries a comment text for one outline active id, with the caller's token, to the
 * saveOutlineActiveComment endpoint set in the constructor. The class is marked @EncryptRequest;
 * of the three fields, only userToken is marked @EncryptField.
 */
package com.lanlatra.matchmake.common.bean.active;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

/**
 * 保存线下活动评论
 *
 */
@EncryptRequest
public class SaveOutlineActiveCommentRequest extends IHttpRequest {
    private @EncryptField
    String userToken;
    private String outlineActiveId;
    /**
     * Stored exactly as given, with no null, empty or length check, and readable back through
     * getCommentContent.
     */
    private String commentContent;

    public SaveOutlineActiveCommentRequest(){
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_8/saveOutlineActiveComment.do";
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
