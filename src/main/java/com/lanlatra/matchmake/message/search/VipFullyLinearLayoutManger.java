package com.lanlatra.matchmake.message.search;

import android.content.Context;

/**
 * A wrap-all-rows linear layout manager for a list inside a scrolling page that does not scroll
 * itself (the page scrolls).
 */
public class VipFullyLinearLayoutManger extends FullyLinearLayoutManager {

    public VipFullyLinearLayoutManger(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
