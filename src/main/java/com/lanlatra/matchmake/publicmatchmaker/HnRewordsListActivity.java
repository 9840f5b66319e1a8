/*
 * Lists reward statistics in pages of 10 in one of two modes, chosen by the HN_ID intent extra.
 * With a non-empty id, userGetList asks for that user's statistics. Without one, getList asks for
 * the signed-in user's own statistics. Both modes fill the same list and adapter, share pageNum,
 * and use onListError on failure. The refresh and load-more listeners check mHnId each time they
 * fire. mHnId is set only in bindView, so the listeners follow whichever mode bindView chose.
 */
package com.lanlatra.matchmake.publicmatchmaker;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.ui.DividerItemDecoration;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.hn.GetOtherPublicMatchmakerRewardStatisticsListRequest;
import com.lanlatra.matchmake.common.bean.hn.vendor.GetPublicMatchmakerAccountDetailResponse;
import com.lanlatra.matchmake.common.bean.hn.vendor.GetPublicMatchmakerRewardStatisticsListRequest;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.http.OkHttpHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.hn.vendor.adapter.HnRewordsPeopleAdapter;
import com.lanlatra.matchmake.hn.vendor.item.HnAccountDetailItem;
import com.lanlatra.matchmake.message.search.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class HnRewordsListActivity extends ToolBarActivity {

    /**
     * Passed to the adapter when it is built; both fetch methods clear or append to it in place
     * and then notify the adapter.
     */
    private List<HnAccountDetailItem> list = new ArrayList<>();

    @BindView(R.id.ar_recycleview)
    UltimateRecyclerView ar_recycleview;

    private HnRewordsPeopleAdapter hnRewordsPepleAdapter;

    private int pageNum = 1;
    /**
     * Null or empty selects the user's own list; any other value is sent as the target user id.
     */
    private String mHnId;

    @Override
    public void initView() {
        setContentView(R.layout.activity_recyclview);
        ButterKnife.bind(this);
        // The title 打赏 means reward.
        setStringTitle("打赏");
        ar_recycleview.addItemDecoration(new DividerItemDecoration(this, 1));
        ar_recycleview.setLayoutManager(new FullyLinearLayoutManager(this));
        hnRewordsPepleAdapter = new HnRewordsPeopleAdapter(this, list);
        ar_recycleview.setAdapter(hnRewordsPepleAdapter);

        ar_recycleview.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 in whichever mode mHnId selects.
                pageNum = 1;
                if (!TextUtils.isEmpty(mHnId)) {
                    userGetList();
                } else {
                    getList();
                }
            }
        });
        ar_recycleview.enableDefaultSwipeRefresh(true);
        ar_recycleview.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
                // Raised before the fetch; onListError lowers it again if the request fails.
                pageNum++;
                if (!TextUtils.isEmpty(mHnId)) {
                    userGetList();
                } else {
                    getList();
                }
            }
        });
    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @Override
    public void bindView() {
        // Read once here, and then reused for every refresh and page load.
        mHnId = getIntent().getStringExtra("HN_ID");
        if (!TextUtils.isEmpty(mHnId)) {
            userGetList();
        } else {
            getList();
        }
    }

    /**
     * Builds a new request on each call with the current token, page and a page size of 10. The
     * result is delivered on the main thread.
     */
    private void getList() {
        GetPublicMatchmakerRewardStatisticsListRequest getPublicMatchmakerRewardStatisticsListRequest = new GetPublicMatchmakerRewardStatisticsListRequest();
        getPublicMatchmakerRewardStatisticsListRequest.setUserToken(BaseInfo.getUserToken());
        getPublicMatchmakerRewardStatisticsListRequest.setPageNum(pageNum);
        getPublicMatchmakerRewardStatisticsListRequest.setPageSize(10);

        OkHttpHelper.instance(this).createObservable(getPublicMatchmakerRewardStatisticsListRequest, GetPublicMatchmakerAccountDetailResponse.class, HnMineFragment.class.getSimpleName()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<GetPublicMatchmakerAccountDetailResponse>() {
             @Override
             public void call(GetPublicMatchmakerAccountDetailResponse result) {
                 if (result.isResultOk()) {
                     // Page 1 replaces the list and later pages append to it.
                     if (1 == pageNum) {
                         list.clear();
                     }
                     list.addAll(result.getStatisticsList());
                     hnRewordsPepleAdapter.notifyDataSetChanged();

                     // The page size is 10, so a shorter page means no more data. For example, 4
                     // rows disable load-more and 10 rows keep it enabled.
                     if (result.getStatisticsList().size() < 10) {
                         ar_recycleview.disableLoadmore();
                     } else {
                         ar_recycleview.enableLoadmore();
                     }
                 } else {
                     // A failed server result shows its message; a thrown error is handled
                     // below.
                     CustomToast.showToast(HnRewordsListActivity.this, result.getMessageToPrompt());
                 }
             }
         },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable t) {
                        onListError();
                    }
                });
    }

    /**
     * Follows the same flow as getList but adds mHnId as the target user id, and it checks the
     * page size before adding the rows.
     */
    private void userGetList() {
        GetOtherPublicMatchmakerRewardStatisticsListRequest getOtherPublicMatchmakerRewardStatisticsListRequest = new GetOtherPublicMatchmakerRewardStatisticsListRequest();
        getOtherPublicMatchmakerRewardStatisticsListRequest.setUserToken(BaseInfo.getUserToken());
        getOtherPublicMatchmakerRewardStatisticsListRequest.setToUserId(mHnId);
        getOtherPublicMatchmakerRewardStatisticsListRequest.setPageNum(pageNum);
        getOtherPublicMatchmakerRewardStatisticsListRequest.setPageSize(10);
        OkHttpHelper.instance(this).createObservable(getOtherPublicMatchmakerRewardStatisticsListRequest, GetPublicMatchmakerAccountDetailResponse.class, HnMineFragment.class.getSimpleName()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<GetPublicMatchmakerAccountDetailResponse>() {
             @Override
             public void call(GetPublicMatchmakerAccountDetailResponse result) {
                 if (result.isResultOk()) {
                     if (1 == pageNum) {
                         list.clear();
                     }
                     if (result.getStatisticsList().size() < 10) {
                         ar_recycleview.disableLoadmore();
                     } else {
                         ar_recycleview.enableLoadmore();
                     }
                     list.addAll(result.getStatisticsList());
                     hnRewordsPepleAdapter.notifyDataSetChanged();
                 } else {
                     CustomToast.showToast(HnRewordsListActivity.this, result.getMessageToPrompt());
                 }
             }
         },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable t) {
                        onListError();
                    }
                });
    }

    private void onListError() {
        // Undoes the load-more increment so the next attempt asks for the same page. A failure on
        // page 1 leaves pageNum at 1.
        if (pageNum > 1) {
            pageNum--;
        }
        CustomToast.showToast(HnRewordsListActivity.this, "网络异常，请稍后重试");
    }
}
