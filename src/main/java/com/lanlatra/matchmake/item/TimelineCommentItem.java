/*
 * One comment under a timeline entry, as held in MemberTimeItem's commentList. It carries the
 * sender and receiver nicknames, an isShow flag, the pid and the subject text, all read-only
 * strings.
 */
package com.lanlatra.matchmake.item;

import java.io.Serializable;

public class TimelineCommentItem extends Item {

    private String fromPetName;
    private String isShow;
    private String pid;
    private String subject;
    private String toPetName;

    public TimelineCommentItem() {
    }

    public String getFromPetName() {
        return fromPetName;
    }

    public String getIsShow() {
        return isShow;
    }

    public String getPid() {
        return pid;
    }

    public String getSubject() {
        return subject;
    }

    public String getToPetName() {
        return toPetName;
    }

}
