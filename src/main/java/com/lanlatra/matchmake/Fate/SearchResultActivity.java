/*
 * Shows the users returned by a search whose request object is kept statically in
 * FilterKarMarActivity, in a pull-to-refresh, load-more recycler list. initView sends the first
 * request and writes a readable summary of the filter into the header text. Refresh and load-more
 * mutate the shared request's page number before posting it again, and one response listener
 * merges each page into arrays, which the adapter displays. Tapping a user opens a profile screen.
 * That screen's result updates the follow flag in place, so arrays must keep the same order the
 * adapter shows. onDestroy puts the shared page number back to 1.
 */
package com.lanlatra.matchmake.Fate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.KarPar.GetKarParResponse;
import com.lanlatra.matchmake.common.db.BaseDBManager;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.usercenter.user.UserInfoActivity;

import java.util.ArrayList;

/**
 * 搜索结果页面
 */
public class SearchResultActivity extends ToolBarActivity {
    HttpProxy httpProxy;
    UltimateRecyclerView karmarlistview;
    KarMarAdapter karMarAdapter;
    /**
     * Backing list shared with the adapter; click positions and returned KARMAR_POSITION values
     * index straight into it.
     */
    ArrayList<KarMarFrgment.UserInfoFate> arrays = new ArrayList<>();
    TextView text;

    /**
     * Serves the initial load, pull-to-refresh and load-more alike, deciding by the shared
     * request's current page number.
     */
    private HttpProxy.OnResponse<GetKarParResponse> responselistenser = new HttpProxy.OnResponse<GetKarParResponse>() {
        @Override
        public void onResponse(GetKarParResponse result) {
            karmarlistview.setRefreshing(false);
            if (result.isResultOk()) {
                if (FilterKarMarActivity.searchUserRequest != null) {
                    // Page 1 replaces the list, and later pages append to it.
                    if (FilterKarMarActivity.searchUserRequest.getPageNum() == 1) {
                        arrays.clear();
                    }
                    // An empty first page shows the no-results notice and adds the recommended users
                    // instead.
                    if (result.getUserInfos().size() <= 0) {
                        if (FilterKarMarActivity.searchUserRequest.getPageNum() == 1) {
                            findViewById(R.id.nosearch).setVisibility(View.VISIBLE);
                            arrays.addAll(result.getRecommendUserList());
                        }
                    } else {
                        findViewById(R.id.nosearch).setVisibility(View.GONE);
                        arrays.addAll(result.getUserInfos());
                    }

                    // More pages are offered only when a page comes back with a non-zero multiple
                    // of 10 users: 10 or 20 enables load-more, while 7 or 0 disables it.
                    if (result.getUserInfos() != null && result.getUserInfos().size() != 0 && result.getUserInfos().size() % 10 == 0)
                        karmarlistview.enableLoadmore();
                    else
                        karmarlistview.disableLoadmore();

                    karMarAdapter.setData(arrays);
                    karMarAdapter.notifyDataSetChanged();
                }


            } else {
                CustomToast.showToast(SearchResultActivity.this, result.getMessageToPrompt());
            }
        }


        @Override
        public void onErrorResponse(HttpResponse errorMsg) {
            karmarlistview.setRefreshing(false);
            // Load-more is switched off after a failure, so a later page is requested again only
            // after a refresh succeeds and re-enables it.
            karmarlistview.disableLoadmore();
            CustomToast.showToast(SearchResultActivity.this, "网络异常，请稍后重试");
        }
    };


