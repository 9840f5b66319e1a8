package com.lanlatra.matchmake.common.bean.hn.vendor.comment;

import com.lanlatra.matchmake.bean.RequestReponse;

public class GetMatchmakerShopCommentCountResponse extends RequestReponse {

    private String commentCount;

    public GetMatchmakerShopCommentCountResponse() {
    }

    public String getCommentCount() {
        return commentCount;
    }

}
