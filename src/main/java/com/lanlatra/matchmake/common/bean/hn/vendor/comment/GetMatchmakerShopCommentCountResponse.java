/*
 * Response wrapping comment counts for a matchmaker shop. A nested Serializable CommentCount holds
 * the total, good, average and bad counts as Strings, so callers must parse them before doing
 * arithmetic. commentCount is never assigned in this class and stays null unless filled from
 * outside.
 */
package com.lanlatra.matchmake.common.bean.hn.vendor.comment;

import com.lanlatra.matchmake.bean.RequestReponse;

import java.io.Serializable;

public class GetMatchmakerShopCommentCountResponse extends RequestReponse {

    private CommentCount commentCount;

    public GetMatchmakerShopCommentCountResponse() {
    }

    public CommentCount getCommentCount() {
        return commentCount;
    }

    public static class CommentCount implements Serializable {

        private String totalCount;
        private String goodCount;
        private String averageCount;
        private String badCount;

        public CommentCount() {
        }

        public String getTotalCount() {
            return totalCount;
        }

        public String getGoodCount() {
            return goodCount;
        }

        public String getAverageCount() {
            return averageCount;
        }

        public String getBadCount() {
            return badCount;
        }

    }
}
