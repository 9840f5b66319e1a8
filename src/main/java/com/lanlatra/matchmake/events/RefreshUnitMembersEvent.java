/*
 * Carries a single position int, stored without any range check.
 */
package com.lanlatra.matchmake.events;

public class RefreshUnitMembersEvent {

    public int position;

    public RefreshUnitMembersEvent(int position) {
        this.position = position;
    }
}
