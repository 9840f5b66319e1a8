/*
 * Replaces the height spec in onMeasure with a very large AT_MOST bound. The list then measures
 * every row and reports their full height, and the page around it does the scrolling. Each touch
 * event is first shown to an optional listener and then handled normally.
 */
package com.lanlatra.matchmake.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * A ListView as tall as all its rows, for use inside a scrolling page. Touch events can be
 * watched through setOnDisPatchTouchEvent.
 */
public class NoScrollListView extends ListView {

    public interface onDisPatchTouchEventListener {
        void onDispatchTouchEvent(MotionEvent ev);
    }

    private onDisPatchTouchEventListener mOnDisPatchTouchEventListener;

    public NoScrollListView(Context context) {
        super(context);
    }

    public NoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnDisPatchTouchEvent(onDisPatchTouchEventListener listener) {
        this.mOnDisPatchTouchEventListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is used because the top two bits of a measure spec hold its mode,
        // so a larger size would not fit.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mOnDisPatchTouchEventListener != null) {
            // The listener only observes; its return cannot consume the event.
            mOnDisPatchTouchEventListener.onDispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
