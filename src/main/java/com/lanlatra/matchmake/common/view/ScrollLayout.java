package com.lanlatra.matchmake.common.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The paging layout under the name the old screens and their layouts use.
 */
public class ScrollLayout extends com.lanlatra.matchmake.view.ScrollLayout {

    public ScrollLayout(Context context) {
        super(context);
    }

    public ScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
