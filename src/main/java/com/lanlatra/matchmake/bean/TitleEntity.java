/*
 * Supplies a tab title to the tab layout; the default constructor leaves the title null.
 */
package com.lanlatra.matchmake.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.io.Serializable;

public class TitleEntity implements CustomTabEntity {

    private String title;

    public TitleEntity() {
    }

    public TitleEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    /**
     * 0 is not a resource id, so tabs get neither a selected nor an unselected icon.
     */
    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
