/*
 * Builds the matchmaker home screen for one selected city: an ad carousel, one recommended
 * matchmaker, up to three packages, a love-step list, two discounted package cards and a paged
 * list of matchmaker shops. initView wires views and adapters and resolves cityCode and
 * provinceCode from the device location, then bindView fires query() for the index data and
 * moreHn() for page one of the shop list. Both requests read the shared city codes, and
 * pull-to-refresh, a city picked in HnChooseCityActivity and scrolling to the bottom send them
 * again, with pageNo and disableLoadMore controlling paging. Most taps first pass through
 * onScanIntent, which posts a click record until one response has been stored in shared
 * preferences.
 */
package com.lanlatra.matchmake.hn.consumer;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlatra.matchmake.Fate.ScrollCheckView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.BaseFragment;
import com.lanlatra.matchmake.bean.BaseInfro;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.hn.GetMoreMatchmakerRequest;
import com.lanlatra.matchmake.common.bean.hn.GetMorematchmakerResponse;
import com.lanlatra.matchmake.common.bean.hn.HnHomeInfo;
import com.lanlatra.matchmake.common.bean.hn.HnPackageInfo;
import com.lanlatra.matchmake.common.bean.hn.MatchmakerIndexRequest;
import com.lanlatra.matchmake.common.bean.hn.MatchmakerIndexResponse;
import com.lanlatra.matchmake.common.bean.hn.SaveMatchmakerClickRecordRequest;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.db.AreaDBManager;
import com.lanlatra.matchmake.common.map.BLocationUtil;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.utils.encrypt.ByteFormatUtil;
import com.lanlatra.matchmake.common.util.encrypt.RSAEncrypt;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.common.view.NoScrollListView;
import com.lanlatra.matchmake.common.view.NoScrollRecyclerView;
import com.lanlatra.matchmake.dynamic.AdWebContentActivity;
import com.lanlatra.matchmake.dynamic.AdandSearchView;
import com.lanlatra.matchmake.hn.HnDetailActivity;
import com.lanlatra.matchmake.hn.HnWebContentActivity;
import com.lanlatra.matchmake.hn.shop.HnShopActivity;
import com.lanlatra.matchmake.hn.user.adapter.HnFirstPagePackageAdapter;
import com.lanlatra.matchmake.hn.user.adapter.HnFirstPageScrollAdvAdapter;
import com.lanlatra.matchmake.hn.user.adapter.HnPackageItem;
import com.lanlatra.matchmake.hn.vendor.HnChooseCityActivity;
import com.lanlatra.matchmake.message.search.FullyGridLayoutManager;
import com.lanlatra.matchmake.message.search.VipFullyLinearLayoutManger;
import com.lanlatra.matchmake.usercenter.entity.CityEntity;
import com.lanlatra.matchmake.usercenter.item.CityAction;
import com.lanlatra.matchmake.usercenter.item.ProvinceEntity;
import com.renneza.util.UIUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own refresh listener and its own click listener for the header views, so
 * onRefresh and onClick below are reached directly from those views.
 */
