package com.lanlatra.matchmake.view.cardswitch;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The stack of swipeable cards of the lucky-draw page: the fling-swipe card stack under the
 * package the legacy layout names.
 */
public class SwipeFlingAdapterView extends com.lorentzos.flingswipe.SwipeFlingAdapterView {

    public SwipeFlingAdapterView(Context context) {
        super(context);
    }

    public SwipeFlingAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeFlingAdapterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
