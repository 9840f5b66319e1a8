/*
 * Shows a pull-to-refresh, paged list of offline activities under a header that holds an ad banner
 * and three filter buttons: region, organizer type and start month. initVar fills the shared items
 * list from a JSON cache, and onStop writes it back. initView builds the views and then asks for
 * page 1. requestActive sends the shared mutable request object with pageNum: page 1 replaces the
 * list and the ads, later pages append, and a failure rolls pageNum back. Each filter handler
 * clears the other filters, updates the button labels and reloads from page 1.
 */
package com.lanlatra.matchmake.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.umeng.analytics.MobclickAgent;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.activity.adapter.ActiveAdapter;
import com.lanlatra.matchmake.activity.item.ActiveItem;
import com.lanlatra.matchmake.common.BaseFragment;
import com.lanlatra.matchmake.common.Constant;
import com.lanlatra.matchmake.common.IScrollAble;
import com.lanlatra.matchmake.common.bean.active.QueryOutlineActiveListRequest;
import com.lanlatra.matchmake.common.bean.active.QueryOutlineActiveListResponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.db.AreaDBManager;
import com.lanlatra.matchmake.common.map.BLocationUtil;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.common.view.DefaultView;
import com.lanlatra.matchmake.common.view.OnlyCitySelectedDialog;
import com.lanlatra.matchmake.common.view.PopupWindowForDropDown;
import com.lanlatra.matchmake.common.view.TopDialog;
import com.lanlatra.matchmake.dynamic.AdandSearchView;
import com.lanlatra.matchmake.usercenter.company.SearchCompanyActivity;
import com.lanlatra.matchmake.usercenter.entity.CityEntity;
import com.renneza.io.JsonCacheHelper;
import com.renneza.widget.pickerview.TimePickerView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * A fragment that handles its own filter and create-button clicks, and implements IScrollAble so
 * the host can scroll the list.
 */
public class ActivityFragment extends BaseFragment implements View.OnClickListener, IScrollAble {

    /**
     * Cache key shared by initVar, which reads the saved list, and onStop, which overwrites it.
     */
    private static final String ACTIVE_CACHE_FILE_NAME = "active_list";

    /**
     * Created in initView before the first request. onStop and onDestroy cancel its outstanding
     * requests.
     */
    private HttpProxy mHttpProxy;

    private TextView mCreateTV = null;
    /**
     * Static, so it outlives a single fragment instance. showAddressDialog reuses it while it is
     * still showing, and onDestroy resets it to null.
     */
    public static PopupWindowForDropDown selectStreetWindow = null;

    /**
     * Request code matched in onActivityResult.
     */
    private static final int CHOOSE_CITY_OK = 0x121;
    /**
     * Starts as null, so the first request sent by initViews carries a null city code. The region
     * picker and onActivityResult assign it later.
     */
    private String cityCode;
    private int curPage;
    private TextView mtitleTV;
    private RelativeLayout mTittle;

    private RadioButton mCityRBT;

    private RadioButton mUnitRBT;

    private RadioButton mTimeRBT;
    View dialogContent;

    private DefaultView mDefaultView;
    /**
     * Static month picker, built in findViews and nulled in onDestroy. Its listener, not the time
     * menu, sends the request for a chosen month.
     */
    public static TimePickerView pvTime;
    private RadioGroup radioGroup;
    private Dialog mClearCacheDialog;
    private TopDialog topDialog;

    private UltimateRecyclerView mRecycleView;
    private ActiveAdapter activeAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * One-based number of the page to request next. Refresh and every filter change reset it to 1,
     * load-more increments it, and rollBackPage undoes a failed increment.
     */
    private int pageNum = 1;
    /**
     * Also the threshold for load-more: a response shorter than this is treated as the last page.
     */
    private int pageSize = 10;
    /**
     * Tracks whether the region button opened the region popup, so a second tap closes it. The
     * other filter buttons clear it.
     */
    private boolean isShowing;
    /**
     * Single request object reused by every call. Filter fields persist between requests until a
     * handler overwrites them with empty strings.
     */
    QueryOutlineActiveListRequest queryOutlineActiveListRequest = new QueryOutlineActiveListRequest();
    /**
     * The same list instance is handed to ActiveAdapter, so changing it and calling
     * notifyDataSetChanged updates the screen.
     */
    private ArrayList<ActiveItem> items = new ArrayList<>();
    private String activeType;
    private ArrayAdapter<String> mCreateAdapter;
    private ArrayAdapter<String> mTimeAdapter;
    private boolean isInitactiveFromCache;

