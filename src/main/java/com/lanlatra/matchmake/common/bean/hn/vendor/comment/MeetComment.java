/*
 * A single comment record nested inside CommentInfoItem: the comment's level, star, text, pictures
 * and time, the matchmaker's reply and its time, and the ids that tie it to a matchmaker and to
 * ReplyCommentRequest. All values are held exactly as given, and times stay Strings that are never
 * parsed here.
 */
package com.lanlatra.matchmake.common.bean.hn.vendor.comment;

public class MeetComment {
    /**
     * An int here, whereas the comment request classes take commentLevel as a String.
     */
    private int commentLevel;
    /**
     * Kept as text, so any ordering or date arithmetic needs parsing elsewhere.
     */
    private String commentTime;
    /**
     * One String even though the name is plural; this class does not split it into separate
     * pictures.
     */
    private String commentPics;
    private String commentContent;
    private String matchmakerNickname;
    private String replyContent;
    private String replyTime;
    /**
     * Separate from commentLevel; neither value is derived from the other in this class.
     */
    private int commentStar;
    /**
     * Matches ReplyCommentRequest.meetCommentId by name and type, which is the field a reply to
     * this comment is addressed by.
     */
    private String meetCommentId;
    private String matchmakerId;
    /**
     * Like the other ints here, it defaults to 0 when never set, so 0 cannot be told apart from a
     * missing value.
     */
    private int orderMeetNum;
    public int getCommentLevel() {
        return commentLevel;
    }

    public void setCommentLevel(int commentLevel) {
        this.commentLevel = commentLevel;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }


    public int getOrderMeetNum() {
        return orderMeetNum;
    }

    public void setOrderMeetNum(int orderMeetNum) {
        this.orderMeetNum = orderMeetNum;
    }

    public String getCommentPics() {
        return commentPics;
    }

    public void setCommentPics(String commentPics) {
        this.commentPics = commentPics;
    }


    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getMatchmakerNickname() {
        return matchmakerNickname;
    }

    public void setMatchmakerNickname(String matchmakerNickname) {
        this.matchmakerNickname = matchmakerNickname;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public int getCommentStar() {
        return commentStar;
    }

    public void setCommentStar(int commentStar) {
        this.commentStar = commentStar;
    }

    public String getMeetCommentId() {
        return meetCommentId;
    }

    public void setMeetCommentId(String meetCommentId) {
        this.meetCommentId = meetCommentId;
    }

    public String getMatchmakerId() {
        return matchmakerId;
    }

    public void setMatchmakerId(String matchmakerId) {
        this.matchmakerId = matchmakerId;
    }
}
