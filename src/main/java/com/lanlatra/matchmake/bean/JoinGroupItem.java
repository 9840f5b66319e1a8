/*
 * Holds one group-join invitation, carrying only the inviter's name through a plain getter and
 * setter.
 */
package com.lanlatra.matchmake.bean;

/**
 * 加群邀请
 */
public class JoinGroupItem {

    /**
     * inviteName : 给邀请人名称
     */
    private String inviteName;

    public String getInviteName() {
        return inviteName;
    }

    public void setInviteName(String inviteName) {
        this.inviteName = inviteName;
    }
}
