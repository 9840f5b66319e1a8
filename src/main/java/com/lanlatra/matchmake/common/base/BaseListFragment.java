/*
 * Provides a base fragment for a paged list that loads its first page as soon as its view is
 * created. onCreateView inflates or builds a SmartRefreshLayout with a RecyclerView, and the
 * adapter forwards full and payload binding, holder creation and recycling to overridable hooks.
 * Pull-to-refresh resets page to 1, while load-more increments it; the isLoadMore flag records
 * which one started the current request. onError and clearData use that flag to step the page back
 * after a failed or discarded load-more. When a layout id is used, the inflated root is also bound
 * with data binding into mDataBinding.
 */
package com.lanlatra.matchmake.common.base;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.view.OnBaseRVAdapterItemClickListener;

import java.util.List;

public abstract class BaseListFragment<Data, VH extends BaseViewHolder, VD extends ViewDataBinding> extends BaseFragment
        implements RefreshAbleFragment {

    private BaseQuickAdapter<Data, VH> mQuickAdapter;
    private RecyclerView mRecyclerView;
    public int page = 1;
    public int pageNum = 20;
    public String emptyText = "没有找到你想要的结果~";
    /**
     * Always set once onCreateView returns, whichever layout mode is used.
     */
    SmartRefreshLayout mRefreshLayout;
    public boolean isShowEmptyIV = true;
    /**
     * True only while the latest request came from load-more; it decides whether onError and
     * clearData undo the page increment.
     */
    private boolean isLoadMore = false;
    /**
     * Set only for inflated layouts; in the -1 mode it stays null.
     */
    public VD mDataBinding;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate;
        // -1: build the views in code
        if (onGetLayout() != -1) {
            inflate = inflater.inflate(onGetLayout(), container, false);
            mRefreshLayout = onGetRefreshLayout(inflate);
            if (mRefreshLayout == null) {
                throw new IllegalStateException("Please override onGetRefreshLayout() method and init SwipeRefreshLayout");
            }
            mRecyclerView = onGetRecyclerView(inflate);
            if (mRecyclerView == null) {
                throw new IllegalStateException("Please override onGetRecyclerView() method and init RecyclerView");
            }
            mRecyclerView.setLayoutManager(getLayoutManager());
        } else {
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
        // The list does not dispatch nested scrolling to a scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        mQuickAdapter = new BaseQuickAdapter<Data, VH>(getItemLayoutId()) {
            @Override
            protected void convert(VH helper, Data item) {
                cover(helper, item);
            }

            // Called for partial updates that carry payloads; after the library's handling, the
            // subclass gets the payloads through the three-argument cover().
            @Override
            protected void convert(VH helper, Data item, List<?> payloads) {
                super.convert(helper, item, payloads);
                cover(helper, item, payloads);
            }

            @Override
            protected VH createBaseViewHolder(View view) {
                VH temp = BaseListFragment.this.createBaseViewHolder(view);
                return temp != null ? temp : super.createBaseViewHolder(view);
            }

            // The subclass hook runs before the adapter's own recycling.
            @Override
            public void onViewRecycled(VH holder) {
                BaseListFragment.this.onViewRecycle(holder);
                super.onViewRecycled(holder);
            }
        };
        mRecyclerView.setAdapter(mQuickAdapter);

        // Row clicks arrive through presentClick and are forwarded to onItemClick.
        mQuickAdapter.setOnItemClickListener(new OnBaseRVAdapterItemClickListener() {
            @Override
            public void presentClick(BaseQuickAdapter adapter, View view, int position) {
                BaseListFragment.this.onItemClick(adapter, view, position);
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Both the page and the flag are reset, so a later onError does not step the page
                // below 1.
                page = 1;
                isLoadMore = false;
                BaseListFragment.this.onRefresh();

                // Closes the indicator after 5000 ms even if no result arrives; onRefreshComplete
                // closes it sooner.
                mRefreshLayout.finishRefresh(5000);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // After the first page the subclass receives 2, and the flag lets a failure undo
                // this increment.
                page++;
                isLoadMore = true;
                BaseListFragment.this.onLoadMore(page);

                mRefreshLayout.finishLoadMore(5000);
            }
        });
        // Binding happens after the views are set up; the -1 mode has no inflated layout to bind.
        if (onGetLayout() != -1) {
            mDataBinding = DataBindingUtil.bind(inflate);
        }
        return inflate;
    }

    /**
     * Each time the view is created, the list starts again from page 1.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        page = 1;
        isLoadMore = false;
        onRefresh();
    }

    protected int onGetLayout() {
        return getLayoutId();
    }

    /**
     * Each view is null-checked; unlike load-more state, nothing else is changed here.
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
                // An empty emptyText hides the message view, leaving only the icon if
                // isShowEmptyIV is true.
                emptyTextView.setVisibility("".equals(emptyText) ? View.GONE : View.VISIBLE);
                emptyTextView.setText(emptyText);
            }
        }
    }

    /**
     * Unlike the error handling elsewhere, this has no page check, so the list is hidden whenever
     * isError is true.
     */
    public void showError(boolean isError) {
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
        getRecyclerView().setVisibility(isError ? View.GONE : View.VISIBLE);
    }

    /**
     * Resets the background of the view with id cl to white after every configuration change.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        View viewById = findViewById(R.id.cl);
        viewById.setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * Row layout used for every item by the adapter.
     */
    protected abstract int getItemLayoutId();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    protected RecyclerView.ItemDecoration onGetItemDecoration() {
        return null;
    }

    protected SmartRefreshLayout onGetRefreshLayout(View view) {
        return view.findViewById(R.id.srl);
    }

    protected RecyclerView onGetRecyclerView(View view) {
        return view.findViewById(R.id.rv);
    }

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

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public abstract void onRefresh();

    /**
     * No-op by default; it receives the already-incremented page number.
     */
    public void onLoadMore(int page) {

    }

    /**
     * Called with the adapter and position of the clicked row.
     */
    protected void onItemClick(BaseQuickAdapter<Data, VH> adapter, View view, int position) {

    }

    protected abstract void cover(VH helper, Data item);

    /**
     * Empty by default, so payload updates change a row only when a subclass overrides this.
     */
    protected void cover(VH helper, Data item, List<?> payloads) {

    }

    public VH createBaseViewHolder(View itemView) {
        return null;
    }

    /**
     * Runs just before a row holder is recycled.
     */
    protected void onViewRecycle(VH helper) {

    }

    /**
     * Call after the adapter data is updated. With pageNum 20, 40 items keeps load-more open; 33
     * items during a load-more marks no more data; 33 after a refresh resets the flag.
     */
    @Override
    public void onRefreshComplete() {
        showError(false);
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
     * The error view appears only when nothing is listed. A failed load-more for page 3 sets the
     * page back to 2, so the next pull asks for page 3 again.
     */
    @Override
    public void onError() {
        if (getQuickAdapter().getData().size() < 1) {
            //空数据，并且第一页
            showError(true);
        }
        if (isLoadMore) {
            page--;
        }
    }

    /**
     * Undoes the load-more increment, so the next load-more requests the same page again.
     */
    @Override
    public void clearData() {
        if (isLoadMore) {
            page--;
        }
        getQuickAdapter();
    }

}
