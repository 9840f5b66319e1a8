/*
 * Identifies one comment to delete by its comment id and outline activity id, along with a user id
 * and the token. The constructor fixes the endpoint and setters are the only way to fill the
 * fields; unset fields stay null. Only userToken is tagged @EncryptField.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class DelOutlineActiveCommentRequest extends IHttpRequest {

    private String commentId;
    private String outlineActiveId;
    private String userId;
    @EncryptField
    private String userToken;

    public DelOutlineActiveCommentRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_12_5/delOutlineActiveComment.do";
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setOutlineActiveId(String outlineActiveId) {
        this.outlineActiveId = outlineActiveId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
