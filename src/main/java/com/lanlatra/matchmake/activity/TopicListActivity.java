/*
 * Shows a paged list of topics with pull-to-refresh and load-more on scrolling, and opens a
 * topic's discovery screen when a row is tapped. initView wires the swipe layout and the
 * RecyclerView, then asks for the first page. Each request sends mPageNum and mPageSize with the
 * user token and handles the reply on the main thread. The scroll listener records how far the
 * list has been seen in onScrolled. Once scrolling goes idle near the end, it shows the footer and
 * asks for the next page. mIsRefreshing and mIsLoadMore, shared by the listener and the callbacks,
 * keep loads from overlapping or running past the last page.
 */
package com.lanlatra.matchmake.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.activity.adapter.TopicListAdapter;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.dynamic.Topic;
import com.lanlatra.matchmake.common.bean.dynamic.TopicListRequest;
import com.lanlatra.matchmake.model.TopicListResponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.http.OkHttpHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.dynamic.DynamicFragment;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class TopicListActivity extends ToolBarActivity{

    /**
     * These are filled by ButterKnife.bind in initView, so they are null before that call.
     */
    @BindView(R.id.topic_refresh)
    SwipeRefreshLayout topicSrl;
    @BindView(R.id.topic_rv)
    RecyclerView topicRcv;

    private TopicListAdapter mAdapter; // 话题适配器
    private View footView;
    private View loadView;
    /**
     * This is the page to ask for next. It is reset to 1 on pull-to-refresh and advanced by one
     * after each successful response.
     */
    private int mPageNum = 1;           // 页数，默认为1
    /**
     * This is sent as the row count and also used as the full-page threshold: a reply shorter than
     * this ends load-more.
     */
    private int mPageSize = 20;         // 每页的size，默认为20
    private boolean mIsRefreshing = false;    // 记录刷新动作是否结束

    /**
     * Cleared when a page comes back with fewer than mPageSize topics or none, and checked by the
     * scroll listener before loading again.
     */
    private boolean mIsLoadMore = true; // 是否还有更多数据
    /**
     * Written in onScrolled and read when scrolling goes idle; for linear and grid layouts it is
     * one past the last fully visible row.
     */
    private int lastLoadDataItemPosition;

    @Override
    public void initView() {
        setContentView(R.layout.activity_topic_list);
        ButterKnife.bind(this);
        setStringTitle(getResources().getString(R.string.topic_list));

        initRefreshView();
        initRecycleView();
        // This runs after initRecycleView because both request callbacks touch footView and
        // loadView, which initFootView creates there.
        requestTopilcList();
    }

    @Override
    public void bindView() {

    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    private void initRefreshView() {

        topicSrl.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        topicSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mAdapter != null) {
                    // Cancelling in-flight requests first keeps a pending load-more reply from
                    // being applied after the data is cleared and the page reset to 1.
                    OkHttpHelper.instance(TopicListActivity.this).cancleAllRequest();

                    mAdapter.clearData();
                    mPageNum = 1;
                    requestTopilcList();
                }
            }
        });
    }

    private void initRecycleView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        topicRcv.setLayoutManager(layoutManager);
        topicRcv.setOnScrollListener(scrollListener);

        mAdapter = new TopicListAdapter(this);
        mAdapter.addFootView(initFootView());
        topicRcv.setAdapter(mAdapter);
        mAdapter.setOnItemClick(new TopicListAdapter.OnItemOnclickListener() {
            @Override
            public void onItem(View view, int position) {

                // 跳转到话题页面
                if (mAdapter != null && mAdapter.getData() != null) {
                    // Positions at or past the data size, such as a footer row, start nothing.
                    if (position < mAdapter.getData().size()) {
                        // DiscoveryActivity receives the title, the type TOPIC and the tapped
                        // topic's id as extras.
                        Intent i = new Intent(TopicListActivity.this, DiscoveryActivity.class);
                        i.putExtra("TITLE", "话题");
                        i.putExtra("DISCOVERY_TYPE", "TOPIC");
                        i.putExtra("TOPIC_ID", mAdapter.getData().get(position).getId());
                        startActivity(i);
                    }
                }

            }
        });
    }

    // 请求服务器话题列表
    private void requestTopilcList() {


        TopicListRequest topicListRequest = new TopicListRequest();
        // Page number and size go out as strings, e.g. page 2 of 20 rows as "2" and "20".
        topicListRequest.setPageNo(mPageNum + "");
        topicListRequest.setRowsPerPage(mPageSize + "");
        topicListRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        // The request is tagged with DynamicFragment's simple name plus "topicList"; the network
        // call runs on an io thread and both callbacks on the main thread so they can touch views.
        OkHttpHelper.instance(this).createObservable(topicListRequest,
                TopicListResponse.class, DynamicFragment.class.getSimpleName() + "topicList")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TopicListResponse>() {
                    @Override
                    public void call(TopicListResponse result) {
                        topicSrl.setRefreshing(false);
                        mIsRefreshing = false;
                        // The page number advances only when the result is OK.

                        footView.setVisibility(View.GONE);
                        loadView.setVisibility(View.GONE);

                        if (result.isResultOk()) {
                            mPageNum++;

                            List<Topic> topicList = result.getTopicList();
                            if (topicList != null) {
                                mAdapter.setData(topicList);
                            }

                            // Example: with mPageSize 20, a page of 12 topics stops further loads,
                            // while exactly 20 keeps load-more on.
                            if (topicList == null || topicList.size() < mPageSize) {
                                mIsLoadMore = false;
                            } else {
                                mIsLoadMore = true;
                            }

                        } else {
                            // On a non-OK result mIsLoadMore also stays as it was, so the next
                            // scroll to the end asks for the same page again.
                            CustomToast.showToast(TopicListActivity.this, result.getMessageToPrompt());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable t) {
                        // Errors stop the refresh spinner, clear the in-flight flag and hide the
                        // footer.
                        topicSrl.setRefreshing(false);
                        mIsRefreshing = false;
                        footView.setVisibility(View.GONE);
                        loadView.setVisibility(View.GONE);
                    }
                });
    }

    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            switch (newState) {

                case RecyclerView.SCROLL_STATE_IDLE:
                    // Example: with 21 items, a lastLoadDataItemPosition of 20 meets the threshold
                    // of 20 and starts a load, unless one is already running or the last page was
                    // short.
                    if (lastLoadDataItemPosition >= mAdapter.getItemCount() - 1 && !mIsRefreshing && mIsLoadMore) {

                        // This is set before the request so that later idle events cannot start a
                        // second load. It is cleared in the success and error callbacks.
                        mIsRefreshing = true;
                        footView.setVisibility(View.VISIBLE);
                        loadView.setVisibility(View.VISIBLE);
                        // This scrolls toward the end of the list so the footer just made visible
                        // comes into view.
                        recyclerView.smoothScrollToPosition(mAdapter.getItemCount());
                        requestTopilcList();
                    }
                    break;
            }

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

            // GridLayoutManager is tested before LinearLayoutManager because it is a subclass and
            // would otherwise match the linear branch; both branches compute the same value.
            if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager manager = (GridLayoutManager) layoutManager;
                int firstVisibleItem = manager.findFirstVisibleItemPosition();
                int l = manager.findLastCompletelyVisibleItemPosition();
                // l - firstVisibleItem + firstVisibleItem + 1 reduces to l + 1: if row 19 is the
                // last fully visible, the value is 20.
                lastLoadDataItemPosition = l - firstVisibleItem + firstVisibleItem + 1;
            } else if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                int firstVisibleItem = manager.findFirstVisibleItemPosition();
                int l = manager.findLastCompletelyVisibleItemPosition();
                lastLoadDataItemPosition = l - firstVisibleItem + firstVisibleItem + 1;
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {

                int[] lastPositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastPositions);
                // Staggered layouts report one last visible position per span; the largest is
                // kept, without the +1 used above.
                lastLoadDataItemPosition = findMax(lastPositions);
            }
        }
    };


    private int findMax(int[] lastPositions) {
        // This starts from the first entry, so the array must hold at least one value.
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    private View initFootView() {
        // The footer is inflated against topicRcv without attaching, so the RecyclerView's layout
        // params apply; both footer views start hidden until a load-more begins.
        footView = LayoutInflater.from(this).inflate(R.layout.loadmore, topicRcv, false);
        loadView = footView.findViewById(R.id.line_load);
        footView.setVisibility(View.GONE);
        loadView.setVisibility(View.GONE);
        return footView;
    }
}
