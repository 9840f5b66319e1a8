package com.lanlatra.matchmake.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.io.Serializable;

public class TitleEntity implements CustomTabEntity {

    private String title;

    public TitleEntity() {
    }

    public TitleEntity(String arg0) {
        this.title = arg0;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
