/*
 * Shows one year of account detail entries as a paged list that can be refreshed, extended by
 * load-more, and switched to another year from the toolbar title. initView sets up the list,
 * adapter, title drop-down and listeners, and bindView sends the first request for the current
 * year. Every fetch goes through getList, which reuses one request object, so the year set on it
 * carries over to later refreshes and page loads. The list, adapter and pageNum are shared by all
 * callbacks. getList's callbacks touch recyclerView and the adapter, so they rely on initView
 * having run first.
 */
package com.lanlatra.matchmake.publicmatchmaker;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.ui.DividerItemDecoration;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.hn.vendor.GetPublicMatchmakerAccountDetailRequest;
import com.lanlatra.matchmake.common.bean.hn.vendor.GetPublicMatchmakerAccountDetailResponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.http.OkHttpHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.hn.HnTopDialog;
import com.lanlatra.matchmake.hn.vendor.HnChargeDetailActivity;
import com.lanlatra.matchmake.hn.vendor.adapter.HnChangeDetailAdapter;
import com.lanlatra.matchmake.hn.vendor.item.HnAccountDetailItem;
import com.lanlatra.matchmake.message.search.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class HnRewordAndWithdrawDetailActivity extends ToolBarActivity {

    /**
     * Filled by ButterKnife.bind in initView through the matching ViewBinding class; it is null
     * before that.
     */
    @BindView(R.id.ar_recycleview)
    UltimateRecyclerView recyclerView;

    private Calendar calendar;
    private HnTopDialog topDialog;
    /**
     * Set once from the calendar in initView and never reassigned, so the drop-down always offers
     * this year and the two years before it, whichever year is chosen.
     */
    private int year;

    /**
     * The adapter receives this list when it is built; getList clears or appends to it in place
     * and then notifies the adapter.
     */
    private List<HnAccountDetailItem> list = new ArrayList<>();

    private HnChangeDetailAdapter hnChangeDetailAdapter;

    /**
     * Reused by every getList call, so a year chosen in the drop-down stays on it for later
     * refreshes and load-more requests.
     */
    GetPublicMatchmakerAccountDetailRequest getPublicMatchmakerAccountDetailRequest = new GetPublicMatchmakerAccountDetailRequest();

    /**
     * The page counter starts at 1. Refresh and year changes reset it to 1, load-more raises it
     * before fetching, and a failed fetch lowers it again.
     */
    private int pageNum = 1;

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_recyclview);
        ButterKnife.bind(this);

        recyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        hnChangeDetailAdapter = new HnChangeDetailAdapter(this, list);
        recyclerView.setAdapter(hnChangeDetailAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        hnChangeDetailAdapter.setmListenr(new HnChangeDetailAdapter.setOnItemClickListenr() {
            @Override
            public void onItemClick(int pos, String id) {
                // Opens the detail screen with the clicked id and the type of the entry at that
                // position in the shared list.
                HnChargeDetailActivity.intentAction(HnRewordAndWithdrawDetailActivity.this, id, list.get(pos).getType());
            }
        });

        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // The title is the year number followed by 年.
        setStringTitle(year + "年");

        Drawable drawable = getResources().getDrawable(R.mipmap.n14_drop_down);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        //、画在右边
        getMTitleTV().setCompoundDrawables(null, null, drawable, null);
        // setPadding and the margins below take raw pixels, not density-independent units.
        getMTitleTV().setPadding(0, 0, 20, 0);
        Toolbar.LayoutParams param = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT);
        param.leftMargin = 40;
        param.gravity = Gravity.CENTER;

        getMTitleTV().setLayoutParams(param);
        getMTitleTV().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The year list is rebuilt on each click from the fixed year field, newest first.
                ArrayList<String> years = new ArrayList<>();
                years.add(year + "");
                years.add((year - 1) + "");
                years.add((year - 2) + "");
                topDialog = new HnTopDialog(HnRewordAndWithdrawDetailActivity.this, 1, years, new HnTopDialog.OnDlgItemOnClickListener() {
                    @Override
                    public void onDlgItemOnClick(int position, String itemStr) {
                        // Picking a year restarts at page 1 and stores the chosen string on the
                        // shared request before fetching, so the first page of the new year
                        // replaces the old rows. The title then shows the picked string as it is.
                        pageNum = 1;
                        getPublicMatchmakerAccountDetailRequest.setYear(itemStr);
                        getList();
                        getMTitleTV().setText(itemStr);

                    }
                });
                topDialog.showAsDropDown(getMTitleTV());

            }
        });

        recyclerView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts paging but keeps whatever year is on the request.
                pageNum = 1;
                getList();
            }
        });
        recyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
                // The page number is raised before the fetch, and the error handler lowers it
                // again if the request fails.
                pageNum++;
                getList();
            }
        });

    }

    @Override
    public void bindView() {
        // Sets the starting year on the request before the first fetch, because getList does not
        // set a year itself.
        getPublicMatchmakerAccountDetailRequest.setYear(year + "");
        getList();
    }

    /**
     * Re-reads the user token on every call and sends the shared request for pageNum. The request
     * runs on an IO thread and the result comes back on the main thread, so the list and adapter
     * are only changed there. HnMineFragment's simple name is passed as the third argument.
     */
    private void getList() {

        getPublicMatchmakerAccountDetailRequest.setUserToken(BaseInfo.getUserToken());
        getPublicMatchmakerAccountDetailRequest.setPageNum(pageNum);

        OkHttpHelper.instance(this).createObservable(getPublicMatchmakerAccountDetailRequest, GetPublicMatchmakerAccountDetailResponse.class, HnMineFragment.class.getSimpleName()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<GetPublicMatchmakerAccountDetailResponse>() {
             @Override
             public void call(GetPublicMatchmakerAccountDetailResponse result) {
                 if (result.isResultOk()) {
                     // Page 1 replaces the list and later pages append to it.
                     if (1 == pageNum) {
                         list.clear();
                     }
                     // Ten is the full-page size. For example, 7 entries turn load-more off, while
                     // exactly 10 keep it on, and a following empty page then turns it off.
                     if (result.getAccountDetail().size() < 10) {
                         recyclerView.disableLoadmore();
                     } else {
                         recyclerView.enableLoadmore();
                     }
                     list.addAll(result.getAccountDetail());
                     hnChangeDetailAdapter.notifyDataSetChanged();
                 } else {
                     // A failed result from the server shows its message; a thrown error
                     // reaches the handler below.
                     CustomToast.showToast(HnRewordAndWithdrawDetailActivity.this, result.getMessageToPrompt());
                 }
             }
         },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable t) {
                        // Undoes the load-more increment so the next attempt asks for the same
                        // page. For example, a failed page 3 sets pageNum back to 2, and the next
                        // load-more asks for 3 again. Page 1 stays at 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        CustomToast.showToast(HnRewordAndWithdrawDetailActivity.this, "网络异常，请稍后重试");
                    }
                });
    }
}
