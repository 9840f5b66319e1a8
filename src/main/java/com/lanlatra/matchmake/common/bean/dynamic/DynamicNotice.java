/*
 * Read-only record of one notice tied to a timeline post. It covers who acted (user id, nickname,
 * portrait and its display status, matchmaker and company flags), what was said (comment id and
 * subject, reply type, content) and which post it concerns (timeline id, type, identity type,
 * cover, source URL). It has a no-argument constructor and only getters, so whatever fills it must
 * write the private fields directly. It implements Serializable, and every field is a primitive or
 * a String, so an instance can be written with Java serialization as it is.
 */
package com.lanlatra.matchmake.common.bean.dynamic;

import java.io.Serializable;

public class DynamicNotice implements Serializable {

    private int companyAdminStatus;
    private String content;
    private String createTime;
    private String isMatchmaker;
    private String matchmakerStatus;
    private String nickname;
    private int picFlag;
    private String portraitUrl;
    private String sourceUrl;
    private String timelineCommentId;
    private String timelineCommentSubject;
    private String timelineId;
    private String timelineReplyType;
    private String userId;
    /**
     * cadre and companyAuth are booleans with is-style getters, while isMatchmaker and
     * matchmakerStatus are strings, so flags of the same kind are read in two different forms.
     */
    private boolean cadre;
    private boolean companyAuth;
    private String portraitShowStatus;
    private String timelineActiveCover;
    private String timelineIdentityType;
    private String timelineType;

    public DynamicNotice() {
    }

    public int getCompanyAdminStatus() {
        return companyAdminStatus;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getIsMatchmaker() {
        return isMatchmaker;
    }

    public String getMatchmakerStatus() {
        return matchmakerStatus;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPicFlag() {
        return picFlag;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getTimelineCommentId() {
        return timelineCommentId;
    }

    public String getTimelineCommentSubject() {
        return timelineCommentSubject;
    }

    public String getTimelineId() {
        return timelineId;
    }

    public String getTimelineReplyType() {
        return timelineReplyType;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isCadre() {
        return cadre;
    }

    public boolean isCompanyAuth() {
        return companyAuth;
    }

    public String getPortraitShowStatus() {
        return portraitShowStatus;
    }

    public String getTimelineActiveCover() {
        return timelineActiveCover;
    }

    public String getTimelineIdentityType() {
        return timelineIdentityType;
    }

    public String getTimelineType() {
        return timelineType;
    }

}
