/*
 * Passes a view click on to presentClick only when more than 1000 ms have passed since the last
 * click it passed on; clicks in between are dropped.
 */
package com.lanlatra.matchmake.view;

import android.view.View;

public abstract class OnClickViewListener implements View.OnClickListener {

    public static final int CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long curTime = System.currentTimeMillis();
        if (((curTime - lastClickTime) > CLICK_DELAY_TIME)) {
            lastClickTime = curTime;
            presentClick(v);
        }
    }

    public abstract void presentClick(View v);
}
