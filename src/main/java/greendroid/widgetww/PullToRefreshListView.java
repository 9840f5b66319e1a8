/*
 * Adds pull-to-refresh and load-more to a ListView using one header TextView and one footer
 * TextView. Touch handling tracks a downward pull that starts at the top row; releasing past 60dp
 * calls refresh. onScroll calls loadMore when the last row comes into view, and a footer click
 * also calls it. mRefreshing and mLoadingMore stop a new request from starting while one is
 * running. mHasMore and the show flags decide whether the footer is visible; the caller must end
 * each request with onRefreshComplete or onMoreComplete.
 */
package greendroid.widgetww;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list with a pull-down header that asks for a refresh and a footer that asks for the next
 * page when the last row comes into view. onRefreshComplete ends a refresh; onMoreComplete(hasMore)
 * ends a page load and keeps (true) or removes (false) the footer.
 */
public class PullToRefreshListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnMoreListener {
        void onMore();
    }

    /**
     * Pull distance in dp needed to trigger a refresh; at density 3 that is 180px.
     */
    private static final int PULL_THRESHOLD_DP = 60;

    private final TextView mHeaderView;
    private final TextView mFooterView;
    private OnRefreshListener mOnRefreshListener;
    private OnMoreListener mOnMoreListener;
    private boolean mShowHeader = true;
    private boolean mShowFooter = true;
    /**
     * False after a page load reports no more data; it blocks loadMore and hides the footer until
     * a refresh resets it.
     */
    private boolean mHasMore = true;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    /**
     * Y of the down event of a pull being tracked; -1 means no pull is being tracked.
     */
    private float mDownY = -1;

    public PullToRefreshListView(Context context) {
        this(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);
        mHeaderView = new TextView(context);
        mHeaderView.setGravity(Gravity.CENTER);
        mHeaderView.setPadding(0, pad, 0, pad);
        mHeaderView.setText("下拉刷新");
        mHeaderView.setVisibility(View.GONE);
        mFooterView = new TextView(context);
        mFooterView.setGravity(Gravity.CENTER);
        mFooterView.setPadding(0, pad, 0, pad);
        mFooterView.setText("加载更多");
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMore();
            }
        });
        // Both are added as non-selectable, so tapping the header or footer row is not reported as
        // a list item click.
        addHeaderView(mHeaderView, null, false);
        addFooterView(mFooterView, null, false);
        // The list reports scrolling to itself; onScroll drives load-more.
        super.setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    public void setOnMoreListener(OnMoreListener listener) {
        mOnMoreListener = listener;
    }

    public void setShowHeaderView(boolean show) {
        mShowHeader = show;
        if (!show) {
            mHeaderView.setVisibility(View.GONE);
        }
    }

    public void setShowFootView(boolean show) {
        mShowFooter = show;
        mFooterView.setVisibility(show && mHasMore ? View.VISIBLE : View.GONE);
    }

    /** Starts a refresh as if the user had pulled the list down. */
    public void refresh() {
        if (mRefreshing || mOnRefreshListener == null) {
            return;
        }
        mRefreshing = true;
        // A refresh reloads from the start, so more pages are assumed again.
        mHasMore = true;
        mHeaderView.setText("正在刷新...");
        // The refresh still runs when the header is turned off; only the header's visibility is
        // affected.
        mHeaderView.setVisibility(mShowHeader ? View.VISIBLE : View.GONE);
        mOnRefreshListener.onRefresh();
    }

    public void onRefreshComplete() {
        mRefreshing = false;
        mHeaderView.setText("下拉刷新");
        mHeaderView.setVisibility(View.GONE);
        // The footer comes back only if footers are enabled and more data remains.
        mFooterView.setVisibility(mShowFooter && mHasMore ? View.VISIBLE : View.GONE);
    }

    public void onMoreComplete(boolean hasMore) {
        mLoadingMore = false;
        mHasMore = hasMore;
        mFooterView.setText("加载更多");
        mFooterView.setVisibility(mShowFooter && hasMore ? View.VISIBLE : View.GONE);
    }

    private void loadMore() {
        // A load never overlaps another load or a refresh, and needs remaining data, a visible
        // footer and a listener.
        if (mLoadingMore || mRefreshing || !mHasMore || !mShowFooter || mOnMoreListener == null) {
            return;
        }
        mLoadingMore = true;
        mFooterView.setText("正在加载...");
        mOnMoreListener.onMore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mShowHeader && mOnRefreshListener != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A pull is only tracked when position 0 (the header row) is the first visible
                    // row, i.e. the list is at its top.
                    mDownY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Only a downward move while not already refreshing shows the header; its text
                    // switches once the pull passes the threshold.
                    if (mDownY >= 0 && !mRefreshing && ev.getY() - mDownY > 0) {
                        mHeaderView.setVisibility(View.VISIBLE);
                        mHeaderView.setText(pulledEnough(ev) ? "松开刷新" : "下拉刷新");
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mDownY >= 0 && !mRefreshing) {
                        // CANCEL never refreshes; UP refreshes only past the threshold, otherwise
                        // the header is hidden again.
                        if (ev.getAction() == MotionEvent.ACTION_UP && pulledEnough(ev)) {
                            refresh();
                        } else {
                            mHeaderView.setVisibility(View.GONE);
                        }
                    }
                    // Tracking ends on every UP or CANCEL, even when a refresh was running.
                    mDownY = -1;
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    private boolean pulledEnough(MotionEvent ev) {
        return ev.getY() - mDownY > PULL_THRESHOLD_DP * getResources().getDisplayMetrics().density;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Rows that are neither header nor footer, e.g. 12 items with 1 header and 1 footer gives
        // 10. A list of only header and footer never loads more.
        int dataRows = totalItemCount - getHeaderViewsCount() - getFooterViewsCount();
        // True once the last item (the footer) is in view, e.g. first 5 plus 7 visible reaches 12.
        if (dataRows > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loadMore();
        }
    }
}
