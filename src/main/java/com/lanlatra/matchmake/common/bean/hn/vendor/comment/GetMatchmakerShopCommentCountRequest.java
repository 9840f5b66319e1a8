/*
 * Shop-level comment count request, like GetMatchmakerCommentCountRequest but with matchmakerIds
 * in place of a single matchmakerId; the constructor sets the getMatchmakerShopCommentCount
 * endpoint.
 */
package com.lanlatra.matchmake.common.bean.hn.vendor.comment;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class GetMatchmakerShopCommentCountRequest extends IHttpRequest {
    @EncryptField
    private String userToken;

    /**
     * A single String despite the plural name; this class does no joining or splitting, so the
     * caller must already have combined several ids into the form the server reads.
     */
    private String matchmakerIds;

    private String commentLevel;

    public GetMatchmakerShopCommentCountRequest() {
        this.url = WebUrl.WEB_BASE_ADDRESS + "5_10_3/getMatchmakerShopCommentCount.do";
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getMatchmakerIds() {
        return matchmakerIds;
    }

    public void setMatchmakerIds(String matchmakerIds) {
        this.matchmakerIds = matchmakerIds;
    }

    public String getCommentLevel() {
        return commentLevel;
    }

    public void setCommentLevel(String commentLevel) {
        this.commentLevel = commentLevel;
    }
}
