/*
 * Request bean for getMatchmakerCommentCount carrying a userToken, a single matchmakerId and a
 * commentLevel, with the endpoint set in the constructor. GetMatchmakerCommentListRequest carries
 * the same three fields for the list endpoint.
 */
package com.lanlatra.matchmake.common.bean.hn.vendor.comment;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class GetMatchmakerCommentCountRequest extends IHttpRequest {
    @EncryptField
    private String userToken;

    private String matchmakerId;

    /**
     * This is a String, while MeetComment.commentLevel is an int, so a level read from a
     * MeetComment must be turned into text before it is set here.
     */
    private String commentLevel;

    public GetMatchmakerCommentCountRequest() {
        this.url = WebUrl.WEB_BASE_ADDRESS + "5_10_3/getMatchmakerCommentCount.do";
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getMatchmakerId() {
        return matchmakerId;
    }

    public void setMatchmakerId(String matchmakerId) {
        this.matchmakerId = matchmakerId;
    }

    public String getCommentLevel() {
        return commentLevel;
    }

    public void setCommentLevel(String commentLevel) {
        this.commentLevel = commentLevel;
    }
}
