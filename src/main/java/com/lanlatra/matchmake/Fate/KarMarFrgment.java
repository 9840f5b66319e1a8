/*
 * Shows a scrolling list of suggested users with an ad header, a search bar that fades in as the
 * list scrolls, a filter screen and a QR scanner. On creation the list is first filled from a JSON
 * cache file, and then a GetKarParRequest replaces it. Later pages come from a separate paged
 * request. The single arrays list is shared by the adapter, both response listeners and
 * onActivityResult, so each change to it is followed by notifyDataSetChanged. The list is written
 * back to the cache in onStop. The scroll listener drives the alpha of the navigation bar and the
 * colour of the search bar and status bar from the header's on-screen position.
 */
package com.lanlatra.matchmake.Fate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chatuidemo.utils.ThemeUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.umeng.analytics.MobclickAgent;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.common.BaseFragment;
import com.lanlatra.matchmake.common.Constant;
import com.lanlatra.matchmake.common.IScrollAble;
import com.lanlatra.matchmake.model.GetAllUserListRequest;
import com.lanlatra.matchmake.common.bean.KarPar.GetKarParRequest;
import com.lanlatra.matchmake.common.bean.KarPar.GetKarParResponse;
import com.lanlatra.matchmake.model.SearchUserRequest;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.map.BLocationUtil;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.utils.PermissionCheckUtils;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.dynamic.AdWebContentActivity;
import com.lanlatra.matchmake.dynamic.AdandSearchView;
import com.lanlatra.matchmake.hn.consumer.HnStoreQualificationsByCActivity;
import com.lanlatra.matchmake.message.search.SearchActivity;
import com.lanlatra.matchmake.usercenter.user.UserInfoActivity;
import com.zxing.activity.CaptureActivity;
import com.renneza.io.JsonCacheHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class KarMarFrgment extends BaseFragment implements IScrollAble, View.OnClickListener {

    private TextView karmar_filter;
    private TextView karmar_title;

    /**
     * Name of the JSON cache entry that onStop writes and initView reads back, so the list has
     * content before the first network reply.
     */
    private static final String KARMAR_CACHE_FILE_NAME = "karmar_list_160725";
    /**
     * Request code handed to the camera permission check when the scan icon is tapped on API 23
     * and above.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 11;

    private UltimateRecyclerView karmarlistview;
    AdandSearchView adandSearchView;
    GetAllUserListRequest getAllUserListRequest;
    GetKarParRequest getKarParRequest;
    KarMarAdapter karMarAdapter;
    HttpProxy httpProxy;
    /**
     * Rows backing the adapter; the adapter is built with this same list object, so listeners
     * mutate it in place rather than replacing it.
     */
    ArrayList<UserInfoFate> arrays = new ArrayList<UserInfoFate>();
    /**
     * Filter parameters taken from the last successful refresh or returned by the filter screen,
     * and passed back into that screen when it opens.
     */
    public SearchUserRequest searchUserRequest;
    private String is_change_theme;
    private RelativeLayout searchRl;

    private RelativeLayout searchNavigationRl;
    /**
     * Set only by a downward scroll and cleared by resertScrollable; it gates the firstVisibleItem
     * rule in the scroll listener and the switch back to white status bar text.
     */
    private boolean mIsScrolled = false;
    /**
     * Scroll distance over which the navigation bar goes from transparent to opaque, computed once
     * layout is done; zero means not yet measured.
     */
    private int mSearchScrollMaxValue;
    private ImageView mScanIV;

    /**
     * Remembers whether the status bar text was last switched to the light style, so
     * switchStateBarsColor can restore it.
     */
    private boolean mIsLight = false;
    private TextView search_input_txt;

    private LinearLayoutManager mLinearLayoutManager;
    // 扫码识别的回调值
    private static final int REQUEST_CODE_SCAN_QR = 289;
    private String result;
    private android.app.AlertDialog mCopyDialog;

    /**
     * Becomes true only when the themed navigation background loads; the scroll listener then
     * keeps the search text and icons white instead of turning them black.
     */
    private boolean mIsLoaderThemeBgSuccess = false;


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CommonUtils.setWhiteStatusBarTxt(getActivity());

        SharedPreferences sp = getActivity().getSharedPreferences("Login20160507",
                Context.MODE_PRIVATE);
        // A stored value of "1" selects the themed backgrounds and white title text below; any
        // other value, including the empty default, keeps the plain look.
        is_change_theme = sp.getString(Constant.Login.IS_CHANGE_THEME, "");

        View v = inflater.inflate(R.layout.karmar_layout, container, false);
        karmar_filter = (TextView) v.findViewById(R.id.karmar_filter);
        karmar_title = (TextView) v.findViewById(R.id.karmar_title);
        mScanIV = (ImageView) v.findViewById(R.id.kl_iv_scan);
        searchRl = (RelativeLayout) v.findViewById(R.id.search_rl);
        search_input_txt = (TextView) v.findViewById(R.id.search_input_txt);
        search_input_txt.setOnClickListener(this);
        searchNavigationRl = (RelativeLayout) v.findViewById(R.id.search_navigation_rl);

        CommonUtils.changeViewHeight(getActivity(), searchNavigationRl);
        CommonUtils.changeToolViewHeight(getActivity(), searchRl);

        // The navigation background starts fully transparent in both branches so it can be faded
        // in by the scroll listener; in the themed branch this waits until the image has loaded
        // and replaced the background.
        if ("1".equals(is_change_theme)) {
            ThemeUtil.getInstance().loadCommonThemeBg(searchNavigationRl, "selected301.png",
                    new CommonUtils.LoaderImageBmpListener() {
                        @Override
                        public void loadSuccess(Bitmap bmp) {
                            mIsLoaderThemeBgSuccess = true;
                            searchNavigationRl.getBackground().mutate().setAlpha(0);
                        }
                    });
        } else
            searchNavigationRl.getBackground().mutate().setAlpha(0);

        karmar_title.setText("缘分");
        httpProxy = new HttpProxy(getActivity());

        // The header view is created once and kept if initView runs again, so the ad view and its
        // state survive view re-creation.
        if (adandSearchView == null) {
            adandSearchView = new AdandSearchView(getActivity(), new Handler(), false);
            adandSearchView.setViewInVisible();
        }

        // Posted so that heights are measured after layout. The fade distance is the ad height
        // minus the navigation bar height, and also minus the status bar height when the status
        // bar is hidden. For example, ad 500, bar 120, status 60 gives 320 when hidden and 380
        // otherwise.
        searchRl.post(new Runnable() {
            @Override
            public void run() {
                if (CommonUtils.isStatusBarHide()) {
                    if (adandSearchView != null) {
                        adandSearchView.initMask("KIMMA", searchRl.getHeight()
                                + CommonUtils.getStatusBarHeight(getActivity()));
                        adandSearchView
                                .changeViewPagerSizeNew((int) (CommonUtils
                                        .getScreenWidth(getActivity()) * 0.48));

                        // The ad pager height is set to 48 percent of the screen width just above,
                        // so mAdHeight is read after that resize.
                        mSearchScrollMaxValue = adandSearchView.mAdHeight
                                - (searchNavigationRl.getHeight() + CommonUtils
                                .getStatusBarHeight(getActivity()));
                    }
                } else {
                    if (adandSearchView != null) {
                        adandSearchView
                                .changeViewPagerSizeNew((int) (CommonUtils
                                        .getScreenWidth(getActivity()) * 0.48));

                        mSearchScrollMaxValue = adandSearchView.mAdHeight
                                - searchNavigationRl.getHeight();
                    }
                }
            }
        });

        if ("1".equals(is_change_theme)) {
            v.findViewById(R.id.kamar_line).setBackgroundResource(R.mipmap.daohang);
            v.findViewById(R.id.kl_view).setVisibility(View.GONE);
            ((TextView) v.findViewById(R.id.karmar_title)).setTextColor(getResources().getColor(
                    R.color.bg_color_white));
            ((TextView) v.findViewById(R.id.karmar_filter)).setTextColor(getResources().getColor(
                    R.color.bg_color_white));
        }

        // Cached rows are added before the adapter is created, so they show immediately; a parse
        // failure is only logged and leaves the list empty.
        String karmarCache = JsonCacheHelper.getInstance(ZYApp.getInstance()).getContent(
                KARMAR_CACHE_FILE_NAME);
        if (!TextUtils.isEmpty(karmarCache)) {

            try {
                Gson gson = new Gson();
                Type type = new TypeToken<ArrayList<UserInfoFate>>() {
                }.getType();
                ArrayList<UserInfoFate> karmarArrayList = gson.fromJson(karmarCache, type);
                // A null or empty parse result adds nothing, so an empty cache never clears the
                // list.
                if (karmarArrayList != null && !karmarArrayList.isEmpty()) {
                    arrays.addAll(karmarArrayList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        View listView = v.findViewById(R.id.karmar_list);
        if ("1".equals(is_change_theme)) {
            ThemeUtil.getInstance().loadCommonThemeBg(listView, "selected401.png");
        } else {
            listView.setBackgroundResource(R.color.bg_color);
        }

        if (listView instanceof UltimateRecyclerView) {
            karmarlistview = (UltimateRecyclerView) listView;

            Context context = v.getContext();
            mLinearLayoutManager = new LinearLayoutManager(context);
            karmarlistview.setLayoutManager(mLinearLayoutManager);
            karMarAdapter = new KarMarAdapter(context, arrays, httpProxy);

            // The load-more footer is stretched to the full display width, so it spans the row
            // instead of taking its own measured width.
            View loadview = inflater.inflate(R.layout.loadmore, null);
            LinearLayout linearLayout = (LinearLayout) loadview.findViewById(R.id.line_load);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) linearLayout
                    .getLayoutParams();
            lp.width = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay().getWidth();
            linearLayout.setLayoutParams(lp);
            karMarAdapter.setCustomLoadMoreView(loadview);
            karMarAdapter.setKarMarAdapterClickListenser(new KarMarAdapter.KarMarAdapterClickListenser() {
                @Override
                public void clickPerson(int position) {
                    Intent intent = new Intent(KarMarFrgment.this.getActivity(),
                            UserInfoActivity.class);
                    if (arrays.get(position).getParentsUserMapList() != null
                            && arrays.get(position).getParentsUserMapList().size() > 0) {
                        intent.putExtra("toUserId", arrays.get(position).getParentsUserMapList()
                                .get(0).getUserId());
                    } else {
                        intent.putExtra("toUserId", arrays.get(position).getUserId());
                    }
                    intent.putExtra("KARMAR_POSITION", position);
                    startActivityForResult(intent, 1);
                }
            });
            karmarlistview.setAdapter(karMarAdapter);
            karmarlistview.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
                @Override
                public void loadMore(int itemsCount, int maxLastVisiblePosition) {

                    if (getAllUserListRequest == null) {
                        getAllUserListRequest = new GetAllUserListRequest();
                        getAllUserListRequest.setUserToken(BaseInfo.getUserToken());
                        getAllUserListRequest.setPageNum(1);
                        getAllUserListRequest.setPageSize(20);
                    }
                    getAllUserListRequest.setPageNum(getAllUserListRequest.getPageNum() + 1);
                    httpProxy.post(getAllUserListRequest, Loadlistenser);
                }
            });
            karmarlistview.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Pull-to-refresh resends the initial request and reuses the same listener, so
                    // the list is replaced rather than appended.
                    httpProxy.post(getKarParRequest, responselistenser);
                }
            });
            // The ad and search view becomes the list header, and the scroll listener measures its
            // position to drive the fade.
            karmarlistview.setNormalHeader(adandSearchView.getView());

        }
        karmarlistview.enableDefaultSwipeRefresh(true);

        karmarlistview.setOnScrollListener(scrollListener);

        // The initial request carries the current latitude, longitude and user token; the same
        // object is reused by every pull-to-refresh, so the location is the one read here.
        getKarParRequest = new GetKarParRequest();
        getKarParRequest.setLatitude(BLocationUtil.getInstance(getActivity()).getLocation().getLat());
        getKarParRequest.setLongitude(BLocationUtil.getInstance(getActivity()).getLocation().getLng());
        getKarParRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        httpProxy.post(getKarParRequest, responselistenser);
        karmar_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.analytics(getActivity(),"FateMoreBTN");
                Intent intent = new Intent(getActivity(), FilterKarMarActivity.class);
                intent.putExtra(FilterKarMarActivity.SEARCH_REQUEST, searchUserRequest);
                startActivityForResult(intent, 0);
            }
        });
        CommonUtils.analytics(getActivity(),"NearByBTN");
        mScanIV.setOnClickListener(this);
        return v;
    }

    @Override
    public void initVar() {
    }

    @Override
    public void bindView() {
    }


    /**
     * Handles paged results by appending to arrays. Load-more stays on only when a full multiple
     * of 20 rows arrives: 20 or 40 keeps it enabled, while 0, 13 or a null list disables it. A
     * failed result also disables it. A network error re-enables it so the user can try again.
     */
    private HttpProxy.OnResponse<GetKarParResponse> Loadlistenser = new HttpProxy.OnResponse<GetKarParResponse>() {
        @Override
        public void onResponse(GetKarParResponse result) {

            GetKarParResponse response = result;
            if (response.isResultOk()) {
                if (response.getUserInfos() != null) {
                    arrays.addAll(response.getUserInfos());
                }
                if (response.getUserInfos() == null || response.getUserInfos().size() == 0
                        || response.getUserInfos().size() % 20 != 0) {
                    karmarlistview.disableLoadmore();
                } else {
                    karmarlistview.enableLoadmore();
                }
                karMarAdapter.notifyDataSetChanged();
            } else {
                karmarlistview.disableLoadmore();
            }
        }

        @Override
        public void onErrorResponse(HttpResponse errorMsg) {
            karmarlistview.enableLoadmore();

            karMarAdapter.notifyDataSetChanged();
            CustomToast.showToast(getActivity(), "网络异常，请稍后重试");
        }
    };

    private HttpProxy.OnResponse<GetKarParResponse> responselistenser = new HttpProxy.OnResponse<GetKarParResponse>() {
        // Handles the first load and every refresh. It stops the spinner, re-enables load-more and
        // resets paging to page 1 before checking the result. On success it updates the ad header,
        // keeps the returned search parameters and replaces arrays with the new rows. On failure
        // it shows the server message and leaves the old rows in place.
        @Override
        public void onResponse(GetKarParResponse result) {
            karmarlistview.setRefreshing(false);
            karmarlistview.enableLoadmore();

            if (getAllUserListRequest != null) {
                getAllUserListRequest.setPageNum(1);
            }

            GetKarParResponse response = result;
            if (response.isResultOk()) {

                setKarMarAd(response);

                searchUserRequest = response.getSearchParam();
                // The list is cleared only inside the success branch, so a failed refresh keeps
                // the cached or earlier rows.
                arrays.clear();
                if (response.getUserInfos() != null) {
                    arrays.addAll(response.getUserInfos());
                }
            } else {
                CustomToast.showToast(getActivity(), response.getMessageToPrompt());
            }
            karMarAdapter.notifyDataSetChanged();
        }

        @Override
        public void onErrorResponse(HttpResponse errorMsg) {
            karmarlistview.setRefreshing(false);
            // On a network error the default banner is shown instead of ads, and the rows are left
            // unchanged.
            adandSearchView.setVisableDefaultBunner();
            CustomToast.showToast(getActivity(), "网络异常，请稍后重试");
        }
    };

    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (dy > 0)
                mIsScrolled = true;

            int firstVisibleItem = 0;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
            }
            int[] location = new int[2];
            adandSearchView.dynamic_ad_fl.getLocationOnScreen(location);
            int y = location[1];
            // When the status bar is visible, its height is removed so that y is zero with the
            // header resting at the top.
            if (!CommonUtils.isStatusBarHide()) {
                y = y - CommonUtils.getStatusBarHeight(getActivity());
            }

            // An unmeasured fade distance keeps the bar transparent and keeps the later branches
            // from dividing by zero.
            if (mSearchScrollMaxValue == 0) {
                searchNavigationRl.getBackground().mutate().setAlpha(0);
            } else if ((mSearchScrollMaxValue > 0 && Math.abs(y) >= mSearchScrollMaxValue)
                    || (firstVisibleItem > 0 && mIsScrolled)) {
                mIsLight = true;
                CommonUtils.setLightStatusBarTxt(getActivity());

                if (mIsLoaderThemeBgSuccess) {
                    search_input_txt.setTextColor(Color.WHITE);
                    karmar_filter.setTextColor(Color.WHITE);
                    mScanIV.clearColorFilter();
                } else {
                    search_input_txt.setTextColor(Color.BLACK);
                    karmar_filter.setTextColor(Color.BLACK);
                    mScanIV.setColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY);
                }

                Drawable drawable = getResources().getDrawable(R.mipmap.n8_search);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                search_input_txt.setCompoundDrawables(drawable, null, null, null);
                search_input_txt.setCompoundDrawablePadding((int) CommonUtils.dip2px(getActivity(),
                        5));

                searchNavigationRl.getBackground().mutate().setAlpha(255);
                searchRl.setAlpha(1f);
            } else if (mSearchScrollMaxValue > 0 && Math.abs(y) >= mSearchScrollMaxValue / 2) {
                mIsLight = true;
                CommonUtils.setLightStatusBarTxt(getActivity());

                if (mIsLoaderThemeBgSuccess) {
                    search_input_txt.setTextColor(Color.WHITE);
                    karmar_filter.setTextColor(Color.WHITE);
                    mScanIV.clearColorFilter();
                } else {
                    search_input_txt.setTextColor(Color.BLACK);
                    karmar_filter.setTextColor(Color.BLACK);
                    mScanIV.setColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY);
                }


                Drawable drawable = getResources().getDrawable(R.mipmap.n8_search);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                search_input_txt.setCompoundDrawables(drawable, null, null, null);
                search_input_txt.setCompoundDrawablePadding((int) CommonUtils.dip2px(getActivity(),
                        5));

                searchNavigationRl.getBackground().mutate().setAlpha((int) (255f * Math.abs(y)
                        / mSearchScrollMaxValue));
                searchRl.setAlpha(Math.abs(y) / (float) mSearchScrollMaxValue);
            } else {
                searchNavigationRl.getBackground().mutate().setAlpha((int) (255f * Math.abs(y)
                        / mSearchScrollMaxValue));

                if (mIsScrolled)
                    CommonUtils.setWhiteStatusBarTxt(getActivity());

                mIsLight = false;

                search_input_txt.setTextColor(Color.WHITE);

                Drawable drawable = getResources().getDrawable(R.mipmap.n8_search2);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                search_input_txt.setCompoundDrawables(drawable, null, null, null);
                search_input_txt.setCompoundDrawablePadding((int) CommonUtils.dip2px(getActivity(),
                        5));

                karmar_filter.setTextColor(Color.WHITE);
                mScanIV.clearColorFilter();

                searchRl.setAlpha(1 - Math.abs(y) / (float) mSearchScrollMaxValue);
            }
        }
    };

    /**
     * Rotating ads are started only when the response has at least one; a null or empty list falls
     * back to the default banner.
     */
    private void setKarMarAd(GetKarParResponse response) {
        if (response.getMarqueeAdvertiseList() != null && response.getMarqueeAdvertiseList().size() > 0) {
            adandSearchView.startAd(response.getMarqueeAdvertiseList());
            adandSearchView.setViewVisible();
        } else {
            adandSearchView.setVisableDefaultBunner();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null)
            return;
        switch (requestCode) {
            case 0: {
                // The filter screen's choice is only stored here; it is sent back to that screen
                // the next time it opens.
                searchUserRequest = (SearchUserRequest) data
                        .getSerializableExtra(FilterKarMarActivity.SEARCH_REQUEST);
                break;
            }
            case 1: {
                // -1 means the profile screen returned no position; otherwise the follow state
                // goes onto the same object the click opened, either the first parent entry or the
                // row itself.
                int position = data.getIntExtra("KARMAR_POSITION", -1);
                if (position != -1) {

                    if (arrays.get(position).getParentsUserMapList() != null
                            && arrays.get(position).getParentsUserMapList()
                            .size() > 0) {

                        arrays.get(position).getParentsUserMapList().get(0).setFocus(data.getBooleanExtra("isFocus", false));
                    } else {
                        arrays.get(position).setFocus(data.getBooleanExtra("isFocus", false));
                    }
                    karMarAdapter.notifyDataSetChanged();
                }
                break;
            }
            case REQUEST_CODE_SCAN_QR:
                if (resultCode == Activity.RESULT_OK) {
                    if (null != data.getExtras()) {
                        result = data.getExtras().getString("result");
                        // Scanned text is matched against the prefixes in order. Anything after a
                        // known user prefix is a user id to open. Anything after a shop prefix is
                        // a shop id. The active-profile prefix gets the current user id appended
                        // and opens in the in-app web page. Any other http link goes to the system
                        // viewer, and all other text goes to a copy dialog. An empty id after a
                        // known prefix does nothing.
                        if (result
                                .startsWith("http://a.app.qq.com/o/simple.jsp?pkgname=com.lanlatra.matchmake&zhangyuanUserId=")) {
                            int len = "http://a.app.qq.com/o/simple.jsp?pkgname=com.lanlatra.matchmake&zhangyuanUserId=".length();
                            String targetUserId = result.substring(len);
                            if (!TextUtils.isEmpty(targetUserId)) {
                                Intent intent = new Intent(getActivity(),
                                        UserInfoActivity.class);
                                intent.putExtra("toUserId", targetUserId);
                                startActivity(intent);
                            }
                        } else if (result
                                .startsWith("http://a.app.qq.com/o/simple.jsp?pkgname=com.lanlatra.matchmake&shopID=")) {
                            int len = "http://a.app.qq.com/o/simple.jsp?pkgname=com.lanlatra.matchmake&shopID=".length();
                            String targetUserId = result.substring(len);
                            if (!TextUtils.isEmpty(targetUserId)) {
                                Intent intent = new Intent(getActivity(),
                                        HnStoreQualificationsByCActivity.class);
                                intent.putExtra("intent_data_shop_id",
                                        targetUserId);
                                startActivity(intent);
                            }
                        } else if (result.startsWith(Constant.ACTIVE_PROFILE_QR_PREFIX)) {
                            result += "&userId="
                                    + BaseInfo.getInstance().getmUserInfo()
                                    .getUserId();
                            Intent intent = new Intent(getActivity(),
                                    AdWebContentActivity.class);
                            intent.putExtra("URL", result);
                            intent.putExtra("title", "签到");
                            startActivity(intent);
                        } else if (result.startsWith("http://")) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(result);
                            intent.setData(content_url);
                            startActivity(intent);
                        } else {
                            // The dialog is built once and reused. Its message is reset before
                            // each show, and the copy button reads the result field at click time,
                            // so it copies the most recent scan. A scan that arrives while the
                            // dialog is already showing is not displayed.
                            if (mCopyDialog == null) {
                                //弹框复制二维码
                                AlertDialog.Builder builder = new AlertDialog.Builder(
                                        getActivity());
                                builder.setMessage(result)
                                        .setCancelable(true)
                                        .setNegativeButton(R.string.cancel,
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(
                                                            DialogInterface dialog,
                                                            int which) {
                                                        dialog.dismiss();
                                                    }
                                                })
                                        .setNeutralButton(R.string.copy,
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(
                                                            DialogInterface dialog,
                                                            int which) {
                                                        ClipboardManager myClipboard;
                                                        myClipboard = (ClipboardManager) getActivity()
                                                                .getSystemService(
                                                                        Context.CLIPBOARD_SERVICE);
                                                        ClipData myClip;
                                                        String text = result;
                                                        myClip = ClipData.newPlainText("text",
                                                                text);
                                                        myClipboard.setPrimaryClip(myClip);
                                                        CustomToast.showToast(getActivity(),
                                                                "已复制");
                                                    }
                                                });
                                mCopyDialog = builder.create();
                            }
                            if (!mCopyDialog.isShowing()) {
                                mCopyDialog.setMessage(result);
                                mCopyDialog.show();
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("fate");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("fate");
    }

    @Override
    public void onStop() {
        if (arrays != null && !arrays.isEmpty()) {
            Gson gson = new Gson();
            JsonCacheHelper
                    .getInstance(ZYApp.getInstance())
                    .asyncCleanAndSave(KARMAR_CACHE_FILE_NAME, gson.toJson(arrays));
        }
        super.onStop();
    }

    /**
     * A user row that may carry a list of parent users. When that list is non-empty, its first
     * entry is the user that row clicks open and the one whose follow state is updated.
     */
    public class UserInfoFate extends UserInfoItem {

        private ArrayList<UserInfoItem> parentsUserMapList;

        public ArrayList<UserInfoItem> getParentsUserMapList() {
            return parentsUserMapList;
        }

        public void setParentsUserMapList(
                ArrayList<UserInfoItem> parentsUserMapList) {
            this.parentsUserMapList = parentsUserMapList;
        }

    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.search_input_txt:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.kl_iv_scan:
                // Below API 23 there are no runtime permissions, so the scanner opens directly.
                // From 23 it opens only when the permission check returns true.
                if (Build.VERSION.SDK_INT < 23) {
                    intent = new Intent(getActivity(), CaptureActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_SCAN_QR);
                } else {
                    if (PermissionCheckUtils.checkCameraPermission(getActivity(),
                            "", REQUEST_CODE_ASK_PERMISSIONS)) {
                        intent = new Intent(getActivity(), CaptureActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_SCAN_QR);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void scrollTo(int pos) {
        mLinearLayoutManager.scrollToPosition(pos);
    }

    /**
     * Opens the filter screen like the filter button does, but without the analytics event. It
     * guards against being called while the fragment is detached.
     */
    public void onFilterClick() {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), FilterKarMarActivity.class);
            intent.putExtra(FilterKarMarActivity.SEARCH_REQUEST, searchUserRequest);
            startActivityForResult(intent, 0);
        }
    }

    /**
     * Reapplies the status bar text style last chosen by the scroll listener, for when this
     * fragment becomes visible again.
     */
    public void switchStateBarsColor() {
        if (mIsLight) {
            CommonUtils.setLightStatusBarTxt(getActivity());
        } else {
            CommonUtils.setWhiteStatusBarTxt(getActivity());
        }
    }

    /**
     * Clears the scrolled flag, so the status bar stays as it is and the first-item rule does not
     * apply until the next downward scroll.
     */
    public void resertScrollable() {
        mIsScrolled = false;
    }
}
