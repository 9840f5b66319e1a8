/*
 * Shows a paged three-column grid of decoration themes for four categories (avatar frame, home
 * background, personal center background, message list) and lets the user apply one. Checking a
 * header tab cancels outstanding requests, clears the grid and loads page 1 for that theme type.
 * Pull-to-refresh does the same for the current type. Scrolling to the end loads the next page,
 * gated by mPageNum, mIsRefreshing and mIsLoadMore. Tapping an item opens a dialog whose commit
 * either downloads a message bubble file first or goes straight to the selection request, and a
 * successful selection updates the cached user info for that category.
 */
package com.lanlatra.matchmake.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.easemob.chatuidemo.utils.PersonalDressUtil;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.activity.adapter.PersonalRecycleAdapter;
import com.lanlatra.matchmake.common.Constant;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.dynamic.MarqueeAdvertise;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.bean.user.PersonalDressRequest;
import com.lanlatra.matchmake.common.bean.user.PersonalDressResponse;
import com.lanlatra.matchmake.common.bean.user.PersonalDressSelectRequest;
import com.lanlatra.matchmake.common.map.BLocationUtil;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.util.http.OkHttpHelper;
import com.lanlatra.matchmake.common.view.ConfirmCancelDesDialog;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.common.view.PersonalDressUpDialog;
import com.lanlatra.matchmake.dynamic.AdandSearchView;
import com.lanlatra.matchmake.pay.MyPayActivity;
import com.renneza.io.FileDownloader;
import com.renneza.util.UIUtil;

import java.io.IOException;
import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 个性装扮
 */
