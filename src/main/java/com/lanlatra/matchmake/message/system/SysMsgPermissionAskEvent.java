/*
 * Carries one yes-or-no answer to a permission question, fixed when the event is constructed.
 */
package com.lanlatra.matchmake.message.system;

public class SysMsgPermissionAskEvent {
    private boolean isAgreed = false;
    public SysMsgPermissionAskEvent(boolean isAgreed){
        this.isAgreed = isAgreed;
    }

    public boolean isAgreed() {
        return isAgreed;
    }
}
