package com.lanlatra.matchmake.login.adapter;

import java.io.Serializable;

/**
 * One unfinished step of the first-login information guide: its index and the screen that fills it.
 */
public class CollectItem implements Serializable {
    /** 步骤序号 */
    private int index;
    /** 填写该步骤的界面 */
    private Class activity;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public Class getActivity() {
        return activity;
    }

    public void setActivity(Class activity) {
        this.activity = activity;
    }
}
