/*
 * Shows one year's reward records as a list with a header (avatar, nickname, total amount), data
 * rows from the adapter and a footer loading row. initView sets up a year picker on the title and
 * the list, then requestData fetches page mPageNum for mYear on an IO thread and applies the
 * result on the main thread. The scroll listener records the last visible position and, when
 * scrolling stops at the end, requests the next page, gated by mIsRefreshing and mIsLoadMore.
 * Choosing another year resets the page to 1, clears the rows and refetches.
 */
package com.lanlatra.matchmake.hn;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.hn.GetUserRewardRecordRequest;
import com.lanlatra.matchmake.common.bean.hn.GetUserRewardRecordResponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.util.http.OkHttpHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.common.view.TopDialog;
import com.lanlatra.matchmake.hn.adapter.MineRewardAdapter;

import java.util.ArrayList;
import java.util.Calendar;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MineRewardActivity extends ToolBarActivity implements View.OnClickListener{
    @BindView(R.id.hn_mine_reward_rcv)
    RecyclerView hn_mine_reward_rcv;
    private MineRewardAdapter mMineRewardAdapter;

    private GetUserRewardRecordRequest mGetUserRewardRecordRequest;

    /**
     * Next page to request, starting at 1; it only advances after a successful response, so a
     * failed load retries the same page.
     */
    private int mPageNum = 1;
    /**
     * A returned page with at least this many rows is taken to mean more may follow.
     */
    private int mPageSize = 20;

    /**
     * True while a scroll-triggered load is in flight, until either callback runs; it keeps a
     * second scroll stop from starting an overlapping request.
     */
    private boolean mIsRefreshing = false;
    /**
     * Starts false and is set only by a successful response, so no paging happens before the first
     * page arrives.
     */
    private boolean mIsLoadMore = false;
    /**
     * Filled by initHeadView and written by the response callback, so they must exist before the
     * first request returns.
     */
    ImageView dynamic_icon;
    TextView reward_describtion;
    TextView reward_totalmoney;
    /**
     * Year sent with each request; set to the current year at start and replaced by the picker.
     */
    private String mYear;

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_mine_reward);
        ButterKnife.bind(this);
        // Explicit bounds are needed because setCompoundDrawables, unlike the intrinsic-bounds
        // variant, draws nothing for a drawable with empty bounds.
        Drawable drawable= getResources().getDrawable(R.mipmap.n14_drop_down);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        getMTitleTV().setCompoundDrawables(null,null,drawable,null);
        // Must run before requestData so the first request carries a year.
        initCurrentYear();
        // Converts 5dp to pixels, truncated to an int, as the gap between the title text and the
        // arrow.
        getMTitleTV().setCompoundDrawablePadding((int) CommonUtils.dip2px(this, 5));
        ((Toolbar.LayoutParams) getMTitleTV().getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL;

        // Tapping the title opens the year picker below it.
        getMTitleTV().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopWindow(v);
            }
        });

        // initRecycleView inflates the header and footer views the response callback writes to, so
        // it has to come before requestData.
        initRecycleView();
        requestData();

    }

    @Override
    public void bindView() {

    }

    @Override
    public void onClick(View v) {

    }
    private void initRecycleView() {
        //设置layoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);//this为Content
        hn_mine_reward_rcv.setLayoutManager(layoutManager);
        // setOnScrollListener replaces any earlier listener; this one drives paging.
        hn_mine_reward_rcv.setOnScrollListener(scrollListener);
        mMineRewardAdapter = new MineRewardAdapter(this);
        // Header and footer are attached before the adapter is set on the list.
        mMineRewardAdapter.addHeadView(initHeadView());
        mMineRewardAdapter.addFootView(initFootView());
        hn_mine_reward_rcv.setAdapter(mMineRewardAdapter);

        //点击事件监听
        mMineRewardAdapter.setOnItemClick(new MineRewardAdapter.OnItemOnclickListener() {
            @Override
            public void onItem(View view, int position) {
                // The position is checked against the data list size, so taps outside the data
                // range do nothing; the record id goes to the detail screen as ORDER_ID.
                if (mMineRewardAdapter != null
                        && mMineRewardAdapter.getData() != null
                        && position < mMineRewardAdapter.getData().size()) {
                    GetUserRewardRecordResponse.RewardRecordBean bean = mMineRewardAdapter.getData().get(position);
                    Intent i = new Intent(MineRewardActivity.this, MineRewardDetailActivity.class);
                    i.putExtra("ORDER_ID", bean.getId());
                    startActivity(i);
                }
            }
        });
    }
    private void requestData() {
        // A fresh request is built each call from the current page, size and year, all sent as
        // strings, e.g. page 3 as "3".
        mGetUserRewardRecordRequest = new GetUserRewardRecordRequest();
        mGetUserRewardRecordRequest.setPageNum("" + mPageNum);
        mGetUserRewardRecordRequest.setPageSize("" + mPageSize);
        mGetUserRewardRecordRequest.setYear(mYear);
        mGetUserRewardRecordRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        // The request runs on the IO scheduler and both callbacks run on the main thread, where
        // the header and list can be updated.
        OkHttpHelper.instance(this).createObservable(mGetUserRewardRecordRequest, GetUserRewardRecordResponse.class,
                MineRewardActivity.class.getSimpleName() + "mineReward")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GetUserRewardRecordResponse>() {
                    @Override
                    public void call(GetUserRewardRecordResponse result) {
                        // Whatever the outcome, the busy flag is cleared and the footer hidden
                        // first.
                        mIsRefreshing = false;
                        footView.setVisibility(View.GONE);
                        loadView.setVisibility(View.GONE);

                        if (result.isResultOk()) {
                            mPageNum++;
                            GetUserRewardRecordResponse.RewardRecord rewardRecord = result.getRewardRecord();
                            if (rewardRecord != null) {
                                // The avatar URL is built for the icon's layout width.
                                int width = dynamic_icon.getLayoutParams().width;
                                String favAgentPortraitUrl = WebAddressAdapter.toCirclePicUrl(result.getRewardRecord().getPortraitUrl(), width);

                                CommonUtils.displayImage(favAgentPortraitUrl, dynamic_icon, R.mipmap.head);
                                reward_describtion.setText(rewardRecord.getNickname()+" 共打赏");
                                reward_totalmoney.setText("+"+rewardRecord.getTotalAmount());
                                mMineRewardAdapter.setData(rewardRecord.getRewardList());
                                // With a page size of 20, a reply of 20 rows keeps paging on; 13
                                // rows or a null list turns it off.
                                mIsLoadMore = rewardRecord.getRewardList() != null
                                        && rewardRecord.getRewardList().size() >= mPageSize;
                            }
                        } else {
                            // A reply that is not OK shows the server's message and leaves the
                            // page number unchanged.
                            CustomToast.showToast(MineRewardActivity.this, result.getMessageToPrompt());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On a transport error the flags reset and the page stays put, so the next
                        // stop at the list end retries the same page.
                        mIsRefreshing = false;
                        footView.setVisibility(View.GONE);
                        loadView.setVisibility(View.GONE);
                        CustomToast.showToast(MineRewardActivity.this, "加载失败，请稍后重试");
                    }
                });
    }
    //加载更多
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    // Loads only when scrolling has stopped with the tracked position at or past
                    // the last adapter index, no load is running and the last page was full.
                    if (lastLoadDataItemPosition >= mMineRewardAdapter.getItemCount() - 1
                            && !mIsRefreshing
                            && mIsLoadMore) {
                        // Set before the request so later scroll stops are ignored until a
                        // callback clears it.
                        mIsRefreshing = true;
                        //加载数据
                        footView.setVisibility(View.VISIBLE);
                        loadView.setVisibility(View.VISIBLE);
                        // Scrolls toward the end so the now-visible loading footer comes into
                        // view.
                        recyclerView.smoothScrollToPosition(mMineRewardAdapter.getItemCount());
                        requestData();
                    }
                    break;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // GridLayoutManager is a subclass of LinearLayoutManager, so it must be tested first;
            // with the manager from initRecycleView the second branch runs.
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // 通过LayoutManager找到当前显示的最后的item的position
            if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager layoutManager1 = (GridLayoutManager) layoutManager;
                int firstVisibleItem = layoutManager1.findFirstVisibleItemPosition();
                int lastVisibleItem = layoutManager1.findLastCompletelyVisibleItemPosition();
                // Reduces to last completely visible position plus one; e.g. first 3, last 9 gives
                // 10, which meets the end check for an adapter of 11 items.
                lastLoadDataItemPosition = firstVisibleItem + (lastVisibleItem - firstVisibleItem) + 1;
            } else if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager layoutManager1 = (LinearLayoutManager) layoutManager;
                int firstVisibleItem = layoutManager1.findFirstVisibleItemPosition();
                int lastVisibleItem = layoutManager1.findLastCompletelyVisibleItemPosition();
                lastLoadDataItemPosition = firstVisibleItem + (lastVisibleItem - firstVisibleItem) + 1;
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager layoutManager1 = (StaggeredGridLayoutManager) layoutManager;
                // A staggered grid reports one last position per span, and the largest one is
                // used.
                int[] lastPositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                layoutManager1.findLastVisibleItemPositions(lastPositions);
                lastLoadDataItemPosition = findMax(lastPositions);
            }
        }
    };
    /**
     * Expects a non-empty array, which a span count of at least one provides.
     */
    private int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }
    private View headView;

    /**
     * Written by onScrolled and read when scrolling stops; it is 0 until the first scroll.
     */
    private int lastLoadDataItemPosition;
    private View footView, loadView;
    //初始化头部数据
    private View initHeadView() {
        // Inflated against the list for layout params but not attached, since the adapter adds it
        // as the header.
        headView = LayoutInflater.from(this).inflate(R.layout.item_mine_reward_head_view, hn_mine_reward_rcv, false);
        dynamic_icon = (ImageView) headView.findViewById(R.id.dynamic_icon);
        reward_describtion= (TextView) headView.findViewById(R.id.reward_describtion);
        reward_totalmoney= (TextView) headView.findViewById(R.id.reward_totalmoney);
        return headView;
    }
    private View initFootView() {
        // Footer and its loading row start hidden and are shown only while a load-more request
        // runs.
        footView = LayoutInflater.from(this).inflate(R.layout.loadmore, hn_mine_reward_rcv, false);
        loadView = footView.findViewById(R.id.line_load);
        footView.setVisibility(View.GONE);
        loadView.setVisibility(View.GONE);
        return footView;
    }
    private void initCurrentYear() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Year from the device clock at call time, shown in the title with the 年 suffix.
        mYear = "" + calendar.get(Calendar.YEAR);
        getMTitleTV().setText(mYear+"年");  // 当前年
    }
    // 弹出popWindow
    private void showPopWindow(View view) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int currentYear = calendar.get(Calendar.YEAR);
        // Offers the current year and the two before it, newest first.
        ArrayList<String> dataList = new ArrayList<>();
        // 默认显示的是3年
        dataList.add(currentYear+"");
        dataList.add((currentYear-1)+"");
        dataList.add((currentYear-2)+"");

        TopDialog topDialog = new TopDialog(this, 1, dataList, new TopDialog.OnDlgItemOnClickListener() {
            @Override
            public void onDlgItemOnClick(int pos, String content) {
                mYear = content;
                getMTitleTV().setText(content+"年");
                // Page reset and rows cleared before the request so the new year's records do not
                // mix with the old ones.
                mPageNum = 1;
                mMineRewardAdapter.clearData();
                requestData();
            }
        });
        topDialog.showAsDropDown(view);

    }
}