    @Override
    public void initView() {
        setContentView(R.layout.fragment_manager);
        setTitle(R.string.filtersearch);
        findViewById(R.id.nosearchtext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Result code 2 tells the calling screen that the user chose to change the search
                // conditions.
                setResult(2);
                onBackPressed();
            }
        });
        httpProxy = new HttpProxy(this);
        View listView = findViewById(R.id.fm_list_manager);
        if (listView instanceof UltimateRecyclerView) {
            karmarlistview = (UltimateRecyclerView) listView;
            karmarlistview.setLayoutManager(new LinearLayoutManager(this));
            karMarAdapter = new KarMarAdapter(this, arrays, httpProxy);
            karMarAdapter.setString("SearchResultActivity");
            View loadview = LayoutInflater.from(this).inflate(R.layout.loadmore, null);
            LinearLayout linearLayout = (LinearLayout) loadview.findViewById(R.id.line_load);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
            WindowManager mWm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            // The inflated footer has no parent, so its width is set by hand to the display width
            // to fill the row.
            lp.width = mWm.getDefaultDisplay().getWidth();
            linearLayout.setLayoutParams(lp);
            karMarAdapter.setCustomLoadMoreView(loadview);
            karMarAdapter.setKarMarAdapterClickListenser(new KarMarAdapter.KarMarAdapterClickListenser() {
                @Override
                public void clickPerson(int position) {
                    Intent intent = new Intent(SearchResultActivity.this, UserInfoActivity.class);
                    // When the entry carries parent users, the profile opened is that of the first
                    // parent rather than the entry's own user.
                    if (arrays.get(position).getParentsUserMapList() != null && arrays.get(position).getParentsUserMapList().size() > 0) {
                        intent.putExtra("toUserId", arrays.get(position).getParentsUserMapList().get(0).getUserId());
                    } else {
                        intent.putExtra("toUserId", arrays.get(position).getUserId());
                    }
                    intent.putExtra("KARMAR_POSITION", position);
                    // Request code 1 is not checked on return; onActivityResult reacts only to
                    // result code 3.
                    startActivityForResult(intent, 1);
                }
            });
            karmarlistview.setAdapter(karMarAdapter);
            LinearLayout head = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.headerview, null);
            head.setVisibility(View.GONE);
            // The summary text view comes from the activity layout, not from the hidden header
            // view inflated above.
            text = (TextView) findViewById(R.id.textheader);
            karmarlistview.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
                @Override
                public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                    // The page number lives on the static request, so this increment is seen by
                    // every screen that reads it.
                    FilterKarMarActivity.searchUserRequest.setPageNum(FilterKarMarActivity.searchUserRequest.getPageNum() + 1);
                    httpProxy.post(FilterKarMarActivity.searchUserRequest, responselistenser);
                }
            });
            karmarlistview.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Going back to page 1 makes the listener clear the list before adding the
                    // fresh results.
                    FilterKarMarActivity.searchUserRequest.setPageNum(1);
                    httpProxy.post(FilterKarMarActivity.searchUserRequest, responselistenser);
                }
            });
            karmarlistview.setNormalHeader(head);
        }
        karmarlistview.enableDefaultSwipeRefresh(true);
        if (FilterKarMarActivity.searchUserRequest == null)
            finish();
        else {
            httpProxy.post(FilterKarMarActivity.searchUserRequest, responselistenser);
            // Builds a comma-separated summary with one part per filter that was set, each part
            // ending in a comma.
            StringBuilder stings = new StringBuilder();
            if (!TextUtils.isEmpty(FilterKarMarActivity.searchUserRequest.getMaxAge()) || !TextUtils.isEmpty(FilterKarMarActivity.searchUserRequest.getMinAge())) {
                // "0" means no limit on that end; for example min "25" with max "0" gives
                // "年龄25-不限,".
                if (FilterKarMarActivity.searchUserRequest.getMaxAge().equals("0") && FilterKarMarActivity.searchUserRequest.getMinAge().equals("0")) {
                    stings.append("年龄不限-不限,");
                } else if (FilterKarMarActivity.searchUserRequest.getMaxAge().equals("0")) {
                    stings.append("年龄" + FilterKarMarActivity.searchUserRequest.getMinAge() + "-不限,");
                } else if (FilterKarMarActivity.searchUserRequest.getMinAge().equals("0")) {
                    stings.append("年龄不限-" + FilterKarMarActivity.searchUserRequest.getMaxAge() + ",");
                } else {
                    stings.append("年龄" + FilterKarMarActivity.searchUserRequest.getMinAge() + "-" + FilterKarMarActivity.searchUserRequest.getMaxAge() + ",");
                }
            }

            if (!TextUtils.isEmpty(FilterKarMarActivity.searchUserRequest.getEdu())) {
                // Codes are turned into display names through the base-info table for the given
                // type; "0" or a code with no entry shows as the "no limit" label.
                if (!FilterKarMarActivity.searchUserRequest.getEdu().equals("0") && (BaseDBManager.getInstance().getBaseInfrosFromCodeAndtype(FilterKarMarActivity.searchUserRequest.getEdu(), "edu")) != null) {
                    stings.append("学历" + BaseDBManager.getInstance().getBaseInfrosFromCodeAndtype(FilterKarMarActivity.searchUserRequest.getEdu(), "edu").getName() + ",");
                } else {
                    stings.append("学历不限,");
                }
            }


            if (!TextUtils.isEmpty(FilterKarMarActivity.searchUserRequest.getIncome())) {
                if (!FilterKarMarActivity.searchUserRequest.getIncome().equals("0") && (BaseDBManager.getInstance().getBaseInfrosFromCodeAndtype(FilterKarMarActivity.searchUserRequest.getIncome(), "income")) != null) {
                    // Unlike the other filters, income appends the stored name alone without a
                    // label prefix.
                    stings.append(BaseDBManager.getInstance().getBaseInfrosFromCodeAndtype(FilterKarMarActivity.searchUserRequest.getIncome(), "income").getName() + ",");
                } else {
                    stings.append("收入不限,");
                }
            }
            if (!TextUtils.isEmpty(FilterKarMarActivity.searchUserRequest.getCompanyType())) {
                if (!FilterKarMarActivity.searchUserRequest.getCompanyType().equals("0") && BaseDBManager.getInstance().getBaseInfrosFromCodeAndtype(FilterKarMarActivity.searchUserRequest.getCompanyType(), "companyType") != null) {
                    stings.append("单位性质" + BaseDBManager.getInstance().getBaseInfrosFromCodeAndtype(FilterKarMarActivity.searchUserRequest.getCompanyType(), "companyType").getName() + ",");
                } else {
                    stings.append("单位性质不限,");
                }
            }
            // Removes the trailing comma, for example "年龄20-30,学历不限," becomes "年龄20-30,学历不限"; with
            // no filters set a fixed placeholder label is shown.
            if (stings.toString().length() > 0) {
                text.setText(stings.toString().substring(0, stings.toString().length() - 1));
            } else {
                text.setText("筛选条件");
            }
            text.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @Override
    public void bindView() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The request outlives this screen, so the page number is reset for the next search that
        // reuses it.
        if (FilterKarMarActivity.searchUserRequest != null)
            FilterKarMarActivity.searchUserRequest.setPageNum(1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 3 carries the position sent out in clickPerson and the new follow state,
        // defaulting to false when the extra is absent.
        if (resultCode == 3 && data != null) {
            int position = data.getIntExtra("KARMAR_POSITION", -1);
            if (position != -1) {
                // Uses the same parent-first rule as clickPerson, so the flag lands on the user
                // whose profile was opened.
                if (arrays.get(position).getParentsUserMapList() != null && arrays.get(position).getParentsUserMapList().size() > 0) {
                    arrays.get(position).getParentsUserMapList().get(0).setFocus(data.getBooleanExtra("isFocus", false));
                } else {
                    arrays.get(position).setFocus(data.getBooleanExtra("isFocus", false));
                }
                karMarAdapter.notifyDataSetChanged();

            }
        }
    }
}