    private String endTime;
    private String provinceCode = "";
    LinearLayout headview;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must exist before initViews fires the first request.
        mHttpProxy = new HttpProxy(getActivity());
        View view = inflater.inflate(R.layout.fragment_active, container, false);
        // findViews creates the adapter, header and banner that the response callback touches, so
        // it has to run before initViews.
        findViews(view);
        initViews();
        CommonUtils.analytics(getActivity(), "ActivityBTN");
        return view;
    }

    private void initViews() {
        mCityRBT.setText("地区");
        // Sends the current cityCode, null on first creation, and always starts from page 1.
        queryOutlineActiveListRequest.setCityCode(cityCode);
        pageNum = 1;
        requestActive();
    }

    private void requestActive() {
        // Captures the page this call asks for, because pageNum may change before the reply
        // arrives, for example when a refresh resets it during a load-more.
        final int requestPage = pageNum;
        queryOutlineActiveListRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        queryOutlineActiveListRequest.setPageNum(pageNum);
        queryOutlineActiveListRequest.setPageSize(pageSize);
        // Current coordinates come from the location singleton on every call, so each page is sent
        // with the latest position.
        queryOutlineActiveListRequest.setLatitude(BLocationUtil.getInstance(getActivity()).getLocation().getLat());
        queryOutlineActiveListRequest.setLongitude(BLocationUtil.getInstance(getActivity()).getLocation().getLng());
        mHttpProxy.post(queryOutlineActiveListRequest, new HttpProxy.OnResponse<QueryOutlineActiveListResponse>() {
            @Override
            public void onResponse(QueryOutlineActiveListResponse result) {
                if (result.isResultOk()) {
                    // Only first-page replies update ads: marquee ads go to the banner and list
                    // ads go to the adapter.
                    if (1 == requestPage) {//广告页
                        adandSearchView.startAd(result.getMarqueeAdvertiseList());
                        activeAdapter.setMars(result.getListAdvertiseList());
                        // Hides the banner when the marquee list is null or empty.
                        if (result.getMarqueeAdvertiseList() != null && result.getMarqueeAdvertiseList().size() > 0) {//轮播广告页
                            adandSearchView.getView().setVisibility(View.VISIBLE);
                        } else {
                            adandSearchView.getView().setVisibility(View.GONE);
                        }
                    }
                    if (1 == requestPage) {
                        // A first page replaces the old items, including any restored from the
                        // cache. An empty first page hides the list view entirely.
                        items.clear();
                        if (result.getOutlineActiveList().size() < 1) {
                            mRecycleView.setVisibility(View.GONE);
                        } else {
                            mRecycleView.setVisibility(View.VISIBLE);
                        }
                    }

                    if (result.getOutlineActiveList().size() > 0) {
                        items.addAll(result.getOutlineActiveList());
                    }

                    // A short page disables load-more. For example, 7 items is less than 10, so
                    // loading stops. Exactly 10 keeps it enabled, so one more request may come
                    // back empty.
                    if (result.getOutlineActiveList().size() < pageSize) {
                        mRecycleView.disableLoadmore();
                    } else {
                        mRecycleView.enableLoadmore();
                    }
                    activeAdapter.notifyDataSetChanged();
                } else {
                    // A reply that is not OK is treated like a network error for paging, but with
                    // no toast.
                    rollBackPage(requestPage);
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                // Undoes the page increment, stops the refresh spinner and tells the user the
                // network failed.
                rollBackPage(requestPage);
                mRecycleView.setRefreshing(false);
                CustomToast.showToast(getActivity(), "网络异常，请稍后重试");
            }
        });
    }

    private void rollBackPage(int requestPage) {
        // Steps back only for pages above 1, and only if no refresh or filter has reset pageNum
        // since. For example, load-more raises pageNum to 3 and the request fails, so pageNum
        // returns to 2 and the next load-more asks for page 3 again.
        if (requestPage > 1 && pageNum == requestPage) {
            pageNum = requestPage - 1;
        }
    }

    private void findViews(View view) {
        mCreateTV = (TextView) view.findViewById(R.id.fa_tv_create);
        // Reads a theme flag from private preferences. The value "1" switches the title bar and
        // the banner to the alternate styling below.
        SharedPreferences sp = getActivity().getSharedPreferences("Login20160507", Context.MODE_PRIVATE);
        String is_change_theme = sp.getString(Constant.Login.IS_CHANGE_THEME, "");

        mRecycleView = ((UltimateRecyclerView) view.findViewById(R.id.active_recycle));
        // Inflates the custom load-more footer and stretches it to the display width.
        View loadiew = LayoutInflater.from(getActivity()).inflate(R.layout.loadmore, null);
        LinearLayout linear = (LinearLayout) loadiew.findViewById(R.id.line_load);
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) linear.getLayoutParams();
        WindowManager m = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        p.width = m.getDefaultDisplay().getWidth();
        linear.setLayoutParams(p);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecycleView.setLayoutManager(mLinearLayoutManager);
        activeAdapter = new ActiveAdapter(getActivity(), items, true);
        activeAdapter.setCustomLoadMoreView(loadiew);
        mRecycleView.setAdapter(activeAdapter);
        // The filter buttons live in this list header, not in the fragment's root view, so they
        // are looked up through headview.
        headview = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.headerview, null);
        mRecycleView.setNormalHeader(headview);
        headview.findViewById(R.id.activitylayout).setVisibility(View.VISIBLE);
        // The banner is built only once per instance and inserted at index 0, above the filters.
        // Its height is 0.37 of the screen width: on a 1080-pixel screen, 399.6 is truncated to
        // 399.
        if (adandSearchView == null) {
            adandSearchView = new AdandSearchView(getActivity(), new Handler(), false);
            adandSearchView.initMask("ACTIVITY", 0);
            adandSearchView.changeViewPagerSizeNew((int) (CommonUtils.getScreenWidth(getActivity()) * .37));
            headview.addView(adandSearchView.getView(), 0);
        }

        if ("1".equals(is_change_theme)) {
            mTittle = (RelativeLayout) view.findViewById(R.id.fuc_title);
            view.findViewById(R.id.fa_view).setVisibility(View.GONE);
            mTittle.setBackgroundResource(R.mipmap.daohang);
            mtitleTV = (TextView) view.findViewById(R.id.fuc_txt_title);
            mtitleTV.setTextColor(getResources().getColor(R.color.bg_color_white));
            mCreateTV.setTextColor(getResources().getColor(R.color.bg_color_white));
            adandSearchView.setNewYear();
        }
        mCreateTV.setOnClickListener(this);
        radioGroup = (RadioGroup) headview.findViewById(R.id.fa_radiogroup);
        mCityRBT = (RadioButton) headview.findViewById(R.id.fa_radio_place);
        mUnitRBT = (RadioButton) headview.findViewById(R.id.spinner_type_other);
        mTimeRBT = (RadioButton) headview.findViewById(R.id.fa_radio_time);
        mCityRBT.setOnClickListener(this);
        mTimeRBT.setOnClickListener(this);
        mUnitRBT.setOnClickListener(this);
        mDefaultView = (DefaultView) view.findViewById(R.id.default_view);
        mDefaultView.setTxt("抱歉暂时没有符合您要求的活动，", "来看看其他的活动吧！");
        mDefaultView.setOnTxtClickListener(new DefaultView.OnTxtClickListener() {

            @Override
            public void clickLink() {
                // The default view's link drops every filter and reloads page 1.
                queryOutlineActiveListRequest.setIdentityType("");
                queryOutlineActiveListRequest.setStartTime("");
                queryOutlineActiveListRequest.setCityCode("");
                queryOutlineActiveListRequest.setProvinceCode("");
                pageNum = 1;
                mCityRBT.setText("地区");
                requestActive();
            }
        });

        // Month picker limited to the years from 2015 to twenty years past the current year, and
        // opened on today's date.
        pvTime = new TimePickerView(getActivity(), TimePickerView.Type.YEAR_MONTH);
        // 控制时间范围
        Calendar calendar = Calendar.getInstance();
        pvTime.setRange(Integer.parseInt("2015"), calendar.get(Calendar.YEAR) + 20);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);        //选项循环
        pvTime.setCancelable(true);      //点击背景窗口关闭
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                // A chosen month becomes the start-time filter. Organizer and region filters are
                // cleared and their labels reset.
                queryOutlineActiveListRequest.setStartTime(CommonUtils.getDate(date));
                queryOutlineActiveListRequest.setIdentityType("");
                queryOutlineActiveListRequest.setCityCode("");
                queryOutlineActiveListRequest.setProvinceCode("");
                pageNum = 1;
                requestActive();
                mTimeRBT.setText(CommonUtils.getStringDate(date));
                mUnitRBT.setText("全部");
                mCityRBT.setText("地区");
            }
        });
        mRecycleView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //refresh data here
                pageNum = 1;
                requestActive();
            }
        });
        mRecycleView.enableDefaultSwipeRefresh(true);
        mRecycleView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                // Advances the page before the request; rollBackPage undoes this if the request
                // fails.
                pageNum++;
                requestActive();
            }
        });
        activeAdapter.setOnItemClickListener(new ActiveAdapter.MyItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int postion, ActiveItem activeItem) {

            }

            @Override
            public void onItemClick(View view, int postion, ActiveItem activeItem) {
                // The item's isInCheck value picks the action: "1" opens the complete-create
                // screen, "2" shows a rejection toast, and anything else opens the detail screen
                // with the item's id and end flag.
                if ("1".equals(activeItem.getIsInCheck())) { //待完善
                    Intent intent = new Intent(getActivity(), CompleteCreateActiveActivity.class);
                    startActivity(intent);

                } else if ("2".equals(activeItem.getIsInCheck())) {
                    CustomToast.showToast(getActivity(), "该活动未审核通过，请重新创建");
                } else {

                    Intent intent = new Intent(getActivity(), ActiveDetailActivity.class);
                    intent.putExtra("outLineActiveId", activeItem.getOutlineActiveId());
                    intent.putExtra("isEnd", activeItem.getIsEnd());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void bindView() {
        // Redraws the list from items, which may hold cached entries.
        activeAdapter.notifyDataSetChanged();
    }

    @Override
    public void initVar() {
        // Restores the list that onStop saved. Empty or unparsable content leaves items unchanged:
        // the parse exception is printed and swallowed. Restored items are shown until the first
        // page reply replaces them.
        String activeCache = JsonCacheHelper.getInstance(ZYApp.getInstance()).getContent(ACTIVE_CACHE_FILE_NAME);
        if (!TextUtils.isEmpty(activeCache)) {
            try {
                Gson gson = new Gson();
                Type type = new TypeToken<ArrayList<ActiveItem>>() {
                }.getType();
                ArrayList<ActiveItem> activeArrayList = gson.fromJson(activeCache, type);
                if (activeArrayList != null && !activeArrayList.isEmpty()) {
                    items.addAll(activeArrayList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fa_tv_create:
                createActivity();
                break;

            case R.id.fa_radio_place:
                // Any open organizer or time menu is dismissed first, so only one dropdown shows.
                // The region popup then toggles on isShowing.
                if (topDialog != null && topDialog.isShowing())
                    topDialog.dismiss();
                CommonUtils.analytics(getActivity(), "ActiveLocationBTN");
                if (selectStreetWindow != null && isShowing) {
                    isShowing = false;
                    selectStreetWindow.dismiss();
                } else {
                    showAddressDialog();
                    isShowing = true;
                }
                break;

            case R.id.spinner_type_other:
                if (topDialog != null && topDialog.isShowing())
                    topDialog.dismiss();
                CommonUtils.analytics(getActivity(), "ActiveIdentityBTN");
                isShowing = false;
                // The menu has four options, but the identity type sent to the server is not
                // always the position. Positions 0 to 2 are sent as they are, and position 3, the
                // last option, is sent as "6".
                ArrayList<String> str = new ArrayList<String>();
                str.add("全部");
                str.add("个人发起");
                str.add("单位发起");
                str.add("公益红娘发起");
                // A new menu is built on every tap and kept in topDialog so the other buttons can
                // dismiss it.
                topDialog = new TopDialog(getActivity(), 1, str, new TopDialog.OnDlgItemOnClickListener() {

                    @Override
                    public void onDlgItemOnClick(int position, String itemStr) {
                        CommonUtils.analytics(getActivity(), "ActiveIdentityBTN" + position);
                        int pos = position > 2 ? 6 : position;
                        queryOutlineActiveListRequest.setIdentityType("" + pos);
                        queryOutlineActiveListRequest.setStartTime("");
                        queryOutlineActiveListRequest.setCityCode("");
                        queryOutlineActiveListRequest.setProvinceCode("");
                        pageNum = 1;

                        requestActive();
                        mUnitRBT.setText(itemStr);
                        mTimeRBT.setText("选择时间");
                        mCityRBT.setText("地区");
                    }
                });
                topDialog.showAsDropDown(mUnitRBT);
                break;

            case R.id.fa_radio_time:
                if (topDialog != null && topDialog.isShowing())
                    topDialog.dismiss();
                CommonUtils.analytics(getActivity(), "ActiveChooseTimeBTN");
                isShowing = false;
                // Position 0 clears every filter and reloads. Any other position opens the month
                // picker, whose listener sends the request.
                ArrayList<String> strtime = new ArrayList<String>();
                strtime.add("不限");
                strtime.add("选择时间");
                topDialog = new TopDialog(getActivity(), 5, strtime, new TopDialog.OnDlgItemOnClickListener() {

                    @Override
                    public void onDlgItemOnClick(int position, String itemStr) {
                        if (position == 0) {
                            queryOutlineActiveListRequest.setIdentityType("");
                            queryOutlineActiveListRequest.setStartTime("");
                            queryOutlineActiveListRequest.setCityCode("");
                            queryOutlineActiveListRequest.setProvinceCode("");
                            pageNum = 1;
                            requestActive();
                            mUnitRBT.setText("组织者");
                            mTimeRBT.setText(itemStr);
                            mCityRBT.setText("地区");
                        } else {
                            pvTime.show();
                        }

                    }
                });
                topDialog.showAsDropDown(mTimeRBT);
                break;
            default:
                break;
        }
    }

    /**
     * 创建活动
     */
    public void createActivity() {
        CommonUtils.analytics(getActivity(), "ActiveCreeateBTN");
        // The company verification status decides the flow: 2 opens the create screen, 1 explains
        // that the review is pending, and any other value offers verification, with wording that
        // depends on the VIP flag.
        if (2 == BaseInfo.getInstance().getmUserInfo().getCompanyAuthStatus()) {
            Intent intent = new Intent(getContext(), CreateActiveActivity.class);
            startActivity(intent);
        } else {
            if (1 == BaseInfo.getInstance().getmUserInfo().getCompanyAuthStatus()) {
                showDiaLog("您所申请的单位正在审核中，暂时不能创建活动，请等待审核通过哦~");
            } else {

                String str = "";
                if (1 == BaseInfo.getInstance().getmUserInfo().getIsVIPUser()) {
                    str = "尊贵的VIP用户，通过单位认证后才能进行此项操作哦！";
                } else {
                    str = "快去单位认证吧，让更多的缘分来找你哦！";
                }
                ConfirmDialogHelper builder = new ConfirmDialogHelper(getActivity());
                builder.setMessage(str)
                        .setCancelable(true)
                        .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("去认证", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens company search flagged for registering a company.
                        Intent intent = new Intent(getActivity(), SearchCompanyActivity.class);
                        intent.putExtra("isRegisterCompany", true);
                        startActivity(intent);
                    }
                });
                // mClearCacheDialog holds whichever confirm dialog was created last. A freshly
                // created dialog is not showing yet, so it is always shown here.
                mClearCacheDialog = builder.create();
                if (!mClearCacheDialog.isShowing()) {
                    mClearCacheDialog.show();
                }
            }
        }
    }

    private void showAddressDialog() {
        // A new popup is built only when none exists or the current one is hidden. Otherwise the
        // existing popup and dialogContent are reused.
        if (selectStreetWindow == null || !selectStreetWindow.isShowing()) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // 地区选择
            OnlyCitySelectedDialog citySelectedView = new OnlyCitySelectedDialog(getActivity());
            selectStreetWindow = new PopupWindowForDropDown(getContext());
            dialogContent = citySelectedView.getContentView();
            selectStreetWindow.setContentView(dialogContent);
            selectStreetWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(
                    R.color.transparent)));
            selectStreetWindow.setOutsideTouchable(true);
            ViewGroup.LayoutParams lp = dialogContent.getLayoutParams();
            // Content without layout params gets the screen width and a match-parent height.
            // Existing params are overwritten with the full screen width and height.
            if (lp == null) {
                lp = new ViewGroup.LayoutParams(dm.widthPixels, ViewGroup.LayoutParams.MATCH_PARENT);
                dialogContent.setLayoutParams(lp);
            } else {
                lp.width = dm.widthPixels;
                lp.height = dm.heightPixels;
            }
            citySelectedView.setSelectedCityListener(new OnlyCitySelectedDialog.ISelectedCityListener() {
                @Override
                public void selected(String name, String cityId, String source) {
                    mCityRBT.setText(name);
                    mUnitRBT.setText("全部");
                    mTimeRBT.setText("选择时间");
                    // Only source "1" changes the request. The city is looked up by name: a match
                    // sets cityCode and clears provinceCode, and no match clears cityCode and uses
                    // the fixed province code. Other sources only update the labels and close the
                    // popup.
                    switch (source) {
                        case "1":
                            CityEntity item = AreaDBManager.getInstance().getCityByName(name);
                            if (item != null) {
                                cityCode = item.getCityID() + "";
                                provinceCode = "";
                            } else {
                                cityCode = "";
                                provinceCode = "320000";
                            }
                            queryOutlineActiveListRequest.setCityCode(cityCode);
                            queryOutlineActiveListRequest.setProvinceCode(provinceCode);
                            queryOutlineActiveListRequest.setIdentityType("");
                            queryOutlineActiveListRequest.setStartTime("");
                            pageNum = 1;
                            requestActive();
                            break;
                    }

                    isShowing = false;
                    selectStreetWindow.dismiss();
                }
            });
        }
        // Tapping the popup's content area outside the list closes it. The listener is attached on
        // every call, including when the popup is reused.
        dialogContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isShowing = false;
                selectStreetWindow.dismiss();
            }
        });
        selectStreetWindow.showAsDropDown(mCityRBT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHOOSE_CITY_OK:
                if (data != null) {
                    CityEntity cityItem = (CityEntity) data.getSerializableExtra("cityItem");
                    mCityRBT.setText(cityItem.getCity());
                    cityCode = cityItem.getCityID() + "";
                    curPage = 0;
                }
                break;
        }
    }

    @Override
    public void onStop() {
        // Cancels pending requests and saves the current list as JSON for initVar. An empty list
        // skips the save, so the previous cache remains.
        mHttpProxy.cancelAll();
        if (null != items && !items.isEmpty()) {
            Gson gson = new Gson();
            JsonCacheHelper.getInstance(ZYApp.getInstance()).asyncCleanAndSave(ACTIVE_CACHE_FILE_NAME, gson.toJson(items));
        }

        super.onStop();
    }

    private void showDiaLog(String str) {
        // Confirm dialog with a single OK button that only dismisses it.
        ConfirmDialogHelper builder = new ConfirmDialogHelper(getActivity());
        builder.setMessage(str)
                .setCancelable(true)
                .setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        mClearCacheDialog = builder.create();
        if (!mClearCacheDialog.isShowing()) {
            mClearCacheDialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts page tracking for this screen. onPause ends it.
        MobclickAgent.onPageStart("活动");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("活动");
    }

    @Override
    public void onDestroy() {
        // Cancels outstanding requests and drops the static popup and picker references before the
        // fragment goes.
        if (mHttpProxy != null) {
            mHttpProxy.cancelAll();
        }
        selectStreetWindow = null;
        pvTime = null;
        System.gc();
        super.onDestroy();
    }

    /**
     * Created in findViews at most once. requestActive's callback feeds it ads on every first-page
     * reply.
     */
    AdandSearchView adandSearchView;

    @Override
    public void scrollTo(int position) {
        // Scrolls the list to the given adapter position through the layout manager.
        mLinearLayoutManager.scrollToPosition(position);
    }
}
