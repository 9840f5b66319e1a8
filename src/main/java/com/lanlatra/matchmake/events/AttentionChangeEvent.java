/*
 * Carries a target user id and a flag for the new focus state.
 */
package com.lanlatra.matchmake.events;

public class AttentionChangeEvent {

    public String toUserId;
    public boolean icFocus;

    public AttentionChangeEvent(String userId, boolean icFocus) {
        this.toUserId = userId;
        this.icFocus = icFocus;
    }
}
