package com.lanlatra.matchmake.common.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The round image view under the name the old screens and their layouts use.
 */
public class CircleImageView extends com.lanlatra.matchmake.view.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
