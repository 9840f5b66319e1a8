/*
 * Carries one keyword string, stored exactly as given, possibly null.
 */
package com.lanlatra.matchmake.events;

public class FilterUnitMembersEvent {

    public String keyword;

    public FilterUnitMembersEvent(String keyword) {
        this.keyword = keyword;
    }
}
