/*
 * Plain data holder for one commenter: profile fields, a package name and the list of MeetComment
 * entries they wrote. GetMatchmakerCommentListResponse carries a list of these.
 */
package com.lanlatra.matchmake.common.bean.hn.vendor.comment;

import java.util.List;

public class CommentInfoItem {
    private String portraitUrl;
    /**
     * The accessors are named isIsCompanyAuth and setIsCompanyAuth, so JavaBeans-style tools see
     * the property as isCompanyAuth; renaming either method changes that property name.
     */
    private boolean isCompanyAuth;
    private String nickname;
    private String userId;
    /**
     * Stored and returned by reference, and null until set, so code that iterates it must handle
     * null.
     */
    private List<MeetComment> meetCommentList;
    private String packageName;

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public boolean isIsCompanyAuth() {
        return isCompanyAuth;
    }

    public void setIsCompanyAuth(boolean isCompanyAuth) {
        this.isCompanyAuth = isCompanyAuth;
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

    public List<MeetComment> getMeetCommentList() {
        return meetCommentList;
    }

    public void setMeetCommentList(List<MeetComment> meetCommentList) {
        this.meetCommentList = meetCommentList;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
