/*
 * Provides a base fragment for a paged list whose first load is triggered through the overridden
 * onLoadEnd hook rather than at view creation. onCreateView builds or inflates a RecyclerView,
 * optionally inside a SmartRefreshLayout, and wraps the subclass's cover() in a BaseQuickAdapter.
 * It wires pull-to-refresh and load-more to the abstract onRefresh() and onLoadMore(page). The
 * page field is shared state: refresh and onLoadEnd set it to 1, load-more raises it before
 * calling the subclass, and onError lowers it again. After each request the subclass reports back
 * through onRefreshComplete or onError, which switch the empty and error views and decide whether
 * more pages may follow.
 */
package com.lanlatra.matchmake.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.lanlatra.matchmake.R;

public abstract class BaseLazyLoadListFragment<Data, VH extends BaseViewHolder> extends BaseLazyLoadFragment implements RefreshAbleFragment {

    /**
     * Created in onCreateView, so it is null until the view exists; onRefreshComplete reads its
     * item list to judge emptiness and paging.
     */
    private BaseQuickAdapter<Data, VH> mQuickAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Stays null when onGetLayout() returns -2, so code that reaches it, including
     * getRefreshLayout() callers, has to allow for that.
     */
    SmartRefreshLayout mRefreshLayout;
    /**
     * One-based page number: refresh and onLoadEnd set it to 1, load-more increments it before the
     * request, and onError decrements it when above 1, so a failed page is asked for again on the
     * next load-more.
     */
    public int page = 1;
    /**
     * Expected page size; onRefreshComplete treats a total that is an exact multiple of it (for
     * example 40 items with 20 per page) as a sign that another page may exist.
     */
    public int pageNum = 20;
    /**
     * Default message for the empty state; an empty string hides the text view in showEmpty,
     * because "".endsWith(x) is true only when x is empty.
     */
    public String emptyText = "没有找到你想要的结果~";
    /**
     * Read by showEmpty to decide whether the empty-state icon is shown along with the message.
     */
    public boolean isShowEmptyIV = true;
    private View emptyView;

    /**
     * Layout manager, item decoration, adapter and listeners are set up in that order on whichever
     * RecyclerView the chosen layout mode produced.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate;
        // -2: list without refresh layout, -1: build the views in code
        if (onGetLayout() == -2) {
            // Only the RecyclerView is looked up here; mRefreshLayout stays null, so neither
            // refresh nor load-more is wired for this mode.
            inflate = inflater.inflate(R.layout.fragment_list_no_refresh, container, false);
            mRecyclerView = onGetRecyclerView(inflate);
            // Failing here gives a custom layout without the expected ids a clear message instead
            // of a null pointer later in this method.
            if (mRecyclerView == null) {
                throw new IllegalStateException("Please override onGetRecyclerView() method and init RecyclerView");
            }
            mRecyclerView.setLayoutManager(getLayoutManager());
        } else if (onGetLayout() != -1) {
            inflate = inflater.inflate(onGetLayout(), container, false);
            mRefreshLayout = onGetRefreshLayout(inflate);
            if (mRefreshLayout == null) {
                throw new IllegalStateException("Please override onGetRefreshLayout() method and init SmartRefreshLayout");
            }
            mRecyclerView = onGetRecyclerView(inflate);
            if (mRecyclerView == null) {
                throw new IllegalStateException("Please override onGetRecyclerView() method and init RecyclerView");
            }
            mRecyclerView.setLayoutManager(getLayoutManager());
        } else {
            // The code-built refresh layout becomes the returned root, with the RecyclerView as
            // its only child filling it.
            mRefreshLayout = new SmartRefreshLayout(getActivity());
            mRefreshLayout.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.MATCH_PARENT));
            mRecyclerView = new RecyclerView(getActivity());
            mRecyclerView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.MATCH_PARENT));
            mRecyclerView.setLayoutManager(getLayoutManager());
            mRefreshLayout.addView(mRecyclerView);
            inflate = mRefreshLayout;
        }
        RecyclerView.ItemDecoration itemDecoration = onGetItemDecoration();
        if (itemDecoration != null) {
            mRecyclerView.addItemDecoration(itemDecoration);
        }
        // Each row is inflated from getItemLayoutId() and bound by forwarding to the subclass's
        // cover().
        mQuickAdapter = new BaseQuickAdapter<Data, VH>(getItemLayoutId()) {
            @Override
            protected void convert(VH helper, Data item) {
                cover(helper, item);
            }

            @Override
            protected VH createBaseViewHolder(View view) {
                // A subclass may build its own holder type; returning null falls back to the
                // adapter's default holder creation.
                VH temp = BaseLazyLoadListFragment.this.createBaseViewHolder(view);
                return temp != null ? temp : super.createBaseViewHolder(view);
            }
        };
        mRecyclerView.setAdapter(mQuickAdapter);

        mQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BaseLazyLoadListFragment.this.onItemClick(adapter, view, position);
            }
        });
        if (mRefreshLayout != null) {
            mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // The page is reset before the subclass is called, so onRefresh always
                    // requests the first page.
                    page = 1;
                    BaseLazyLoadListFragment.this.onRefresh();

                    // Closes the indicator after 5000 ms even if no result arrives;
                    // onRefreshComplete closes it earlier when the load finishes.
                    mRefreshLayout.finishRefresh(5000);
                }
            });
            mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // Incremented before the call, so after the first page the subclass receives
                    // 2.
                    page++;
                    BaseLazyLoadListFragment.this.onLoadMore(page);

                    mRefreshLayout.finishLoadMore(5000);
                }
            });
        }
        return inflate;
    }

    /**
     * Restarts the list from the first page whenever this hook fires.
     */
    @Override
    public void onLoadEnd() {
        page = 1;
        onRefresh();
    }

