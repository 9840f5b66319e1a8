/*
 * Lays its visible children side by side, each measured with the layout's own size, and scrolls
 * between them as pages. Touch input goes first through onInterceptTouchEvent, which takes the
 * gesture from a child once the finger moves past the touch slop. onTouchEvent then drags the
 * content with the finger, and on release picks a page from the fling speed or from the nearest
 * page. snapToScreen starts the Scroller, and computeScroll steps the scroll position each frame
 * until it ends. mCurScreen is the page index that layout, dragging and snapping all share.
 */
package com.lanlatra.matchmake.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Pages side by side, each as wide as the layout; a swipe or fling moves to the neighbouring page
 * and snaps to it. The listener hears the index of each page that becomes current.
 */
public class ScrollLayout extends ViewGroup {

    public interface OnViewChangeListener {
        void OnViewChange(int currentItem);
    }

    /**
     * Fling speed in pixels per second above which a release moves one page, however far the
     * content was dragged.
     */
    private static final int SNAP_VELOCITY = 600;

    private final Scroller mScroller;
    private final int mTouchSlop;
    private VelocityTracker mVelocityTracker;
    /**
     * Index of the current page; onLayout scrolls to it, so it holds through a relayout or a size
     * change.
     */
    private int mCurScreen;
    private float mLastMotionX;
    /**
     * True while a horizontal drag is being taken from the children.
     */
    private boolean mDragging;
    private OnViewChangeListener mOnViewChangeListener;

    public ScrollLayout(Context context) {
        this(context, null);
    }

    public ScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void SetOnViewChangeListener(OnViewChangeListener listener) {
        mOnViewChangeListener = listener;
    }

    public int getCurScreen() {
        return mCurScreen;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            // Each child gets the layout's own width and height specs, so under an exact width
            // every page is as wide as the layout.
            getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                int width = child.getMeasuredWidth();
                child.layout(left, 0, left + width, child.getMeasuredHeight());
                left += width;
            }
        }
        // Keeps the current page in view after each layout; for example, page 2 of a 1080 px wide
        // layout is scrolled to x 2160.
        scrollTo(mCurScreen * getWidth(), 0);
    }

    /** Moves to the page (kept inside the range) and tells the listener. */
    public void snapToScreen(int whichScreen) {
        // Clamps the index to the children: with three children, 5 gives 2 and -1 gives 0.
        int screen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
        int delta = screen * getWidth() - getScrollX();
        if (delta != 0) {
            // The animation lasts two milliseconds per pixel, capped at 600: a 200 px move takes
            // 400 ms and a 1080 px move takes 600 ms.
            mScroller.startScroll(getScrollX(), 0, delta, 0, Math.min(Math.abs(delta) * 2, 600));
        }
        // The listener is told even when the page is unchanged, as when a short drag snaps back.
        mCurScreen = screen;
        invalidate();
        if (mOnViewChangeListener != null) {
            mOnViewChangeListener.OnViewChange(mCurScreen);
        }
    }

    private void snapToDestination() {
        int width = getWidth();
        if (width == 0) {
            return;
        }
        // Rounds to the nearest page: with width 1000, a scroll of 1400 gives (1400 + 500) / 1000
        // = 1, and a scroll of 1600 gives 2.
        snapToScreen((getScrollX() + width / 2) / width);
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            // Asks for another frame so the animation keeps stepping until computeScrollOffset
            // reports it done.
            postInvalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionX = ev.getX();
                // A touch during a running snap is taken at once, so the user can catch the page
                // in motion.
                mDragging = !mScroller.isFinished();
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - mLastMotionX) > mTouchSlop) {
                    mDragging = true;
                }
                break;
            default:
                // Up or cancel ends any take-over, so the next gesture starts undecided.
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                mLastMotionX = x;
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves left, which scrolls toward the next page.
                int deltaX = (int) (mLastMotionX - x);
                mLastMotionX = x;
                int max = Math.max(0, (getChildCount() - 1) * getWidth());
                // Dragging stops at the first and last page instead of scrolling past them.
                int target = Math.max(0, Math.min(max, getScrollX() + deltaX));
                scrollTo(target, 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000);
                int velocityX = (int) mVelocityTracker.getXVelocity();
                // A positive velocity is a fling to the right, which goes back a page; a slow
                // release falls through to the nearest page.
                if (velocityX > SNAP_VELOCITY && mCurScreen > 0) {
                    snapToScreen(mCurScreen - 1);
                } else if (velocityX < -SNAP_VELOCITY && mCurScreen < getChildCount() - 1) {
                    snapToScreen(mCurScreen + 1);
                } else {
                    snapToDestination();
                }
                // The tracker is released after each gesture and obtained again on the next event.
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                break;
            default:
                break;
        }
        return true;
    }
}
