/*
 * Read-only view of one timeline post: its id, author id, text, media, topic, an attached activity
 * (name, cover, start time, address) and the company and committee it is tied to. Every field has
 * a getter, but isFocus is the only one with a setter, so it is the one value code can change in
 * place once the object is filled.
 */
package com.lanlatra.matchmake.common.bean.dynamic;

import java.io.Serializable;

public class Timeline implements Serializable {

    private String activeCover;
    private String activeId;
    private String activeName;
    private String activeStartTime;
    /**
     * identityType, type and isAnonymity are ints while isFocus is a String, so checks on the
     * first three compare numbers and checks on isFocus compare text.
     */
    private int identityType;
    private String sourceUrl;
    private String videoUrl;
    private String createTime;
    private String content;
    private String topicName;
    private String topicId;
    private int type;
    private String activeAddress;
    private String companyName;
    private String logoUrl;
    private String committeeName;
    private String companyId;
    private String id;
    private int isAnonymity;
    private String addr;
    private String userId;
    /**
     * Changing this through setIsFocus alters only this object; the class holds no link to any
     * stored copy.
     */
    private String isFocus;

    public Timeline() {
    }

    public String getActiveCover() {
        return activeCover;
    }

    public String getActiveId() {
        return activeId;
    }

    public String getActiveName() {
        return activeName;
    }

    public String getActiveStartTime() {
        return activeStartTime;
    }

    public int getIdentityType() {
        return identityType;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getTopicId() {
        return topicId;
    }

    public int getType() {
        return type;
    }

    public String getActiveAddress() {
        return activeAddress;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getCommitteeName() {
        return committeeName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getId() {
        return id;
    }

    public int getIsAnonymity() {
        return isAnonymity;
    }

    public String getAddr() {
        return addr;
    }

    public String getUserId() {
        return userId;
    }

    public String getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(String isFocus) {
        this.isFocus = isFocus;
    }

}
