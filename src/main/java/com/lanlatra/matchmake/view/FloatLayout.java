/*
 * A frame layout that can be dragged around the screen and, after a drag, slides to the nearer
 * side edge. DOWN, MOVE and UP share the start point, finger offset and drag flag kept in the
 * fields. A drag starts after 4 pixels of movement and moves the layout only inside fixed margins.
 * The layout sees only touches its children leave unconsumed; a touch without a drag falls through
 * to FrameLayout handling.
 */
package com.lanlatra.matchmake.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.utils.DisplayUtils;

public class FloatLayout extends FrameLayout {
    float xDown, yDown, x, y;
    private String number = "";
    private Paint paint;
    float height = 0;
    boolean isMove = false;

    public FloatLayout(Context context) {
        super(context);
        init();
    }

    public FloatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FloatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.red_text));
        paint.setTextSize(DisplayUtils.sp2px(12));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Screen coordinates for the threshold check; getX/getY give the finger's position
                // within the layout and keep it fixed under the finger while dragging.
                xDown = event.getRawX();
                yDown = event.getRawY();
                x = event.getX();
                y = event.getY();
                // Further events for this gesture arrive only if DOWN returns true, which is
                // FrameLayout's result, so the layout must be clickable.
                getParent().requestDisallowInterceptTouchEvent(true);
                isMove = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if ((Math.abs(xDown - event.getRawX()) > 4) || (Math.abs(yDown - event.getRawY()) > 4)) {
                    float xx = event.getRawX() - x;
                    // Example: rawY 1000, height 60, y 40 gives a top of 900.
                    float yy = event.getRawY() - height - y;
                    // Allowed range: more than 0 and less than 70 dp short of the right edge, and
                    // between 40 dp from the top and 140 dp from the bottom; outside it the layout
                    // stays put.
                    if (xx < DisplayUtils.getScreenWidthPx() - DisplayUtils.dip2px(70) && xx > 0 && yy > DisplayUtils.dip2px(40) && yy < DisplayUtils.getScreenHeightPx() - DisplayUtils.dip2px(140)) {
                        setX(xx);
                        setY(yy);
                    }
                    isMove = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isMove) {
                    if (event.getRawX() >= DisplayUtils.getScreenWidthPx()/2) {
                        // xBy closes the gap to the right edge: screen 720, width 200, x 300 moves
                        // 220 to 520.
                        this.animate().setInterpolator(new DecelerateInterpolator()).setDuration(500).xBy(DisplayUtils.getScreenWidthPx() - getWidth() - getX()).start();
                    } else {
                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "x", getX(), 0);
                        objectAnimator.setInterpolator(new DecelerateInterpolator());
                        objectAnimator.setDuration(500);
                        objectAnimator.start();
                    }
                    // Returning true keeps a finished drag from also being handled as a click.
                    return true;
                }

                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void setNumber(String number) {
        this.number = number;
        invalidate();
    }

    /**
     * Sets the pixel offset subtracted from raw Y while dragging; it is 0 until this is called.
     */
    public void init(int dip) {
        height = DisplayUtils.dip2px(dip);
    }
}
