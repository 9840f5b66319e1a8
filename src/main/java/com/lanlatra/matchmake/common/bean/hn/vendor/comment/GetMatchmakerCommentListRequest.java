/*
 * Paged counterpart of GetMatchmakerCommentCountRequest: it extends IPageHttpRequest instead of
 * IHttpRequest, so whatever state that base holds comes along, and it targets
 * getMatchmakerCommentList.
 */
package com.lanlatra.matchmake.common.bean.hn.vendor.comment;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.bean.IPageHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class GetMatchmakerCommentListRequest extends IPageHttpRequest {
    @EncryptField
    private String userToken;

    private String matchmakerId;

    private String commentLevel;

    /**
     * Any fields of IPageHttpRequest are left to that class; this constructor assigns nothing but
     * url.
     */
    public GetMatchmakerCommentListRequest() {
        this.url = WebUrl.WEB_BASE_ADDRESS + "5_10_3/getMatchmakerCommentList.do";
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
