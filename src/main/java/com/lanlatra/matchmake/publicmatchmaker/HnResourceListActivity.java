/*
 * Shows the matchmaker's resources as a paged list filtered by sex, with pull-to-refresh,
 * load-more and a drop-down in the toolbar title. A refresh, a filter choice and a successful
 * return from the add or edit screen each reset pageNum to 1 before calling getList; load-more
 * increments it first. getList records the page and filter it requested and drops any reply that
 * no longer matches them, so a slow reply cannot mix into a newer list. Page 1 replaces the list,
 * later pages append to it, and a short page turns load-more off.
 */
package com.lanlatra.matchmake.publicmatchmaker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.ui.DividerItemDecoration;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.hn.matchmaker.GetPublicMatchmakerResourceListRequest;
import com.lanlatra.matchmake.common.bean.hn.vendor.GetPublicMatchmakerAccountDetailResponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.http.OkHttpHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.hn.HnResourceActivity;
import com.lanlatra.matchmake.hn.HnTopDialog;
import com.lanlatra.matchmake.hn.shop.HnAddCustomActivity;
import com.lanlatra.matchmake.hn.shop.item.CustomItem;
import com.lanlatra.matchmake.hn.vendor.adapter.HnResourceAdapter;
import com.lanlatra.matchmake.message.search.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class HnResourceListActivity extends ToolBarActivity {
    /**
     * Request code shared by the add button and the per-item edit action; onActivityResult reloads
     * from page 1 when either one returns RESULT_OK.
     */
    public static final int ADD_RESOURCE_OK = 0X121;
    /**
     * Extra key that carries the item id to HnAddCustomActivity. The add button starts the same
     * activity without this extra.
     */
    public static final String INTNETN_CUSTOMITEM_ID = "intnetn_customitem_id";

    @BindView(R.id.ar_recycleview)
    UltimateRecyclerView recyclerView;

    private HnResourceAdapter hnResourceAdapter;
    /**
     * Owned here and read directly by the adapter, so each change to it is followed by
     * notifyDataSetChanged.
     */
    private List<CustomItem> list = new ArrayList<>();

    /**
     * The 1-based page that getList requests. Load-more advances it, and a failed load-more steps
     * it back.
     */
    private int pageNum = 1;
    /**
     * Filter sent with every request: null before any choice, "" for all, and "1" or "2" for the
     * second and third drop-down entries.
     */
    private String sex;
    private HnTopDialog topDialog;


    @Override
    public void initView() {
        setContentView(R.layout.activity_recyclview);
        ButterKnife.bind(this);

        recyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        hnResourceAdapter = new HnResourceAdapter(this, list);
        recyclerView.setAdapter(hnResourceAdapter);

        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        // A row tap opens the resource details by id; the edit action opens the editor for a
        // result, so a saved change reloads the list.
        hnResourceAdapter.setmListenr(new HnResourceAdapter.setOnItemClickListenr() {
            @Override
            public void onItemClick(int pos, String customItemId) {
                HnResourceActivity.lunchToHnResourceAcitivty(HnResourceListActivity.this, customItemId);
            }

            @Override
            public void onEditClick(int position, String customItemId) {
                Intent intent = new Intent(HnResourceListActivity.this, HnAddCustomActivity.class);
                intent.putExtra(INTNETN_CUSTOMITEM_ID, customItemId);
                startActivityForResult(intent, HnResourceListActivity.ADD_RESOURCE_OK);
            }
        });

        recyclerView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                getList();
            }
        });
        recyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                pageNum++;
                getList();
            }
        });


        setStringTitle("");
        getRightBtn().setText("添加");
        getRightBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HnResourceListActivity.this, HnAddCustomActivity.class);
                startActivityForResult(intent, HnResourceListActivity.ADD_RESOURCE_OK);
            }
        });

        setStringTitle("全部");
        // Bounds are set explicitly because setCompoundDrawables draws nothing for a drawable
        // without bounds; the drawable's minimum size is used.
        Drawable drawable = getResources().getDrawable(R.mipmap.n14_drop_down);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        getMTitleTV().setCompoundDrawables(null, null, drawable, null);
        getMTitleTV().setPadding(0, 0, 20, 0);

        // Margin and padding values are raw pixels; the title is wrap-content and centred in the
        // toolbar.
        Toolbar.LayoutParams param = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT);
        param.leftMargin = 40;
        param.gravity = Gravity.CENTER;
        getMTitleTV().setLayoutParams(param);
        getMTitleTV().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> itemNames = new ArrayList<>();
                itemNames.add("全部");
                itemNames.add("男生");
                itemNames.add("女生");

                // A new dialog is built on every tap. The chosen position maps to sex: 0 gives "",
                // 1 gives "1" and 2 gives "2".
                topDialog = new HnTopDialog(HnResourceListActivity.this, 1, itemNames,
                        new HnTopDialog.OnDlgItemOnClickListener() {
                            @Override
                            public void onDlgItemOnClick(int position, String itemName) {
                                // Any choice, including the current one, restarts from page 1 and
                                // sets the title to the chosen label.
                                pageNum = 1;
                                if (position > 0) {
                                    sex = "" + position;
                                } else {
                                    sex = "";
                                }
                                getList();
                                getMTitleTV().setText(itemName);
                            }
                        });
                topDialog.showAsDropDown(getMTitleTV());
            }
        });

    }
    @Override
    public void bindView() {
        getList();
    }

    /**
     * Builds the request from the current pageNum, sex and user token, runs it on the IO
     * scheduler, and handles the reply on the main thread.
     */
    private void getList() {
        final GetPublicMatchmakerResourceListRequest getPublicMatchmakerResourceListRequest = new GetPublicMatchmakerResourceListRequest();
        getPublicMatchmakerResourceListRequest.setPageNum(pageNum);
        getPublicMatchmakerResourceListRequest.setSex(sex);
        getPublicMatchmakerResourceListRequest.setUserToken(BaseInfo.getUserToken());
        // Snapshot of the page and filter that the callbacks compare with the live fields. For
        // example, page 2 is loading when the user picks 女生, so pageNum becomes 1 and sex becomes
        // "2"; when the page-2 reply arrives, 2 != 1 and it is ignored.
        final int requestPage = pageNum;
        final String requestSex = sex;

        OkHttpHelper.instance(this).createObservable(getPublicMatchmakerResourceListRequest, GetPublicMatchmakerAccountDetailResponse.class,
                HnResourceListActivity.class.getSimpleName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GetPublicMatchmakerAccountDetailResponse>() {
                    @Override
                    public void call(GetPublicMatchmakerAccountDetailResponse result) {
                        if (requestPage != pageNum || !TextUtils.equals(requestSex, sex))
                            return;
                        if (result.isResultOk()) {

                            // The list is cleared only when the reply arrives, so the old rows
                            // stay visible while page 1 loads.
                            if (1 == requestPage)
                                list.clear();

                            if(result.getResourceList().size() > 0)
                                list.addAll(result.getResourceList());

                            // A page shorter than the requested size means no more data. With a
                            // page size of 10, a reply of 7 rows turns load-more off and a reply
                            // of 10 keeps it on.
                            if(result.getResourceList().size() < getPublicMatchmakerResourceListRequest.getPageSize()) {
                                recyclerView.disableLoadmore();
                            } else {
                                recyclerView.enableLoadmore();
                            }
                            hnResourceAdapter.notifyDataSetChanged();
                        } else {
                            CustomToast.showToast(HnResourceListActivity.this, result.getMessageToPrompt());
                        }
                    }
                }, new Action1<Throwable>() {
                    // On error the list and load-more state stay as they were; a failed
                    // load-more steps pageNum back so the same page is requested again.
                    @Override
                    public void call(Throwable throwable) {
                        // A stale failure changes nothing. A current failure on page 1 leaves
                        // pageNum at 1 and only shows the toast.
                        if (requestPage == pageNum && TextUtils.equals(requestSex, sex)) {
                            if (requestPage > 1)
                                pageNum--;
                            CustomToast.showToast(HnResourceListActivity.this, "网络异常，请稍后重试");
                        }
                    }
                });

    }

    @Override
    public void initVar(Bundle bundle) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK restarts from page 1 and reloads. Otherwise the list is left as it is.
        switch (requestCode) {
            case ADD_RESOURCE_OK:
                // Both the add and edit flows land here, so one reload covers new and changed
                // items.
                if (resultCode == Activity.RESULT_OK) {
                    pageNum = 1;
                    getList();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back always reports RESULT_OK to the caller, whether or not anything changed.
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }
}
