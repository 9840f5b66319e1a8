/*
 * Carries one comment's data as private fields with accessors: its author, the user it replies to,
 * matchmaker and company status, portrait, and praise counts. Three values are read-only here,
 * with getters but no setters: isPrasie, commentPrasieNum and createTime. Implementing
 * Serializable lets an instance go through Java object serialization, and every field is a String,
 * int or boolean, which serialize without extra handling.
 */
package com.lanlatra.matchmake.bean;

import java.io.Serializable;

public class Comment implements Serializable {
    
    private String id;
    private String subject;
    private String createTime;
    private String userId;
    private String nickname;
    private String replyerUserId;
    private String replyerNickname;
    /**
     * The matchmaker flags are kept as strings, not booleans, so their meaning depends on the text
     * stored; only isCompanyAuth is a real boolean.
     */
    private String replyerIsMatchmaker;
    private String isMatchmaker;
    private boolean isCompanyAuth;
    private String companyName;
    private String portraitUrl;
    private String matchmakerStatus;
    private int isPrasie;
    private int commentPrasieNum;
    
    /**
     * Returns an int flag rather than a boolean. With no setter in this class, it keeps its
     * default 0 unless set by other means such as deserialization.
     */
    public int getIsPrasie() {
        return isPrasie;
    }
    
    public int getCommentPrasieNum() {
        return commentPrasieNum;
    }
    
    /**
     * The backing field is declared below its accessors, which Java allows; it is a plain status
     * string with both a getter and a setter.
     */
    public String getPortraitShowStatus() {
        return portraitShowStatus;
    }
    
    public void setPortraitShowStatus(String portraitShowStatus) {
        this.portraitShowStatus = portraitShowStatus;
    }
    
    private String portraitShowStatus;
    
    
    public boolean isCompanyAuth() {
        return isCompanyAuth;
    }
    
    /**
     * The setter name keeps the Is prefix while the getter is isCompanyAuth, so a tool that pairs
     * accessors by standard bean naming may not match them.
     */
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
    
    
    public String getCreateTime() {
        return createTime;
    }
}
