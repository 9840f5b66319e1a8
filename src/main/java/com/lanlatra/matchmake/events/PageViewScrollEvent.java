/*
 * Carries one position value; no bounds are checked here.
 */
package com.lanlatra.matchmake.events;

public class PageViewScrollEvent {

    public int position;

    public PageViewScrollEvent(int position) {
        this.position = position;
    }
}
