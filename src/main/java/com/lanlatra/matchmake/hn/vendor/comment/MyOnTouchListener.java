/*
 * Declares one callback that takes a MotionEvent and returns a boolean.
 */
package com.lanlatra.matchmake.hn.vendor.comment;

import android.view.MotionEvent;

public interface MyOnTouchListener {
    public boolean onTouchEvent(MotionEvent ev);
}
