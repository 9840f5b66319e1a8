package com.lanlatra.matchmake.view;

import android.view.View;

/**
 * 需要双击才能触发的按钮,双击间隔要小于CLICK_DELAY_TIME,单位毫秒
 */
public abstract class OnDoubleClickViewListener implements View.OnClickListener {

    public static final int CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long curTime = System.currentTimeMillis();
        // lastClickTime starts at 0, so the first tap never fires.
        if (curTime - lastClickTime < CLICK_DELAY_TIME) {
            lastClickTime = 0;
            presentClick(v);
        } else {
            // A tap that did not fire is recorded, so the next tap within 1000 ms of it fires.
            lastClickTime = curTime;
        }
    }

    public abstract void presentClick(View v);
}
