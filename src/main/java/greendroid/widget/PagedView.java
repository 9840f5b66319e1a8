/*
 * Shows one adapter page at a time by keeping a single child view and swapping it on each page
 * change. A GestureDetector fed from both the intercept and touch paths turns a horizontal fling
 * into a one-page move through smoothScrollToPage. That method clamps the target page and tells
 * the listener. The DataSetObserver keeps the current page inside the new range when the adapter's
 * data changes.
 */
package greendroid.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Shows one page of a PagedAdapter at a time; a horizontal fling goes to the next or previous
 * page. The listener hears when tracking a swipe starts and stops and when the page changes.
 */
public class PagedView extends FrameLayout {

    public interface OnPagedViewChangeListener {
        void onStopTracking(PagedView pagedView);

        void onStartTracking(PagedView pagedView);

        void onPageChanged(PagedView pagedView, int previousPage, int newPage);
    }

    private PagedAdapter mAdapter;
    private OnPagedViewChangeListener mListener;
    private int mCurrentPage;
    private final GestureDetector mGestureDetector;
    /**
     * Keeps the page when data changes but pulls it back into range, e.g. page 4 with 3 pages left
     * shows page 2; with no pages, page 0 is set and nothing is shown.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            showPage(Math.min(mCurrentPage, Math.max(0, getPageCount() - 1)));
        }
    };

    public PagedView(Context context) {
        this(context, null);
    }

    public PagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                if (mListener != null) {
                    mListener.onStartTracking(PagedView.this);
                }
                // Taking the down event lets the detector receive the rest of the gesture, so a
                // fling can be seen.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Only flings that are mostly horizontal turn pages; a negative x velocity (finger
                // moving left) goes to the next page, a positive one to the previous page.
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    smoothScrollToPage(velocityX < 0 ? mCurrentPage + 1 : mCurrentPage - 1);
                    return true;
                }
                return false;
            }
        });
    }

    public void setAdapter(PagedAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        // A new or removed adapter always starts over at page 0.
        mCurrentPage = 0;
        showPage(0);
    }

    public void setOnPageChangeListener(OnPagedViewChangeListener listener) {
        mListener = listener;
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    public int getPageCount() {
        return mAdapter == null ? 0 : mAdapter.getCount();
    }

    /** Goes to the page (kept inside the adapter's range) and tells the listener. */
    public void smoothScrollToPage(int page) {
        int count = getPageCount();
        if (count == 0) {
            return;
        }
        // Clamps into range, e.g. with 5 pages, 7 gives 4 and -1 gives 0. The new page view
        // replaces the old one at once, without animation.
        int target = Math.max(0, Math.min(count - 1, page));
        int previous = mCurrentPage;
        showPage(target);
        if (mListener != null) {
            mListener.onStopTracking(this);
            // onPageChanged is only sent when the page really changed; onStopTracking is always
            // sent.
            if (previous != target) {
                mListener.onPageChanged(this, previous, target);
            }
        }
    }

    private void showPage(int page) {
        // The outgoing page view goes to getView as the view to reuse, as with list adapters.
        View old = getChildCount() > 0 ? getChildAt(0) : null;
        removeAllViews();
        // The index is stored even when there is nothing to show, so an empty adapter still leaves
        // mCurrentPage at the requested value.
        mCurrentPage = page;
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return;
        }
        View view = mAdapter.getView(page, old, this);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        mGestureDetector.onTouchEvent(ev);
        // Watches touches headed for the page's children without taking them, so children still
        // get taps while flings over them are seen.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = mGestureDetector.onTouchEvent(event);
        // Every lift tells the listener that tracking stopped, whether or not a fling happened.
        if (event.getAction() == MotionEvent.ACTION_UP && mListener != null) {
            mListener.onStopTracking(this);
        }
        return handled || super.onTouchEvent(event);
    }
}
