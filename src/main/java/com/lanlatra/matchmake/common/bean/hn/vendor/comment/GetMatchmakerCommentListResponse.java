/*
 * Response bean wrapping a list of CommentInfoItem; each item nests its own MeetComment list, so
 * the comments are grouped per commenter rather than held in one flat list.
 */
package com.lanlatra.matchmake.common.bean.hn.vendor.comment;

import com.lanlatra.matchmake.bean.RequestReponse;

import java.util.List;

public class GetMatchmakerCommentListResponse extends RequestReponse {
    private List<CommentInfoItem> commentList;

    public List<CommentInfoItem> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CommentInfoItem> commentList) {
        this.commentList = commentList;
    }
}
