/*
 * Carries a single integer index; no range is checked here.
 */
package com.lanlatra.matchmake.events;

public class HotDynamicDoubleEvent {

    public int index;

    public HotDynamicDoubleEvent(int index) {
        this.index = index;
    }
}