    protected int onGetLayout() {
        return getLayoutId();
    }

    /**
     * Every view is looked up and null-checked, so layouts without the empty-state views still
     * work.
     */
    public void showEmpty(boolean isEmpty) {
        View linearLayout = findViewById(R.id.ll_null);
        if (linearLayout != null) {
            linearLayout.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            ImageView imageView = (ImageView) findViewById(R.id.iv_empty_icon);
            TextView emptyTextView = (TextView) findViewById(R.id.tv_empty);
            if (imageView != null) {
                imageView.setVisibility(isShowEmptyIV ? View.VISIBLE : View.GONE);
            }
            if (emptyTextView != null) {
                emptyTextView.setVisibility("".endsWith(emptyText) ? View.GONE : View.VISIBLE);
                emptyTextView.setText(emptyText);
            }
        }
        // Pulling up on an empty list would otherwise request page 2; disabling load-more prevents
        // that. This is skipped in the -2 mode, where there is no refresh layout.
        if (getRefreshLayout() != null) {
            getRefreshLayout().setEnableLoadMore(!isEmpty);
        }
    }

    /**
     * Acts only while on the first page, so a failure on a later page keeps the items already
     * shown. The retry button restarts from page 1.
     */
    public void showError(boolean isError) {
        if (page == 1) {
            page = 1;
            View netErrorView = findViewById(R.id.nsv_net_error);
            if (netErrorView != null) {
                netErrorView.setVisibility(isError ? View.VISIBLE : View.GONE);
                TextView reTryTextView = netErrorView.findViewById(R.id.textView7);
                reTryTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        page = 1;
                        onRefresh();
                    }
                });
            }
            // The list and the error view are shown alternately, never together.
            getRecyclerView().setVisibility(isError ? View.GONE : View.VISIBLE);
        }

    }


    protected abstract int getItemLayoutId();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    protected RecyclerView.ItemDecoration onGetItemDecoration() {
        return null;
    }

    /**
     * Default lookup by id; a custom layout must return non-null here, or onCreateView throws.
     */
    protected SmartRefreshLayout onGetRefreshLayout(View view) {
        return view.findViewById(R.id.srl);
    }

    protected RecyclerView onGetRecyclerView(View view) {
        return view.findViewById(R.id.rv);
    }

    /**
     * Replaces the listener set in onCreateView, so the built-in page reset and the 5000 ms
     * timeout no longer run.
     */
    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshLayout.setEnabled(true);
        mRefreshLayout.setOnRefreshListener(listener);
    }


    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public SmartRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    public BaseQuickAdapter<Data, VH> getQuickAdapter() {
        return mQuickAdapter;
    }

    /**
     * Called during onCreateView in each of the three layout modes.
     */
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public abstract void onRefresh();

    /**
     * Receives the page number that has already been incremented.
     */
    public abstract void onLoadMore(int page);

    /**
     * No-op by default; the adapter click listener set in onCreateView forwards every row click
     * here.
     */
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Binds one item to its row holder; called for each bound position.
     */
    protected abstract void cover(VH helper, Data item);

    /**
     * The default null lets the adapter create the holder itself.
     */
    public VH createBaseViewHolder(View itemView) {
        return null;
    }

    /**
     * Call after the adapter's data has been updated. With pageNum 20: 20 items resets the no-more
     * flag; 25 items during a load-more ends it with no more data; 25 items after a refresh resets
     * the flag.
     */
    @Override
    public void onRefreshComplete() {
        showError(false);
        // In the -2 mode only the empty state is updated, since there are no indicators or
        // load-more state to manage.
        if (mRefreshLayout == null) {
            showEmpty(mQuickAdapter.getData().isEmpty());
            return;
        }
        if (mQuickAdapter.getData().isEmpty()) {
            showEmpty(true);
        } else {
            showEmpty(false);
            if (mQuickAdapter.getData().size() % pageNum == 0) {
                //有更多数据
                getRefreshLayout().resetNoMoreData();
            } else {
                if (mRefreshLayout.isLoading()) {
                    //没更多数据
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    //有更多数据
                    getRefreshLayout().resetNoMoreData();
                }
            }
        }

        // Closes whichever indicator is still open, ahead of the 5000 ms timeout.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }

        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * If the load-more for page 3 fails, the page goes back to 2. The error view is shown only
     * when the adapter holds no items.
     */
    @Override
    public void onError() {
        if (page > 1) {
            page--;
        }
        if (getQuickAdapter().getData().size() < 1) {
            //空数据，并且第一页
            showError(true);
        }
    }

    @Override
    public void clearData() {
        getQuickAdapter();
    }

}
