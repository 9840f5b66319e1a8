/*
 * Provides a base fragment for a refresh-only list of multi-type items whose adapter comes from
 * the subclass through onCreateAdapter. onCreateView inflates or builds a SmartRefreshLayout
 * around a RecyclerView and forwards row clicks to onItemClick. Pulling down calls onRefresh;
 * there is no page counter and no load-more listener. Once the view exists, onViewCreated starts
 * the first load through the refresh indicator. onRefreshComplete only closes that indicator, so
 * the subclass handles the empty state itself.
 */
package com.lanlatra.matchmake.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.adapter.MyMultiItemQuickAdapter;

public abstract class BaseMultiTypeListFragment<Data extends MultiItemEntity, VH extends BaseViewHolder> extends BaseFragment implements RefreshAbleFragment {

    /**
     * Holds whatever onCreateAdapter returned during the latest onCreateView.
     */
    private MyMultiItemQuickAdapter<Data, VH> mQuickAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Always set once onCreateView returns, for both layout modes.
     */
    SmartRefreshLayout mRefreshLayout;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate;
        // -1: build the views in code
        if (onGetLayout() != -1) {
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

        // Called after the RecyclerView is configured; it must return a non-null adapter, since a
        // click listener is attached to it next.
        mQuickAdapter = onCreateAdapter();
        mRecyclerView.setAdapter(mQuickAdapter);

        mQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BaseMultiTypeListFragment.this.onItemClick(adapter, view, position);
            }
        });
        // There is no page reset or timeout here, so the indicator stays open until
        // onRefreshComplete is called.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                BaseMultiTypeListFragment.this.onRefresh();
            }
        });
        return inflate;
    }

    protected int onGetLayout() {
        return getLayoutId();
    }

    /**
     * The flag switches both the empty icon and the no-data text together; a view missing from the
     * layout is skipped.
     */
    public void showEmpty(boolean visibility) {
        View imageView = findViewById(R.id.iv_empty);
        View textView = findViewById(R.id.tv_no_data);
        if (imageView != null) {
            imageView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
        if (textView != null) {
            textView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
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
     * Replaces the listener set in onCreateView, so pulling down no longer reaches onRefresh
     * unless the new listener calls it.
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

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public abstract void onRefresh();

    /**
     * No-op by default; every row click is forwarded here.
     */
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shows the refresh indicator, whose listener starts the load; where it cannot start,
        // loads straight away. onRefreshComplete() closes it.
        if (!getRefreshLayout().autoRefresh()) {
            onRefresh();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    /**
     * Called once for each onCreateView, so each new view hierarchy gets a fresh adapter.
     */
    protected abstract MyMultiItemQuickAdapter<Data, VH> onCreateAdapter();


    /**
     * Only ends the refresh animation; empty-state handling is left to the subclass through
     * showEmpty.
     */
    @Override
    public void onRefreshComplete() {
        mRefreshLayout.finishRefresh();
    }

    /**
     * Does nothing, so the subclass must close the refresh indicator itself after a failure.
     */
    @Override
    public void onError() {

    }

    @Override
    public void clearData() {
        getQuickAdapter();
    }

}
