package com.lanlatra.matchmake.view;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes taps on the empty parts of a list (between or beside its items) count as a click on the
 * list itself; taps on items stay with the items.
 */
public class RecyclerMarginClickHelper {

    public static void setOnMarginClickListener(final RecyclerView recyclerView, final View.OnClickListener listener) {
        final GestureDetector detector = new GestureDetector(recyclerView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        if (recyclerView.findChildViewUnder(e.getX(), e.getY()) == null && listener != null) {
                            listener.onClick(recyclerView);
                            return true;
                        }
                        return false;
                    }
                });
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return detector.onTouchEvent(event);
            }
        });
    }
}
