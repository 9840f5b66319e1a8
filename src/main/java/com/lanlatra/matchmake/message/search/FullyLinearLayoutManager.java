package com.lanlatra.matchmake.message.search;

import android.content.Context;

/**
 * The search pages' wrap-all-rows linear layout manager: the one of the shop pages.
 */
public class FullyLinearLayoutManager extends com.lanlatra.matchmake.hn.shop.adapter.FullyLinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
