/*
 * Represents one comment in a list of post comments. It holds the commenter's id, nickname,
 * portrait, member number, text and time, the replied-to user's details, and a selection flag.
 * Every field is a private string except isCareChose, and each has a getter and setter. Some
 * fields are declared after their accessors, which has no effect on behavior.
 */
package com.lanlatra.matchmake.bean;

public class CommentActiveItem {
    /**
     * 动态id
     */
    private String id;
    /**
     * 动态评论 isCareChose 是否被选中
     */
    private boolean isCareChose;
    
    /**
     * This pair and isIsCareChose/setIsCareChose further down read and write the same field, so a
     * change made through either pair is seen by both.
     */
    public boolean isCareChose() {
        return isCareChose;
    }
    
    public void setCareChose(boolean careChose) {
        isCareChose = careChose;
    }
    
    /**
     * Five replyer strings parallel the commenter's id, nickname, portrait URL and member number
     * fields. Each has a plain getter and setter, and nothing links the two sets, so setting one
     * never updates the other.
     */
    private String replyerId;
    private String replyernickname;
    private String replyerportraitUrl;
    private String replyerisCompanyAuthNo;
    private String replyermemberNo;
    
    public String getReplyerId() {
        return replyerId;
    }
    
    public void setReplyerId(String replyerId) {
        this.replyerId = replyerId;
    }
    
    public String getReplyernickname() {
        return replyernickname;
    }
    
    public void setReplyernickname(String replyernickname) {
        this.replyernickname = replyernickname;
    }
    
    public String getReplyerportraitUrl() {
        return replyerportraitUrl;
    }
    
    public void setReplyerportraitUrl(String replyerportraitUrl) {
        this.replyerportraitUrl = replyerportraitUrl;
    }
    
    public String getReplyerisCompanyAuthNo() {
        return replyerisCompanyAuthNo;
    }
    
    public void setReplyerisCompanyAuthNo(String replyerisCompanyAuthNo) {
        this.replyerisCompanyAuthNo = replyerisCompanyAuthNo;
    }
    
    public String getReplyermemberNo() {
        return replyermemberNo;
    }
    
    public void setReplyermemberNo(String replyermemberNo) {
        this.replyermemberNo = replyermemberNo;
    }

    public String getId() {
        return id;
    }
    
    public void setId(String id) {
        this.id = id;
    }
    
    /**
     * A second accessor pair for isCareChose, with the Is prefix doubled; it returns and sets
     * exactly what isCareChose and setCareChose do.
     */
    public boolean isIsCareChose() {
        return isCareChose;
    }
    
    public void setIsCareChose(boolean isCareChose) {
        this.isCareChose = isCareChose;
    }
    
    public String getNickname() {
        return nickname;
    }
    
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
    
    public String getUserId() {
        return userId;
    }
    
    public void setUserId(String userId) {
        this.userId = userId;
    }
    
    public String getCommentContent() {
        return commentContent;
    }
    
    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }
    
    public String getMemberNo() {
        return memberNo;
    }
    
    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }
    
    public String getPortraitUrl() {
        return portraitUrl;
    }
    
    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }
    
    public String getCommentTime() {
        return commentTime;
    }
    
    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }
    
    private String nickname;
    private String userId;
    private String commentContent;
    private String memberNo;
    private String portraitUrl;
    
    public String getPortraitShowStatus() {
        return portraitShowStatus;
    }
    
    public void setPortraitShowStatus(String portraitShowStatus) {
        this.portraitShowStatus = portraitShowStatus;
    }
    
    /**
     * commentTime is stored as the string it was given, with no parsing or format check.
     */
    private String portraitShowStatus;
    private String commentTime;

}
