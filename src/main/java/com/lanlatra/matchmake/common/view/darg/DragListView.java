/*
 * Reports drag positions to a listener while leaving the list's own scrolling and clicks intact,
 * since every event still goes to ListView. mDragPosition remembers the row under the first touch
 * and gates the move and release reports for that gesture.
 */
package com.lanlatra.matchmake.common.view.darg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * A list whose rows can be dragged sideways; the listener hears where a drag starts, each row it
 * moves over, and where it is let go.
 */
public class DragListView extends ListView {

    public interface OnDragListener {
        void onDragViewStart(int position);

        void onDragViewMoving(int position);

        void onDragViewDown(int position);
    }

    private OnDragListener mOnDragListener;
    private int mDragPosition = INVALID_POSITION;

    public DragListView(Context context) {
        super(context);
    }

    public DragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDragListener(OnDragListener listener) {
        mOnDragListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The row under the finger, or INVALID_POSITION over a gap or past the last row.
        int position = pointToPosition((int) ev.getX(), (int) ev.getY());
        if (mOnDragListener != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mDragPosition = position;
                    if (position != INVALID_POSITION) {
                        mOnDragListener.onDragViewStart(position);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Moves are reported only for a drag that began on a row, and only while the
                    // finger is over a row.
                    if (mDragPosition != INVALID_POSITION && position != INVALID_POSITION) {
                        mOnDragListener.onDragViewMoving(position);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (mDragPosition != INVALID_POSITION) {
                        // If the finger is released off any row, the start row is reported
                        // instead.
                        mOnDragListener.onDragViewDown(position == INVALID_POSITION ? mDragPosition : position);
                    }
                    // Cleared so the next gesture starts fresh.
                    mDragPosition = INVALID_POSITION;
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }
}
