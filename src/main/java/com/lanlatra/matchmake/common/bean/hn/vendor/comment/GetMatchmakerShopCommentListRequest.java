/*
 * Paged list version of GetMatchmakerShopCommentCountRequest, with the same userToken,
 * matchmakerIds and commentLevel fields, but based on IPageHttpRequest and pointed at
 * getMatchmakerShopCommentList.
 */
package com.lanlatra.matchmake.common.bean.hn.vendor.comment;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.bean.IPageHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class GetMatchmakerShopCommentListRequest extends IPageHttpRequest {
    @EncryptField
    private String userToken;

    /**
     * Kept as one String; setting it to the same value sent with the count request makes the count
     * and the listed pages describe the same set of matchmakers.
     */
    private String matchmakerIds;

    private String commentLevel;

    public GetMatchmakerShopCommentListRequest() {
        this.url = WebUrl.WEB_BASE_ADDRESS + "5_10_3/getMatchmakerShopCommentList.do";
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
