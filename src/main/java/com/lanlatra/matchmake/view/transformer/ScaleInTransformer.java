/*
 * Scales each page of a ViewPager2 by its distance from the centre. A page at position 0 is at
 * full size, and a page at -1 or 1 or beyond is at minScale. The pivot is set so that pages shrink
 * toward the centred one.
 */
package com.lanlatra.matchmake.view.transformer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Shrinks the pages beside the current one: the centred page is at full size, a page one step
 * away at minScale, linearly in between.
 */
public class ScaleInTransformer implements ViewPager2.PageTransformer {

    public static final float DEFAULT_MIN_SCALE = 0.85f;

    private final float mMinScale;

    public ScaleInTransformer() {
        this(DEFAULT_MIN_SCALE);
    }

    public ScaleInTransformer(float minScale) {
        this.mMinScale = minScale;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        int width = page.getWidth();
        int height = page.getHeight();
        page.setPivotY(height / 2f);
        float scale;
        if (position < -1 || position > 1) {
            scale = mMinScale;
            page.setPivotX(position < 0 ? width : 0);
        } else if (position <= 0) {
            // For a page on the left with minScale 0.85 and position -0.5, the scale is 0.925 and
            // the pivot sits at 75% of the width, on its right side.
            scale = mMinScale + (1 - mMinScale) * (1 + position);
            page.setPivotX(width * (0.5f + 0.5f * -position));
        } else {
            scale = mMinScale + (1 - mMinScale) * (1 - position);
            page.setPivotX(width * 0.5f * (1 - position));
        }
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
