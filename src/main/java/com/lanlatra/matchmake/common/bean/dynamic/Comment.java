/*
 * Serializable bean for one comment in timeline responses. It carries the comment id, the
 * commenter's id, nickname and portrait, and the replyer's id, nickname and matchmaker flag.
 * QueryCommentForPageReponse and TimelineMap hold lists of it, and SaveTimeLineCommentReponse
 * returns a single one. It has no logic, and every field is null or false until set.
 */
package com.lanlatra.matchmake.common.bean.dynamic;

import java.io.Serializable;

public class Comment implements Serializable {

    private String subject;
    /**
     * Identifier of the comment itself, distinct from userId, which belongs to the commenter.
     */
    private String id;
    //评论人
    private String userId;
    private String nickname;
    private String portraitUrl;

    //回复人
    private String replyerUserId;
    /**
     * Together with replyerUserId, this stays null on a comment whose replyer was never set.
     */
    private String replyerNickname;

    /**
     * A primitive boolean, so it reads false when unset. It is read with isCompanyAuth() and
     * written with setIsCompanyAuth(boolean), so the two accessor names differ.
     */
    private boolean isCompanyAuth;
    private String companyName;

    /**
     * isMatchmaker, matchmakerStatus and replyerIsMatchmaker are Strings rather than booleans.
     * They hold whatever text is set and are null when absent, and this class fixes no set of
     * allowed values.
     */
    private String isMatchmaker;

    private String matchmakerStatus;

    private String replyerIsMatchmaker;

    public boolean isCompanyAuth() {
        return isCompanyAuth;
    }

    public void setIsCompanyAuth(boolean companyAuth) {
        isCompanyAuth = companyAuth;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public String getReplyerUserId() {
        return replyerUserId;
    }

    public void setReplyerUserId(String replyerUserId) {
        this.replyerUserId = replyerUserId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getReplyerNickname() {
        return replyerNickname;
    }

    public void setReplyerNickname(String replyerNickname) {
        this.replyerNickname = replyerNickname;
    }

    public String getIsMatchmaker() {
        return isMatchmaker;
    }

    public void setIsMatchmaker(String isMatchmaker) {
        this.isMatchmaker = isMatchmaker;
    }

    public String getMatchmakerStatus() {
        return matchmakerStatus;
    }

    public void setMatchmakerStatus(String matchmakerStatus) {
        this.matchmakerStatus = matchmakerStatus;
    }

    public String getReplyerIsMatchmaker() {
        return replyerIsMatchmaker;
    }

    public void setReplyerIsMatchmaker(String replyerIsMatchmaker) {
        this.replyerIsMatchmaker = replyerIsMatchmaker;
    }
}
