/*
 * Throttles item clicks from a BaseQuickAdapter. Subclasses implement presentClick, which
 * onItemClick calls only if more than 400 ms have passed since the last click it let through.
 * Throttling can be turned off in the constructor, in which case every click passes.
 */
package com.lanlatra.matchmake.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public abstract class OnBaseRVAdapterItemClickListener implements OnItemClickListener {

    public static final int CLICK_DELAY_TIME = 400;
    private long lastClickTime = 0;
    //上一次点击的位置
    private int lastPosition = -1;
    //是否开启点击防抖,默认开启
    private boolean preventDoubleClick = true;

    public OnBaseRVAdapterItemClickListener() {
    }

    public OnBaseRVAdapterItemClickListener(boolean preventDoubleClick) {
        this.preventDoubleClick = preventDoubleClick;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        long curTime = System.currentTimeMillis();
        if (preventDoubleClick) {
            // One timer covers all positions, and dropped clicks do not reset it: clicks at 1000,
            // 1300 and 1401 ms fire the first and the third.
            if (((curTime - lastClickTime) > CLICK_DELAY_TIME)) {
                lastClickTime = curTime;
                lastPosition = position;
                presentClick(adapter, view, position);
            }
        } else {
            presentClick(adapter, view, position);
        }

    }

    public abstract void presentClick(BaseQuickAdapter adapter, View view, int position);
}
