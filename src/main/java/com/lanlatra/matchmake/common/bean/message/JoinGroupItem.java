/*
 * Plain holder for a single invite name string, set and read through its accessor pair.
 */
package com.lanlatra.matchmake.common.bean.message;

public class JoinGroupItem {
    private String inviteName;

    public String getInviteName() {
        return inviteName;
    }

    public void setInviteName(String inviteName) {
        this.inviteName = inviteName;
    }
}