public class PersonalDressUpActivity extends ToolBarActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Intent extra key for the toolbar title, read in initVar and applied in initView.
     */
    public static final String INTENT_DATA_TITLE = "intent_data_title";
    /**
     * The *_TAB keys only choose which radio button refreshTabTextColor highlights. The *_TYPE
     * codes below are what is sent as the theme type and what mCurrentTabType holds once a tab has
     * been checked.
     */
    public static final String HEAD_TAB = "HEAD_TAB";
    public static final String HOME_TAB = "HOME_TAB";
    public static final String PERSIONAL_TAB = "PERSIONAL_TAB";
    public static final String MESSAGE_TAB = "MESSAGE_TAB";
    /**
     * Theme type codes sent with each page request and matched again in requestSelecter. Their
     * numeric order differs from the header order: the message tab is "2" and the home tab is "4".
     */
    public static final String HEAD_TYPE = "1";
    public static final String HOME_TYPE = "4";
    public static final String PERSIONAL_TYPE = "3";
    public static final String MESSAGE_TYPE = "2";

    @BindView(R.id.personal_rv)
    RecyclerView personalRcv;
    @BindView(R.id.personal_refresh)
    SwipeRefreshLayout persionalSrl;
    /**
     * Header views are found by hand in initHeadView because they sit in the adapter's separately
     * inflated header layout, not in the activity layout that ButterKnife binds.
     */
    LinearLayout bundleLl;
    RadioButton headTabRb;
    RadioButton homeTabRb;
    RadioButton persionalTabRb;
    RadioButton messageTabRb;
    View lineOneView;
    View lineTwoView;

    /**
     * Footer and its loading line are visible only while a next page is being fetched. Either
     * requestData callback hides them again.
     */
    View footView;
    View loadView;
    /**
     * Marquee advertisement view hosted inside bundleLl. It is created once and reused for every
     * response.
     */
    AdandSearchView mBundleView;

    private String mTitle;
    /**
     * The 1-based page to request next. It is reset to 1 on a tab change or a pull refresh and
     * incremented after each answer that reaches the success callback.
     */
    private int mPageNum = 1;
    private int mPageSize = 20;
    /**
     * True while a load-more request is outstanding. It blocks a second page request from the
     * scroll listener and is cleared when the request answers or fails.
     */
    private boolean mIsRefreshing = false;
    /**
     * Set to false once a page returns fewer than mPageSize items, which stops the scroll listener
     * from asking for more. It is recomputed on every successful answer.
     */
    private boolean mIsLoadMore = true;
    /**
     * Starts as the key "HEAD_TAB", but checking the first tab in initHeadView replaces it with
     * HEAD_TYPE before the first page request is built. After that it holds one of the type codes.
     */
    private String mCurrentTabType = "HEAD_TAB";

    /**
     * Position computed in onScrolled and compared with the adapter's item count when scrolling
     * stops.
     */
    private int lastLoadDataItemPosition;

    ConfirmCancelDesDialog addStrDialog;
    PersonalRecycleAdapter adapter;
    /**
     * Bubble name parsed from the resource string of the most recently opened item. The dialog's
     * commit callback reads this field at click time, so it reflects the last dialog that was
     * opened.
     */
    private String mBubbleName;

    @Override
    public void initView() {
        setContentView(R.layout.activity_personal_dress_up);
        // Binding must happen before initRefreshView and initRecycleView, because both dereference
        // the bound swipe layout and RecyclerView.
        ButterKnife.bind(PersonalDressUpActivity.this);
        setStringTitle(mTitle);
        initRefreshView();
        initRecycleView();
    }

    @Override
    public void bindView() {

    }

    @Override
    public void initVar(Bundle savedInstanceState) {
        mTitle = getIntent().getStringExtra(INTENT_DATA_TITLE);
    }

    private void initRefreshView() {
        persionalSrl.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        persionalSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The adapter exists only after initRecycleView has run. The reload performs the
                // same reset as a tab change: outstanding requests are cancelled, items cleared
                // and paging restarted at page 1 for the current type code.
                if (adapter != null) {
                    OkHttpHelper.instance(PersonalDressUpActivity.this).cancleAllRequest();
                    adapter.clearData();
                    mPageNum = 1;
                    requestData(mCurrentTabType);
                }
            }
        });
    }

    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    // Example: with itemCount 24 and lastLoadDataItemPosition 23, the check 23 >=
                    // 23 passes. If no load is running and more pages are possible, the footer is
                    // shown, the list scrolls to reveal it and the next page of the current tab is
                    // requested.
                    if (lastLoadDataItemPosition >= adapter.getItemCount() - 1 && !mIsRefreshing && mIsLoadMore) {
                        // Set before the request so that further idle events during the load fall
                        // through this check.
                        mIsRefreshing = true;
                        footView.setVisibility(View.VISIBLE);
                        loadView.setVisibility(View.VISIBLE);
                        recyclerView.smoothScrollToPosition(adapter.getItemCount());
                        requestData(mCurrentTabType);
                    }
                    break;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager || layoutManager instanceof LinearLayoutManager) {
                GridLayoutManager manager = (GridLayoutManager) layoutManager;
                int firstVisibleItem = manager.findFirstVisibleItemPosition();
                int l = manager.findLastCompletelyVisibleItemPosition();
                // The firstVisibleItem terms cancel, so the result is the last completely visible
                // position plus one. For example, 22 becomes 23.
                lastLoadDataItemPosition = firstVisibleItem + (l - firstVisibleItem) + 1;
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                // In a staggered layout each span reports its own last visible position, and the
                // largest of them is used.
                int[] lastPositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastPositions);
                lastLoadDataItemPosition = findMax(lastPositions);
            }
        }
    };

    private void initRecycleView() {

        // Three columns. onScrolled reads visible positions from this manager.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        personalRcv.setLayoutManager(layoutManager);
        personalRcv.setOnScrollListener(scrollListener);
        adapter = new PersonalRecycleAdapter(this);
        // initHeadView checks the first tab, which fires onCheckedChanged and calls
        // adapter.clearData. The adapter must therefore be assigned before this line.
        adapter.addHeadView(initHeadView());
        adapter.addFootView(initFootView());
        personalRcv.addItemDecoration(adapter.new SpaceItemDecoration(this, 5));
        personalRcv.setAdapter(adapter);
        adapter.setOnItemClick(new PersonalRecycleAdapter.OnItemOnclickListener() {
            @Override
            public void onItem(View view, int position) {
                // Positions at or beyond the size of the adapter's data list are ignored.
                if (adapter != null && adapter.getData() != null && position < adapter.getData().size()) {
                    PersonalDressResponse.PersonalDressItem item = adapter.getData().get(position);
                    if (item != null) {
                        // Consume type "1" opens the dialog with isVip false. Type "2" opens it
                        // with isVip true, and isOpenVip is true only when the user's VIP flag is
                        // nonzero. Any other type opens nothing.
                        if (item.getConsumeType().equals("1")) {
                            alertSelectePersonalDialog(false, false, item.getName(), item.getPic(),
                                    item.getId(), item.getResourcePic(), item.getResourceColor(), item.getIsDefault());
                        } else if (item.getConsumeType().equals("2")) {

                            if (BaseInfo.getInstance().getIsVIPUser() == 0) {
                                alertSelectePersonalDialog(true, false, item.getName(), item.getPic(),
                                        item.getId(), item.getResourcePic(), item.getResourceColor(), item.getIsDefault());
                            } else {
                                alertSelectePersonalDialog(true, true, item.getName(), item.getPic(),
                                        item.getId(), item.getResourcePic(), item.getResourceColor(), item.getIsDefault());
                            }
                        }
                    }
                }
            }
        });

    }

    private View initHeadView() {
        // Inflated with the RecyclerView supplying layout params but not attached, because the
        // adapter places it as a header.
        View headView = LayoutInflater.from(this).inflate(R.layout.personal_dress_headview, personalRcv, false);
        RadioGroup rg = (RadioGroup) headView.findViewById(R.id.persional_rg);
        bundleLl = (LinearLayout) headView.findViewById(R.id.persional_bundle_ll);
        lineOneView = headView.findViewById(R.id.line_one_view);
        lineTwoView = headView.findViewById(R.id.line_two_view);
        headTabRb = (RadioButton) headView.findViewById(R.id.head_tab_rb);
        homeTabRb = (RadioButton) headView.findViewById(R.id.home_tab_rb);
        persionalTabRb = (RadioButton) headView.findViewById(R.id.persional_tab_rb);
        messageTabRb = (RadioButton) headView.findViewById(R.id.message_tab_rb);
        if (mBundleView == null) {
            mBundleView = new AdandSearchView(this, new Handler(), false);
        }
        // The marquee view fills the width of the bundle row. Its visibility is toggled later by
        // requestData depending on whether ads come back.
        bundleLl.addView(mBundleView.getView(), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The listener is set before setChecked(true), so checking the first tab fires
        // onCheckedChanged and starts the initial page load.
        rg.setOnCheckedChangeListener(this);
        headTabRb.setChecked(true);
        RelativeLayout vipRl = (RelativeLayout) headView.findViewById(R.id.vip_lay);
        // The VIP promotion row and its divider show only for users whose VIP flag is 0. Tapping
        // the row opens MyPayActivity.
        if (BaseInfo.getInstance().getIsVIPUser() == 0) {
            vipRl.setVisibility(View.VISIBLE);
            lineTwoView.setVisibility(View.VISIBLE);
        } else {
            vipRl.setVisibility(View.GONE);
            lineTwoView.setVisibility(View.GONE);
        }
        vipRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PersonalDressUpActivity.this, MyPayActivity.class);
                startActivity(intent);
            }
        });
        return headView;
    }

    private View initFootView() {
        footView = LayoutInflater.from(this).inflate(R.layout.loadmore, personalRcv, false);
        loadView = footView.findViewById(R.id.line_load);
        footView.setVisibility(View.GONE);
        loadView.setVisibility(View.GONE);
        return footView;
    }


    /**
     * Returns the largest entry. It reads index 0 first, so it needs a non-empty array, which a
     * layout with at least one span provides.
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

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

        // Switching tabs drops outstanding requests and the current items and restarts at page 1,
        // so the grid only ever holds the newly chosen category.
        OkHttpHelper.instance(PersonalDressUpActivity.this).cancleAllRequest();
        adapter.clearData();
        mPageNum = 1;
        switch (checkedId) {
            case R.id.head_tab_rb:
                mCurrentTabType = HEAD_TYPE;
                refreshTabTextColor(HEAD_TAB);
                requestData(HEAD_TYPE);
                break;
            case R.id.home_tab_rb:
                mCurrentTabType = HOME_TYPE;
                refreshTabTextColor(HOME_TAB);
                requestData(HOME_TYPE);
                break;
            case R.id.persional_tab_rb:
                mCurrentTabType = PERSIONAL_TYPE;
                refreshTabTextColor(PERSIONAL_TAB);
                requestData(PERSIONAL_TYPE);
                break;
            case R.id.message_tab_rb:
                mCurrentTabType = MESSAGE_TYPE;
                refreshTabTextColor(MESSAGE_TAB);
                requestData(MESSAGE_TYPE);
                break;
        }
        // Runs on the main thread right after requestData subscribes. The answer is delivered to
        // the main thread through observeOn, so it arrives after the adapter already knows the new
        // type.
        adapter.setmCurrentTabType(mCurrentTabType);
    }


    /**
     * 设置Tab文字颜色及背景
     *
     * @param tab 选中的Tab
     */
    public void refreshTabTextColor(String tab) {
        // Every tab is first reset to the hint color on a transparent background. Only the tab
        // matching the key is then highlighted with tab_bg and 5dp top and 10dp bottom padding.
        // The method takes *_TAB keys, not type codes, and a key that matches none leaves all four
        // tabs plain.
        headTabRb.setTextColor(getResources().getColor(R.color.txt_hint));
        homeTabRb.setTextColor(getResources().getColor(R.color.txt_hint));
        persionalTabRb.setTextColor(getResources().getColor(R.color.txt_hint));
        messageTabRb.setTextColor(getResources().getColor(R.color.txt_hint));
        headTabRb.setBackgroundColor(getResources().getColor(R.color.transparent));
        homeTabRb.setBackgroundColor(getResources().getColor(R.color.transparent));
        persionalTabRb.setBackgroundColor(getResources().getColor(R.color.transparent));
        messageTabRb.setBackgroundColor(getResources().getColor(R.color.transparent));
        if (tab.equals(HEAD_TAB)) {
            headTabRb.setTextColor(getResources().getColor(R.color.active_black));
            headTabRb.setBackgroundResource(R.drawable.tab_bg);
            headTabRb.setPadding(0, UIUtil.dip2px(this, 5), 0, UIUtil.dip2px(this, 10));
        } else if (tab.equals(HOME_TAB)) {
            homeTabRb.setTextColor(getResources().getColor(R.color.active_black));
            homeTabRb.setBackgroundResource(R.drawable.tab_bg);
            homeTabRb.setPadding(0, UIUtil.dip2px(this, 5), 0, UIUtil.dip2px(this, 10));
        } else if (tab.equals(PERSIONAL_TAB)) {
            persionalTabRb.setTextColor(getResources().getColor(R.color.active_black));
            persionalTabRb.setBackgroundResource(R.drawable.tab_bg);
            persionalTabRb.setPadding(0, UIUtil.dip2px(this, 5), 0, UIUtil.dip2px(this, 10));
        } else if (tab.equals(MESSAGE_TAB)) {
            messageTabRb.setTextColor(getResources().getColor(R.color.active_black));
            messageTabRb.setBackgroundResource(R.drawable.tab_bg);
            messageTabRb.setPadding(0, UIUtil.dip2px(this, 5), 0, UIUtil.dip2px(this, 10));
        }
    }

    private void requestData(String themeType) {
        // The request carries the user token, the theme type code, the page number and page size
        // as strings, and the latitude and longitude of the location held by BLocationUtil.
        PersonalDressRequest mPersonalDressRequest = new PersonalDressRequest();
        mPersonalDressRequest.setUserToken(BaseInfo.getUserToken());
        mPersonalDressRequest.setThemeType(themeType);
        mPersonalDressRequest.setPageNum(mPageNum + "");
        mPersonalDressRequest.setPageSize(mPageSize + "");
        mPersonalDressRequest.setLatitude(BLocationUtil.getInstance(this).getLocation().getLat());
        mPersonalDressRequest.setLongitude(BLocationUtil.getInstance(this).getLocation().getLng());
        // The call runs on the io scheduler, and both callbacks run on the main thread, where
        // views may be touched. The tag is the class simple name.
        OkHttpHelper.instance(this).createObservable(
                mPersonalDressRequest, PersonalDressResponse.class,
                PersonalDressUpActivity.class.getSimpleName()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                }).
                doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribe(new Action1<PersonalDressResponse>() {
                               @Override
                               public void call(PersonalDressResponse result) {
                                   // Every answer that reaches here stops both spinners, clears
                                   // the loading flag and advances mPageNum, even when the result
                                   // is not OK.
                                   persionalSrl.setRefreshing(false);
                                   mIsRefreshing = false;
                                   mPageNum++;
                                   footView.setVisibility(View.GONE);
                                   loadView.setVisibility(View.GONE);
                                   if (result.isResultOk()) {
                                       ArrayList<MarqueeAdvertise> marqueeLs = result.getMarqueeAdvertiseList();
                                       // The marquee row and its divider appear and the ads start
                                       // only when at least one ad comes back. Otherwise the ad
                                       // view is destroyed and the row hidden.
                                       if (marqueeLs != null && marqueeLs.size() > 0) {
                                           bundleLl.setVisibility(View.VISIBLE);
                                           lineOneView.setVisibility(View.VISIBLE);
                                           mBundleView.startAd(marqueeLs);
                                       } else {
                                           mBundleView.destory();
                                           bundleLl.setVisibility(View.GONE);
                                           lineOneView.setVisibility(View.GONE);
                                       }

                                       ArrayList<PersonalDressResponse.PersonalDressItem> dataLs = result.getDecorateThemeList();
                                       // A null list leaves the adapter untouched. A non-null
                                       // list, even an empty one, is passed to setData.
                                       if (dataLs != null) {
                                           adapter.setData(dataLs);
                                       }

                                       // A short page ends paging. With mPageSize 20, a page of 13
                                       // items or a null list sets mIsLoadMore to false. Exactly
                                       // 20 items keeps it true, so one more request may return an
                                       // empty page.
                                       if (dataLs == null || dataLs.size() < mPageSize) {
                                           mIsLoadMore = false;
                                       } else {
                                           mIsLoadMore = true;
                                       }

                                   } else {
                                       // On a non-OK result the server's prompt message is shown
                                       // and the grid and marquee are left as they were.
                                       CustomToast.showToast(PersonalDressUpActivity.this, result.getMessageToPrompt());
                                   }
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable t) {
                                // On error the spinners stop and the page can be asked for again.
                                persionalSrl.setRefreshing(false);
                                mIsRefreshing = false;
                                footView.setVisibility(View.GONE);
                                loadView.setVisibility(View.GONE);
                            }
                        });
    }

    /**
     * 弹出个性装扮选择dialog
     *
     * @param isVip     是否VIP装扮
     * @param isOpenVip 用户是否已开通VIP
     */
    private void alertSelectePersonalDialog(boolean isVip, boolean isOpenVip, final String name, String url, final String themeId, final String resourceUrl, final String resourceColor, final String isDefault) {
        // The field is cleared first so that an item without a bubble part never carries the
        // previous item's name. For example, "x,y" gives mBubbleName "y", while "x" leaves it
        // null.
        mBubbleName = null;
        String bubble[] = resourceUrl.split(",");
        if (bubble.length >= 2 && bubble[0] != null && bubble[1] != null) {
            mBubbleName = bubble[1];
        }
        PersonalDressUpDialog dialog = new PersonalDressUpDialog(PersonalDressUpActivity.this);
        // The dialog receives the full resource string together with the current type code, the
        // default flag, the parsed bubble name, Constant.BUBBLE_PATH and the color.
        dialog.setSelecterPic(resourceUrl, mCurrentTabType, isDefault, mBubbleName, Constant.BUBBLE_PATH, resourceColor);
        dialog.setDescribe(name, isVip, isOpenVip, isDefault);
        dialog.show();
        dialog.setOnDialogClickListener(new PersonalDressUpDialog.OnDialogClickListener() {
            @Override
            public void commit() {
                // Only a non-default item on the message tab needs its bubble file on disk before
                // it is selected. Default items (isDefault "1") and items on other tabs are
                // selected at once with the current type code.
                if (mCurrentTabType.equals(MESSAGE_TYPE) && !isDefault.equals("1")) {
                    downLoadBubble(themeId, Constant.BUBBLE_PATH, mBubbleName, resourceUrl, resourceColor, isDefault);
                } else {
                    requestSelecter(themeId, resourceUrl, resourceColor, mCurrentTabType, isDefault);
                }
            }

            @Override
            public void cancle() {

            }

            @Override
            public void openVip() {
                // 跳转购买VIP界面
                Intent intent = new Intent(PersonalDressUpActivity.this, MyPayActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 下载气泡 文件
     */
    private void downLoadBubble(final String themeId, final String path, final String toBubbleName, final String resourcePic, final String resourceColor, final String isDefault) {
        // When PersonalDressUtil already returns a file for this bubble name, the download is
        // skipped and the selection request is sent right away.
        if (PersonalDressUtil.getInstance().getDownLoadFile(toBubbleName) != null) {
            requestSelecter(themeId, resourcePic, resourceColor, MESSAGE_TYPE, isDefault);
        } else {
            // THREAD_POOL_EXECUTOR lets this download run alongside other AsyncTasks instead of
            // waiting in the default serial queue.
            new AsyncTask<Void, Void, Void>() {

                @Override
                protected Void doInBackground(Void... params) {
                    FileDownloader downloader = new FileDownloader();
                    downloader.setmOnDownloadingListerner(new FileDownloader.OnDownloadingListerner() {
                        @Override
                        public void onDownloading(int downSize, int totalSize) {

                        }
                    });
                    downloader.setmOnDownloadFailListerner(new FileDownloader.OnDownloadFailListerner() {

                        @Override
                        public void onDownLoadFail() {

                        }
                    });
                    // The selection request is sent from this completion callback. requestSelecter
                    // delivers its answer on the main thread through observeOn, whichever thread
                    // calls it.
                    downloader.setmOnDownloadOverListerner(new FileDownloader.OnDownloadOverListerner() {
                        @Override
                        public void onDownloadOver() {
                            requestSelecter(themeId, resourcePic, resourceColor, MESSAGE_TYPE, isDefault);
                        }
                    });
                    try {
                        // The URL is built from the bubble name alone through
                        // WebAddressAdapter.toPicUrl, and the file is saved under path with that
                        // same name. An IOException is printed, and the task then returns.
                        downloader.downloadFile(WebAddressAdapter.toPicUrl(toBubbleName), path, toBubbleName);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return null;
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }


    /**
     * @param themeId
     * @param resourcePic
     * @param resourceColor
     * @param tabType       类型
     */
    private void requestSelecter(final String themeId, final String resourcePic, final String resourceColor, final String tabType, final String isDefault) {
        // Only the token and the theme id go to the server. The other parameters are used locally,
        // on success, to update the cached user info.
        PersonalDressSelectRequest personalDressSelectRequest = new PersonalDressSelectRequest();
        personalDressSelectRequest.setUserToken(BaseInfo.getUserToken());
        personalDressSelectRequest.setThemeId(themeId);
        OkHttpHelper.instance(this).createObservable(
                personalDressSelectRequest, RequestReponse.class,
                PersonalDressUpActivity.class.getSimpleName() + "selecter").
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                }).
                doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribe(
                        new Action1<RequestReponse>() {
                            @Override
                            public void call(RequestReponse result) {
                                if (result.isResultOk()) {
                                    CustomToast.showToast(PersonalDressUpActivity.this, "设置成功");
                                    UserInfoItem userInfo = BaseInfo.getInstance().getmUserInfo();
                                    boolean isDf = false;
                                    // Default items (isDefault "1") clear the stored field to an
                                    // empty string instead of saving their resource.
                                    if (isDefault.equals("1")) {
                                        isDf = true;
                                    }
                                    // Matches on the type code captured when the dialog was
                                    // committed, not on mCurrentTabType at answer time. For the
                                    // message tab both the picture and the color are written.
                                    switch (tabType) {
                                        case HEAD_TYPE:
                                            //头像框
                                            if (isDf) {
                                                userInfo.setPortraitBoxPic("");
                                            } else {
                                                userInfo.setPortraitBoxPic(resourcePic);
                                            }
                                            break;
                                        case HOME_TYPE:
                                            //主页背景
                                            if (isDf) {
                                                userInfo.setHomeBackgroundPic("");
                                            } else {
                                                userInfo.setHomeBackgroundPic(resourcePic);
                                            }
                                            break;

                                        case PERSIONAL_TYPE:
                                            //个人中心背景
                                            if (isDf) {
                                                userInfo.setPersonalPic("");
                                            } else {
                                                userInfo.setPersonalPic(resourcePic);
                                            }
                                            break;
                                        case MESSAGE_TYPE:
                                            //消息列表背景
                                            if (isDf) {
                                                userInfo.setMessageBoxPic("");
                                                userInfo.setMessageBoxColor("");
                                            } else {
                                                userInfo.setMessageBoxPic(resourcePic);
                                                userInfo.setMessageBoxColor(resourceColor);
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                    // The grid is redrawn, and then the modified user info is
                                    // stored back into BaseInfo.
                                    adapter.notifyDataSetChanged();
                                    BaseInfo.getInstance().setmUserInfo(userInfo);
                                } else {
                                    CustomToast.showToast(PersonalDressUpActivity.this, result.getMessageToPrompt());
                                }
                            }
                        },
                        new Action1<Throwable>() {
                            // A failed selection request shows nothing and leaves the cached user
                            // info unchanged.
                            @Override
                            public void call(Throwable t) {
                            }
                        });
    }


}
