/*
 * Event that carries whether a permission request was agreed; the chat screen's handler reads it.
 */
package com.lanlatra.matchmake.ui.msg.system;

public class SysMsgPermissionAskEvent {
    private boolean isAgreed = false;

    public SysMsgPermissionAskEvent(boolean isAgreed) {
        this.isAgreed = isAgreed;
    }

    public boolean isAgreed() {
        return isAgreed;
    }
}
