package com.lanlatra.matchmake.common.widget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Keeps text fields above the keyboard on screens drawn under a translucent status bar, where the
 * window does not resize by itself: the content's height follows the part of the screen the
 * keyboard leaves visible.
 */
public class StatusEditTextCompact {

    private final View mChild;
    private final ViewGroup.LayoutParams mParams;
    private int mUsableHeightPrevious;

    /** Starts following the keyboard for the screen's content view (android.R.id.content). */
    public static void assistActivity(View content) {
        if (content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0) {
            new StatusEditTextCompact(((ViewGroup) content).getChildAt(0));
        }
    }

    private StatusEditTextCompact(View child) {
        mChild = child;
        mParams = child.getLayoutParams();
        child.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                resize();
            }
        });
    }

    private void resize() {
        Rect r = new Rect();
        mChild.getWindowVisibleDisplayFrame(r);
        int usable = r.bottom;
        if (usable == mUsableHeightPrevious || mParams == null) {
            return;
        }
        int full = mChild.getRootView().getHeight();
        int keyboard = full - usable;
        mParams.height = keyboard > full / 4 ? usable : ViewGroup.LayoutParams.MATCH_PARENT;
        mChild.requestLayout();
        mUsableHeightPrevious = usable;
    }
}