public class HnShouYeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private ScrollCheckView mScrollCheckView;
    private TextView hnHomeNj, hnCity, hnProvince;
    private ChangeHnLocationTxtListener locationListener;
    private NestedScrollView myscrollview;
    private LinearLayout add;
    /**
     * Backs the recommended-matchmaker grid; query adds at most the first recommended entry, so it
     * holds zero or one item.
     */
    ArrayList<HnHomeInfo> data = new ArrayList<>();
    /**
     * Shared by reference with the scroll adv adapter; the item click handler indexes into it by
     * list position, so it must stay in step with what the adapter shows.
     */
    ArrayList<HnHomeInfo> loveSteplist = new ArrayList<>();
    /**
     * Feeds the two discount cards: index 0 drives packageOne and index 1 drives packageTwo, both
     * when rendering in query and when clicked in onClick.
     */
    ArrayList<HnPackageInfo> matchmakerlist = new ArrayList<>();
    /**
     * Shop rows gathered across pages and shared with the recycler adapter; moreHn clears it for
     * page 1 and appends for later pages.
     */
    ArrayList<HnHomeInfo> list = new ArrayList<>();
    private ImageView hnDown, diacountOneIcon, diacountTwoIcon, hnIconOne, hnIconTwo, hnLove, hnLoveTwo, hnUser;
    private TextView sure;
    private SwipeRefreshLayout hnSwipeRefreshLayout;
    private TextView hnCityName, orignalPriceOne, nowPriceOne, hnNameOne, orignalPriceTwo, nowPriceTwo, hnNameTwo, hnEnjoyDiscount, hnRecomend, discountOneTitle, discountTwoTitle;
    private HttpProxy mHttpProxy;

    private LinearLayout hnFoot, packageOne, packageTwo, loveOne, packageLL;
    private RelativeLayout loveTwo;
    private TextView loveStepOneTwo;
    private ImageView loveView, loveTwoView, discountView;
    private NoScrollRecyclerView gridViewRecom;
    private RecyclerView recycleviewHongniang;
    private HnShouYeRecycleeviewAdapter hnShouYeRecycleeviewAdapter;
    private HnRecGridViewAdapter hnRecGridViewAdapter;
    private View loadview;
    private LinearLayout chooseCity;
    private AdandSearchView adNoSearchView;
    /**
     * Both request objects are reused for every call, so a field that is not set on a call keeps
     * its value from the previous one.
     */
    private MatchmakerIndexRequest matchmakerIndexRequest = new MatchmakerIndexRequest();
    private GetMoreMatchmakerRequest getMoreMatchmakerRequest = new GetMoreMatchmakerRequest();
    CityAction cityAction;
    ArrayList<BaseInfro> datas = null;
    private Dialog mAddDialog, mClearCacheDialog;
    List<ProvinceEntity> listProvinces = null;
    List<CityEntity> listAreas = null;
    /**
     * cityname and provincename are filled only from the city picker's result and are sent back to
     * the picker as the current choice; before any pick they are null.
     */
    private String cityCode, provinceCode, cityCodeReturn, provinceCodeReturn, cityname, provincename, cityName, city, address, longitude, latitude;

    private String cityAndProvince = "";
    /**
     * One-based page counter: the scroll listener increments it, refresh and a city change reset
     * it to 1, and a refused later page steps it back.
     */
    private int pageNo = 1;
    /**
     * A response with at least this many rows counts as a full page and enables loading the next
     * one.
     */
    private int rowPerPage = 10;
    /**
     * Incremented in moreHn once for each successful response that carries shop rows.
     */
    public int index = 0;
    private HnFirstPageScrollAdvAdapter hnFirstPageScrollAdvAdapter;
    @BindView(R.id.ahs_scroll_adv)
    NoScrollListView noScrollAdvListView;
    @BindView(R.id.ahs_hn_package)
    NoScrollListView packageListView;
    private List<HnPackageItem> hnPackageItems = new ArrayList<>();
    private HnFirstPagePackageAdapter hnPackageAdapter;
    @BindView(R.id.ahs_ll_no_hn)
    LinearLayout mNoHnLL;
    /**
     * Starts true so reaching the bottom does nothing until a page comes back with rowPerPage rows
     * or more.
     */
    private boolean disableLoadMore = true;
    SaveMatchmakerClickRecordRequest saveMatchmakerClickRecordRequest = new SaveMatchmakerClickRecordRequest();

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binding on the next line fills the @BindView list views, so it has to run
        // before their adapters are set further down.
        View view = inflater.inflate(R.layout.activity_hongniang_shouye, container, false);
        ButterKnife.bind(this, view);
        myscrollview = (NestedScrollView) view.findViewById(R.id.myscrollview);
        // Keeps the page at the top when the view is built.
        myscrollview.smoothScrollTo(0, 0);
        mHttpProxy = new HttpProxy(getContext());
        mScrollCheckView = new ScrollCheckView(getContext());
        cityAction = new CityAction(getContext());
        gridViewRecom = (NoScrollRecyclerView) view.findViewById(R.id.gridView_recom);
        recycleviewHongniang = (RecyclerView) view.findViewById(R.id.recycleview_hongniang);
        hnSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.hn_swipe_refresh_layout);
        hnHomeNj = (TextView) view.findViewById(R.id.hn_home_nj);
        hnDown = (ImageView) view.findViewById(R.id.down);
        add = (LinearLayout) view.findViewById(R.id.add);
        chooseCity = (LinearLayout) view.findViewById(R.id.hn_choose_city);
        hnEnjoyDiscount = (TextView) view.findViewById(R.id.hn_enjoy_discount);
        hnRecomend = (TextView) view.findViewById(R.id.hn_recomend);
        discountOneTitle = (TextView) view.findViewById(R.id.discount_one_title);
        discountTwoTitle = (TextView) view.findViewById(R.id.discount_two_title);
        diacountOneIcon = (ImageView) view.findViewById(R.id.discount_one_icon);
        diacountTwoIcon = (ImageView) view.findViewById(R.id.discount_two_icon);
        hnIconOne = (ImageView) view.findViewById(R.id.hn_icon_one);
        hnIconTwo = (ImageView) view.findViewById(R.id.hn_icon_two);
        orignalPriceOne = (TextView) view.findViewById(R.id.orignal_price_one);
        orignalPriceTwo = (TextView) view.findViewById(R.id.orignal_price_two);
        nowPriceOne = (TextView) view.findViewById(R.id.now_price_one);
        nowPriceTwo = (TextView) view.findViewById(R.id.now_price_two);
        hnNameOne = (TextView) view.findViewById(R.id.hn_name_one);
        hnNameTwo = (TextView) view.findViewById(R.id.hn_name_two);
        // Strike-through is added to the paint's existing flags.
        orignalPriceTwo.getPaint().setFlags(orignalPriceTwo.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        orignalPriceOne.getPaint().setFlags(orignalPriceOne.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        hnLove = (ImageView) view.findViewById(R.id.love);
        packageOne = (LinearLayout) view.findViewById(R.id.package_one);
        packageTwo = (LinearLayout) view.findViewById(R.id.package_two);
        packageLL = (LinearLayout) view.findViewById(R.id.package_ll);
        loveOne = (LinearLayout) view.findViewById(R.id.hn_love_one);
        discountView = (ImageView) view.findViewById(R.id.discount_view);
        loveView = (ImageView) view.findViewById(R.id.love_view);
        hnUser = (ImageView) view.findViewById(R.id.hn_user);
        hnHomeNj.setOnClickListener(this);
        hnDown.setOnClickListener(this);
        packageOne.setOnClickListener(this);
        packageTwo.setOnClickListener(this);
        chooseCity.setOnClickListener(this);
        // The adapter holds loveSteplist itself, so query only needs to change the list and
        // notify.
        hnFirstPageScrollAdvAdapter = new HnFirstPageScrollAdvAdapter(getActivity(), loveSteplist);
        noScrollAdvListView.setAdapter(hnFirstPageScrollAdvAdapter);
        noScrollAdvListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onScanIntent();
                Intent intent = new Intent(getActivity(), AdWebContentActivity.class);
                // The page id comes from the love-step item at the tapped position.
                intent.putExtra("URL", WebUrl.WEB_ROOT_ADDRESS + "/html/matchmaker/loveFloor.html?id=" + loveSteplist.get(position).getId()
                );
                startActivity(intent);
            }
        });
        // Wraps hnPackageItems, which query caps at three entries.
        hnPackageAdapter = new HnFirstPagePackageAdapter(getActivity(), hnPackageItems);
        packageListView.setAdapter(hnPackageAdapter);
        packageListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onScanIntent();
                Intent intent = new Intent(getActivity(), HnWebContentActivity.class);
                try {

                    byte[] b = BaseInfo.getUserToken().getBytes();
                    byte[] encryptToken = RSAEncrypt.encrypt(b);

                    ByteFormatUtil.bytesToHexString(encryptToken);
                    // The detail URL carries the tapped package's id and the current user's id;
                    // any exception while building it is printed and the tap opens nothing.
                    String url = WebUrl.WEB_ROOT_ADDRESS + "/html/matchmaker/mealDetail2.html?id=" + hnPackageItems.get(position).getId()
                            + "&userId=" + BaseInfo.getInstance().getmUserInfo().getUserId();
                    intent.putExtra("URL", url);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Chooses the city codes: a located city found in the area database supplies its own ID
        // and its father ID. A located city missing from the database, or no located city at all,
        // falls back to the name "南京" with provinceCode "320000" and cityCode "320100". The
        // listener is told the located name first, then the fallback name when that lookup fails.
        if (BLocationUtil.getInstance(getContext()).getCity() != null) {
            if (locationListener != null) {
                locationListener.change(BLocationUtil.getInstance(getContext()).getCity());
            }
            if (AreaDBManager.getInstance().getCityByName(BLocationUtil.getInstance(getContext()).getCity()) != null) {
                // Concatenating with "" turns the database IDs into the strings the requests
                // expect.
                cityCode = "" + AreaDBManager.getInstance().getCityByName(BLocationUtil.getInstance(getContext()).getCity()).getCityID();
                provinceCode = "" + AreaDBManager.getInstance().getCityByName(BLocationUtil.getInstance(getContext()).getCity()).getFatherID();
                // cityName is set only here and is separate from cityname, which the picker uses.
                cityName = BLocationUtil.getInstance(getContext()).getCity();
            } else {
                if (locationListener != null) {
                    locationListener.change("南京");
                }
                provinceCode = "320000";
                cityCode = "320100";
            }
        } else {
            if (locationListener != null) {
                locationListener.change("南京");
            }
            provinceCode = "320000";
            cityCode = "320100";
        }
        // Colours the refresh spinner cycles through.
        hnSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        // A grid with one column, so the recommended item takes the full width.
        gridViewRecom.setLayoutManager(new FullyGridLayoutManager(getActivity(), 1));
        hnRecGridViewAdapter = new HnRecGridViewAdapter(getContext());
        hnRecGridViewAdapter.setDate(data);
        // Nested scrolling is off for both inner lists, so the NestedScrollView does all the
        // scrolling and its listener below can see the bottom.
        gridViewRecom.setNestedScrollingEnabled(false);
        hnRecGridViewAdapter.setmListenr(new HnRecGridViewAdapter.setOnItemClickListenr() {

            @Override
            public void onItemClick(int position, HnHomeInfo hnHomeInfo) {
                // The recommended matchmaker opens its detail screen by id.
                HnDetailActivity.lunchToHnDetailActivity(getActivity(), hnHomeInfo.getId());
            }
        });
        //轮播图的长宽比是75：20
        if (adNoSearchView == null) {
            // Built only while adNoSearchView is still null, and its view is added to the add
            // container.
            adNoSearchView = new AdandSearchView(getActivity(), new Handler(), false);
            adNoSearchView.setViewVisible();
            // Width times 20, divided by 75, keeps the 75:20 ratio; a 1080-pixel-wide screen gives
            // 1080*20/75 = 288 pixels. Multiplying first matters, since integer 20/75 would be 0.
            int adHeight = (UIUtil.getScreenWidth(getContext()) * 20) / 75;
            adNoSearchView.changeViewPagerSizeNew(adHeight);
            add.addView(adNoSearchView.getView());
        }


        gridViewRecom.setAdapter(hnRecGridViewAdapter);
        recycleviewHongniang.setNestedScrollingEnabled(false);
        recycleviewHongniang.setLayoutManager(new VipFullyLinearLayoutManger(getContext()));
        // The adapter gets the RecyclerView and the shared list, which moreHn fills.
        hnShouYeRecycleeviewAdapter = new HnShouYeRecycleeviewAdapter(getContext(), recycleviewHongniang, list);
        recycleviewHongniang.setAdapter(hnShouYeRecycleeviewAdapter);
        // Not attached here; moreHn only switches its visibility when a full page arrives.
        loadview = LayoutInflater.from(getContext()).inflate(R.layout.loadmore, null);
        hnShouYeRecycleeviewAdapter.setmMoreDataListener(new HnShouYeRecycleeviewAdapter.LoadMoreDataListener() {
            @Override
            public void loadMoreData() {
            }
        });
        hnShouYeRecycleeviewAdapter.setmListenr(new HnShouYeRecycleeviewAdapter.setOnItemClickListenr() {
            @Override
            public void onItemClick(int position, HnHomeInfo hnHomeInfo) {
                // Both a row tap and its contact button open the shop by the row's shop id.
                onScanIntent();
                HnShopActivity.actionIntent(getActivity(), hnHomeInfo.getShopId());
            }

            @Override
            public void onContactClick(int position, HnHomeInfo hnHomeInfo) {
                onScanIntent();
                HnShopActivity.actionIntent(getActivity(), hnHomeInfo.getShopId());
            }
        });

        if (myscrollview != null) {
            myscrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The bottom is reached when scrollY equals the content height minus the
                    // viewport height; with 3000 pixels of content and a 1800-pixel viewport it
                    // fires at exactly 1200. The page counter advances before the request, and
                    // moreHn steps it back if the server refuses that page.
                    if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                        if (!disableLoadMore) {
                            pageNo++;
                            moreHn();
                        }
                    }
                }
            });
        }
        // Pull-to-refresh calls onRefresh on this fragment.
        hnSwipeRefreshLayout.setOnRefreshListener(this);
        return view;
    }

    @Override
    public void bindView() {
        // The two requests run independently and may answer in either order; each fills its own
        // lists.
        query();
        moreHn();
    }

    /**
     * Fetches page pageNo of shops for the current city and merges it into list.
     */
    private void moreHn() {
        getMoreMatchmakerRequest.setUserToken(BaseInfo.getUserToken());
        // Codes are sent only when both are known; otherwise the request keeps whatever codes it
        // held from its last use.
        if (cityCode != null && provinceCode != null) {
            getMoreMatchmakerRequest.setCityCode(cityCode);
            getMoreMatchmakerRequest.setProvinceCode(provinceCode);
        }
        // Page number and page size travel as strings.
        getMoreMatchmakerRequest.setPageNo("" + pageNo);
        getMoreMatchmakerRequest.setRowsPerPage("" + rowPerPage);
        mHttpProxy.post(getMoreMatchmakerRequest, new HttpProxy.OnResponse<GetMorematchmakerResponse>() {
            @Override
            public void onResponse(GetMorematchmakerResponse result) {
                if (result.isResultOk()) {
                    if (result.getMatchmakerShopMapList() != null && result.getMatchmakerShopMapList().size() > 0) {
                        hnUser.setVisibility(View.VISIBLE);
                        index++;
                        //如果要第一页的数据，先把原集合清了就行了，翻页再添加
                        if ("1".equals(getMoreMatchmakerRequest.getPageNo())) {
                            list.clear();
                        }
                        list.addAll(result.getMatchmakerShopMapList());
                        // A full page shows the load-more footer, since more rows may follow.
                        if (result.getMatchmakerShopMapList().size() >= rowPerPage) {
                            loadview.setVisibility(View.VISIBLE);
                        }

                    }
                    if (result.getMatchmakerShopMapList() != null && result.getMatchmakerShopMapList().size() >= rowPerPage) {
                        //搜索信息足够，可以添加footView以及后台再来请求数据的机制,不足的话不用工作
                        disableLoadMore = false;
                    } else {
                        disableLoadMore = true;
                    }
                    // Runs after every accepted response, including one with no rows.
                    hnShouYeRecycleeviewAdapter.notifyDataSetChanged();

                } else {
                    if (pageNo == 1) {
                        if (result.getMatchmakerShopMapList() == null || result.getMatchmakerShopMapList().size()>0) {
                            hnUser.setVisibility(View.GONE);
                            //数据清空刷新
                            list.clear();
                        }
                    }
                    // The refused page is asked for again on the next load-more.
                    if (pageNo != 1) {
                        pageNo--;
                    }
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {

            }
        });
    }


    /**
     * Fetches the index data for the current city: ads, recommendation, packages, love steps and
     * discount cards.
     */
    private void query() {
        matchmakerIndexRequest.setUserToken(BaseInfo.getUserToken());
        if (cityCode != null && provinceCode != null) {
            matchmakerIndexRequest.setCityCode(cityCode);
            matchmakerIndexRequest.setProvinceCode(provinceCode);
        }
        mHttpProxy.post(matchmakerIndexRequest, new HttpProxy.OnResponse<MatchmakerIndexResponse>() {
            @Override
            public void onResponse(MatchmakerIndexResponse result) {
                // Ads are updated before the shop check, so they change even when the city has no
                // shops.
                if (result.isResultOk()) {
                    setDynamicAd(result);
                    // At least one shop shows the content; none swaps the refresh layout for the
                    // no-matchmaker layout.
                    if (result.getMatchmakerShopMapList() != null && result.getMatchmakerShopMapList().size() >= 1) {
                        mNoHnLL.setVisibility(View.GONE);
                        hnSwipeRefreshLayout.setVisibility(View.VISIBLE);
                        // These lists are emptied before refilling, so repeated queries do not
                        // duplicate items. hnPackageItems is cleared only inside its own branch
                        // below, so a response without packages leaves the earlier ones shown.
                        data.clear();
                        loveSteplist.clear();
                        matchmakerlist.clear();
                        hnEnjoyDiscount.setVisibility(View.GONE);
                        if (result.getRecommendMatchmakerMapList() != null && result.getRecommendMatchmakerMapList().size() > 0) {
                            gridViewRecom.setVisibility(View.VISIBLE);
                            // Only the first recommended entry is shown.
                            data.add(result.getRecommendMatchmakerMapList().get(0));
                            hnRecGridViewAdapter.notifyDataSetChanged();
                        } else {
                            gridViewRecom.setVisibility(View.GONE);
                        }
                        if (result.getMatchmakerPackageList() != null && result.getMatchmakerPackageList().size() > 0) {
                            hnPackageItems.clear();
                            // At most three packages are kept; a list of five is cut to subList(0,
                            // 3), its first three.
                            if (result.getMatchmakerPackageList().size() > 3) {
                                hnPackageItems.addAll(result.getMatchmakerPackageList().subList(0, 3));
                            } else {
                                hnPackageItems.addAll(result.getMatchmakerPackageList());
                            }
                            hnPackageAdapter.notifyDataSetChanged();
                        }

                        if (result.getLoveStepMapList() != null && result.getLoveStepMapList().size() > 0) {

                            loveSteplist.addAll(result.getLoveStepMapList());
                            hnFirstPageScrollAdvAdapter.notifyDataSetChanged();
                        }
                        // The discount header was hidden above and comes back only when discount
                        // packages arrive.
                        if (result.getMatchmakerPackageMapList() != null && result.getMatchmakerPackageMapList().size() > 0) {
                            hnEnjoyDiscount.setVisibility(View.VISIBLE);
                            matchmakerlist.addAll(result.getMatchmakerPackageMapList());
                        }
                        if (matchmakerlist.size() > 0) {
                            CommonUtils.displayImage(WebAddressAdapter.toPicUrl(matchmakerlist.get(0).getPackageCover()), diacountOneIcon, R.drawable.h_pic2);
                            discountOneTitle.setText(matchmakerlist.get(0).getPackageName());
                            // Both prices are rounded to two decimals, half up, so 12.345 shows as
                            // 12.35 and 88.5 as 88.50.
                            BigDecimal bd = new BigDecimal(matchmakerlist.get(0).getPackagePrice());
                            bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
                            BigDecimal preparebd = new BigDecimal(matchmakerlist.get(0).getPreparePrice());
                            preparebd = preparebd.setScale(2, BigDecimal.ROUND_HALF_UP);
                            orignalPriceOne.setText(bd + "");
                            nowPriceOne.setText(preparebd + "");
                            // compareTo returns -1 only when the prepare price is lower, so 99.00
                            // against 128.00 shows the struck-through 128.00; an equal or higher
                            // prepare price hides the original.
                            if (preparebd.compareTo(bd) == -1) {
                                orignalPriceOne.setVisibility(View.VISIBLE);
                            } else {
                                orignalPriceOne.setVisibility(View.GONE);
                            }
                            CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(matchmakerlist.get(0).getPortraitUrl()), hnIconOne, R.drawable.h_pic2);
                            hnNameOne.setText(matchmakerlist.get(0).getRealName());
                            packageOne.setVisibility(View.VISIBLE);
                        } else {
                            // Without a first discount package both the card and discountView are
                            // hidden.
                            packageOne.setVisibility(View.GONE);
                            discountView.setVisibility(View.GONE);
                        }
                        // The second card repeats the first card's steps for index 1.
                        if (matchmakerlist.size() > 1) {

                            CommonUtils.displayImage(WebAddressAdapter.toPicUrl(matchmakerlist.get(1).getPackageCover()), diacountTwoIcon, R.drawable.h_pic2);
                            discountTwoTitle.setText(matchmakerlist.get(1).getPackageName());
                            BigDecimal bd = new BigDecimal(matchmakerlist.get(1).getPackagePrice());
                            bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
                            BigDecimal preparebd = new BigDecimal(matchmakerlist.get(1).getPreparePrice());
                            preparebd = preparebd.setScale(2, BigDecimal.ROUND_HALF_UP);
                            orignalPriceTwo.setText(bd + "");
                            nowPriceTwo.setText(preparebd + "");
                            if (preparebd.compareTo(bd) == -1) {
                                orignalPriceTwo.setVisibility(View.VISIBLE);
                            } else {
                                orignalPriceTwo.setVisibility(View.GONE);
                            }
                            CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(matchmakerlist.get(1).getPortraitUrl()), hnIconTwo, R.drawable.h_pic2);
                            hnNameTwo.setText(matchmakerlist.get(1).getRealName());
                            packageTwo.setVisibility(View.VISIBLE);
                        } else {
                            packageTwo.setVisibility(View.GONE);
                        }
                    } else {
                        // With no shops the empty-state layout replaces the refresh layout.
                        mNoHnLL.setVisibility(View.VISIBLE);
                        hnSwipeRefreshLayout.setVisibility(View.GONE);
                    }
                } else {
                    // The toast shows the entry at index 1 of the response's message list.
                    CustomToast.showToast(getActivity(), result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                // A network failure shows the generic network toast.
                CustomToast.showNetworkExceptionToast(getActivity(), "");
            }
        });


    }

    @Override
    public void initVar() {

    }

    /**
     * Starts the carousel when the index response carries marquee ads, otherwise hides the ad
     * area.
     */
    private void setDynamicAd(MatchmakerIndexResponse result) {
        //有广告数据时开启轮播，否则隐藏广告区域
        if (result.getMarqueeAdvertiseList() != null && result.getMarqueeAdvertiseList().size() > 0) {
            // The ad list goes straight to the carousel, and the container is made focusable and
            // visible.
            adNoSearchView.startAd(result.getMarqueeAdvertiseList());
            adNoSearchView.setViewVisible();
            add.setFocusable(true);
            add.setFocusableInTouchMode(true);
            add.setVisibility(View.VISIBLE);

        } else {
            // Both the container and the ad view are hidden.
            add.setVisibility(View.GONE);
            adNoSearchView.setViewInVisible();
        }
    }

    /**
     * 当UI刷新时回调该方法，一般在该方法中启动后台数据加载功能
     */

    @Override

    public void onRefresh() {
        // Resetting to page 1 first makes moreHn replace the list rather than append to it.
        pageNo = 1;
        query();
        moreHn();
        // The spinner stops right after the requests are sent, not when their responses arrive.
        if (hnSwipeRefreshLayout.isRefreshing()) {
            hnSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Opens the city picker with the current names; request code 0 routes the answer to
     * onActivityResult.
     */
    public void locationJump() {
        Intent intent = new Intent(getActivity(), HnChooseCityActivity.class);
        intent.putExtra("nowcity", cityname);
        intent.putExtra("nowprovince", provincename);
        startActivityForResult(intent, 0);
    }

    @Override
    public void onClick(View v) {
        // Each click passes through onScanIntent before it is dispatched.
        onScanIntent();
        switch (v.getId()) {
            case R.id.hn_dialog_close: {
                mAddDialog.dismiss();
                break;
            }
            // All three location views open the city picker with request code 0, the same as
            // locationJump.
            case R.id.hn_choose_city:
            case R.id.hn_home_nj:
            case R.id.down: {
                Intent intent = new Intent(getActivity(), HnChooseCityActivity.class);
                intent.putExtra("nowcity", cityname);
                intent.putExtra("nowprovince", provincename);
                startActivityForResult(intent, 0);
                break;
            }

            // Builds the first card's detail URL from matchmakerlist index 0 plus the user's
            // matchmaker flag and id; any exception is logged and the tap opens nothing.
            case R.id.package_one: {
                Intent intent = new Intent(getActivity(), HnWebContentActivity.class);
                try {
                    byte[] b = BaseInfo.getUserToken().getBytes();
                    byte[] encryptToken = RSAEncrypt.encrypt(b);

                    ByteFormatUtil.bytesToHexString(encryptToken);
                    // A missing relation id is filled from the matchmaker package id, and the
                    // change stays on the list item.
                    if (matchmakerlist.get(0).getMatchmakerPackageRelationId() == null) {
                        matchmakerlist.get(0).setMatchmakerPackageRelationId(matchmakerlist.get(0).getMatchmakerPackageId());
                    }
                    intent.putExtra("URL", WebUrl.WEB_ROOT_ADDRESS + "/html/matchmaker/newMealDetaill.html?shopId=" +
                            matchmakerlist.get(0).getShopId() + "&packageId=" + matchmakerlist.get(0).getPackageId() +
                            "&ismatchmaker=" + BaseInfo.getInstance().getmUserInfo().getIsMatchmaker() +
                            "&userId=" + matchmakerlist.get(0).getMatchmakerId() + "&collectUsedId=" + BaseInfo.getInstance().getmUserInfo().getUserId());
                    // Marks the web page as opened from an order entry.
                    intent.putExtra("is_order", true);
                    startActivity(intent);
                } catch (Exception e) {
                    Log.e("HnShouYeFragment", "Failed to open package detail", e);
                }
                break;
            }
            // Same as the first card, using matchmakerlist index 1.
            case R.id.package_two: {
                Intent intent = new Intent(getActivity(), HnWebContentActivity.class);
                try {
                    byte[] b = BaseInfo.getUserToken().getBytes();
                    byte[] encryptToken = RSAEncrypt.encrypt(b);

                    ByteFormatUtil.bytesToHexString(encryptToken);
                    if (matchmakerlist.get(1).getMatchmakerPackageRelationId() == null) {
                        matchmakerlist.get(1).setMatchmakerPackageRelationId(matchmakerlist.get(1).getMatchmakerPackageId());
                    }
                    intent.putExtra("URL", WebUrl.WEB_ROOT_ADDRESS + "/html/matchmaker/newMealDetaill.html?shopId=" +
                            matchmakerlist.get(1).getShopId() + "&packageId=" + matchmakerlist.get(1).getPackageId() +
                            "&ismatchmaker=" + BaseInfo.getInstance().getmUserInfo().getIsMatchmaker() +
                            "&userId=" + matchmakerlist.get(1).getMatchmakerId() + "&collectUsedId=" + BaseInfo.getInstance().getmUserInfo().getUserId());

                    intent.putExtra("is_order", true);
                    startActivity(intent);
                } catch (Exception e) {
                    Log.e("HnShouYeFragment", "Failed to open package detail", e);
                }
                break;
            }
        }
    }

    // 回调方法，从第二个页面回来的时候会执行这个方法
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class gets the result first.
        super.onActivityResult(requestCode, resultCode, data);
        // 根据上面发送过去的请求吗来区别
        switch (requestCode) {
            // A null intent leaves the codes and lists as they were.
            case 0:
                if (data != null) {
                    // Missing extras become null here; moreHn and query then skip setting codes,
                    // so their requests keep the previous city's codes.
                    cityCode = data.getStringExtra("cityCode");
                    provinceCode = data.getStringExtra("provinceCode");
                    provincename = data.getStringExtra("provincename");
                    cityname = data.getStringExtra("cityname");
                    query();
                    // The list is emptied and the page reset so the new city's first page starts
                    // fresh.
                    list.clear();
                    pageNo = 1;
                    moreHn();
                    // An empty cityCode means a whole province was picked, so the listener shows
                    // the province name; otherwise it shows the city name.
                    if (TextUtils.isEmpty(cityCode)) {
                        if (locationListener != null) {
                            locationListener.change(provincename);
                        }
                    } else {
                        if (locationListener != null) {
                            locationListener.change(cityname);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Posts a click record until one response arrives, then stores isClicked=true in the
     * action_hn_click preferences. A failed post leaves the flag false, so the next tap tries
     * again.
     */
    private void onScanIntent() {
        final SharedPreferences sharedPreferences = getActivity().getSharedPreferences("action_hn_click", getActivity().MODE_PRIVATE);
        boolean isClicked = sharedPreferences.getBoolean("isClicked", false);
        if (!isClicked) {
            saveMatchmakerClickRecordRequest.setUserToken(BaseInfo.getUserToken());
            mHttpProxy.post(saveMatchmakerClickRecordRequest, new HttpProxy.OnResponse<RequestReponse>() {
                @Override
                public void onResponse(RequestReponse result) {
                    // Any response, accepted or refused, sets the flag.
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("isClicked", true);
                    // commit writes synchronously before returning.
                    editor.commit();
                }

                @Override
                public void onErrorResponse(HttpResponse errorMsg) {

                }
            });
        }
    }

    /**
     * Must be called before initView, since initView reports the located or fallback city name
     * only when a listener is already set.
     */
    public void setHnLocationListener(ChangeHnLocationTxtListener locationListener) {
        this.locationListener = locationListener;
    }

    /**
     * 更改地址显示的txt
     */
    public interface ChangeHnLocationTxtListener {
        /**
         * Receives the display name to show, a city name or a province name.
         */
        void change(String city);
    }

    @Override
    public void onDestroy() {
        // Pending requests are cancelled before the fragment is destroyed.
        if (mHttpProxy != null) {
            mHttpProxy.cancelAll();
        }
        super.onDestroy();
    }
}
