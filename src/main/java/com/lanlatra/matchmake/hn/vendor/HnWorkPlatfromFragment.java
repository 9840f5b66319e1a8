/*
 * Drives a matchmaker's shop workbench screen: initView inflates the layout, binds views, builds
 * the ad banner and routes most taps to onClick, while bindView and every onResume call query(). A
 * successful shop-info response feeds the banner, stores matchmakerShopMap, shows the name and
 * logo, and runs updataHnStatus. updataHnStatus sets visibility, warning text and replacement
 * click listeners from the user's matchmaker status and the shop's open, audit and deposit fields.
 * Handlers that need the shop info check matchmakerShopMap for null first. The fragment is
 * registered with EventBus from initView until onDestroy, and an HnInfoEvent re-runs
 * updataHnStatus on the main thread.
 */
package com.lanlatra.matchmake.hn.vendor;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.activity.ManageActiveActivity;
import com.lanlatra.matchmake.common.BaseFragment;
import com.lanlatra.matchmake.common.JokeActivity;
import com.lanlatra.matchmake.common.bean.hn.GetMatchmakerAccountInfoRequest;
import com.lanlatra.matchmake.common.bean.hn.GetMatchmakerAccountInfoResponse;
import com.lanlatra.matchmake.common.bean.hn.GetMatchmakerShopInfoRequest;
import com.lanlatra.matchmake.common.bean.hn.GetMatchmakerShopInfoResponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.common.view.RatingBar;
import com.lanlatra.matchmake.dynamic.AdandSearchView;
import com.lanlatra.matchmake.dynamic.MyDynamicActivity;
import com.lanlatra.matchmake.hn.HnOrderActivity;
import com.lanlatra.matchmake.hn.consumer.HnStoreQualificationsActivity;
import com.lanlatra.matchmake.hn.hnmanagement.HnManageFragment;
import com.lanlatra.matchmake.hn.shop.HnManageCustomActivity;
import com.lanlatra.matchmake.hn.shop.HnManageShopPackageActivity;
import com.lanlatra.matchmake.hn.shop.HnShopAssistantActivity;
import com.lanlatra.matchmake.hn.user.HnCashWithdrawActivity;
import com.lanlatra.matchmake.hn.user.adapter.AccountInfoItem;
import com.lanlatra.matchmake.hn.vendor.comment.HnCommentManageActivity;
import com.lanlatra.matchmake.utils.Logs;
import com.renneza.util.UIUtil;
import com.renneza.view.SetItemView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HnWorkPlatfromFragment extends BaseFragment implements View.OnClickListener {

    private static String TAG = HnWorkPlatfromFragment.class.getSimpleName();

    private HttpProxy mHttpProxy;
    private static final int RESULT_OK = -1;
    /**
     * Request code for toShopInfoWhithResult.
     */
    private static final int SHOP_INFO_REQUEST = 1;
    /**
     * Request code for the vendor-info screen; onActivityResult matches on it.
     */
    private static final int HEAD_NAME = 0x121;
    private RelativeLayout hnSetVendorInfo;
    /**
     * Set from the extras of the HEAD_NAME result in onActivityResult; each is null if its extra
     * was absent.
     */
    private String name;
    private String icon;
    private String contactname;
    private String contactphone;
    private String contactsex;
    private String contactsize;
    private LinearLayout hnPromiseLl;
    private LinearLayout hnNopay;
    private TextView hnPromiseWarnning;
    private TextView hnTvNoClick;
    private LinearLayout hnServicing;
    private FrameLayout hnAllOrders;
    private ImageView hnPromiseMoney;
    private ImageView hnPic;
    private TextView hnShopName;
    private SetItemView hnPackageManager, setItemViewAllOrder;
    private SetItemView hnActivityManager;
    /**
     * Extra key under which the shop info is passed to HnManageCustomActivity.
     */
    public static final String INTENT_MATCHMAKERSHOPMAP = "intent_matchmakershopmap";

    private AccountInfoItem accountInfoItem;
    private double depositBalance;

    @BindView(R.id.setItemView_hn_manage)
    SetItemView hnManageSetItem;
    @BindView(R.id.setItemView_comment_manage)
    SetItemView commentManageSetItem;
    @BindView(R.id.setItemView_resource_manage)
    SetItemView hnResourceManageSetItem;
    @BindView(R.id.ahs_ratingbar)
    RatingBar ratingBar;
    @BindView(R.id.ahs_tv_collect_num)
    TextView collectNumber;
    @BindView(R.id.hwf_ll_adv)
    LinearLayout mAdvLL;

    /**
     * Reused for every query(); its token and shop id are set again on each call, so changes in
     * BaseInfo between calls are picked up.
     */
    private GetMatchmakerShopInfoRequest getMatchmakerShopInfoRequest = new GetMatchmakerShopInfoRequest();
    /**
     * Null until the first successful query() and replaced by each later success; onClick's
     * shop-dependent cases and updataHnStatus read it.
     */
    public GetMatchmakerShopInfoResponse.MatchmakerShopMapBean matchmakerShopMap;


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logs.d(TAG, "--- initView ---");
        View view = inflater.inflate(R.layout.hn_workplatfrom_fragment, container, false);
        // Fills the @BindView fields, which mAdvLL.addView and the setOnClickListener calls below
        // use, so it must run before them.
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroy, so onMessageEvent receives HnInfoEvent
        // from the first initView until the fragment is destroyed.
        EventBus.getDefault().register(this);
        hnSetVendorInfo = (RelativeLayout) view.findViewById(R.id.hn_set_vendor_info);
        hnPromiseLl = (LinearLayout) view.findViewById(R.id.hn_promise_ll);
        hnNopay = (LinearLayout) view.findViewById(R.id.hn_workplat_nopay);
        hnPromiseWarnning = (TextView) view.findViewById(R.id.hn_promise_warnning);
        hnShopName = (TextView) view.findViewById(R.id.hn_shop_name);
        hnTvNoClick = (TextView) view.findViewById(R.id.gary_no_click);
        hnPromiseMoney = (ImageView) view.findViewById(R.id.hn_promise_money);
        hnPic = (ImageView) view.findViewById(R.id.hn_pic);
        hnPackageManager = (SetItemView) view.findViewById(R.id.hn_package_manager);
        setItemViewAllOrder = (SetItemView) view.findViewById(R.id.setItemView_hn_all_orders);
        hnActivityManager = (SetItemView) view.findViewById(R.id.hn_activity_manager);

        // The banner is built only once per fragment instance, because the field stays set across
        // later initView calls.
        if (adNoSearchView == null) {
            adNoSearchView = new AdandSearchView(getActivity(), new Handler(), false);
            adNoSearchView.setViewVisible();
            // Banner height is 20/75 of the screen width in integer math: a 1080 px wide screen
            // gives 1080 * 20 / 75 = 288 px.
            int adHight = UIUtil.getScreenWidth(getContext()) * 20 / 75;
            adNoSearchView.changeViewPagerSizeNew(adHight);
            mAdvLL.addView(adNoSearchView.getView());
        }

        // These listeners route to onClick; updataHnStatus later replaces the ones on
        // hnSetVendorInfo and hnPromiseWarnning with its own anonymous listeners in some states.
        hnSetVendorInfo.setOnClickListener(this);
        hnPromiseWarnning.setOnClickListener(this);
        hnPackageManager.setOnClickListener(this);
        hnActivityManager.setOnClickListener(this);
        hnNopay.setOnClickListener(this);
        setItemViewAllOrder.setOnClickListener(this);
        hnTvNoClick.setOnClickListener(this);
        // query() and getAccountInfo() both post through this proxy, so it must exist before
        // bindView or onResume call query().
        mHttpProxy = new HttpProxy(getContext());

        hnManageSetItem.setOnClickListener(this);
        commentManageSetItem.setOnClickListener(this);
        hnResourceManageSetItem.setOnClickListener(this);

        return view;
    }

    /**
     * Stores the account info in accountInfoItem on success and then opens the deposit screen
     * with it. Errors are ignored and leave the previous value.
     */
    private void getAccountInfo() {
        GetMatchmakerAccountInfoRequest getMatchmakerAccountInfoRequest = new GetMatchmakerAccountInfoRequest();
        getMatchmakerAccountInfoRequest.setUserToken(BaseInfo.getUserToken());
        mHttpProxy.post(getMatchmakerAccountInfoRequest, new HttpProxy.OnResponse<GetMatchmakerAccountInfoResponse>() {
            @Override
            public void onResponse(GetMatchmakerAccountInfoResponse result) {
                if (result.isResultOk()) {
                    accountInfoItem = result.getAccountInfo();
                    Intent intent = new Intent(getActivity(), HnCashWithdrawActivity.class);
                    intent.putExtra("intent_accountinfoitem", accountInfoItem);
                    startActivity(intent);
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {

            }
        });
    }

    @Override
    public void bindView() {
        // Loads shop info as soon as the view is bound; onResume loads it again.
        query();
    }

    @Override
    public void initVar() {

    }

    @Override
    public void onClick(View v) {
        // Only views given this as listener reach here; once updataHnStatus has replaced a view's
        // listener, its case no longer runs.
        switch (v.getId()) {
            case R.id.hn_set_vendor_info://如果已认证
                //如果未提交未审核的红娘信息
                if ("1".equals(BaseInfo.getInstance().getmUserInfo().getMatchmakerStatus())) {
                    // With matchmaker status "1", the setup screen opens only for shop status
                    // "-1"; any other shop status leaves the tap without effect.
                    if ("-1".equals(BaseInfo.getInstance().getmUserInfo().getMatchmakerShopStatus())) {
                        Intent intent = new Intent(getActivity(), HnSetVendorInfoActivity.class);
                        // Started for result with HEAD_NAME so onActivityResult copies back the
                        // entered fields.
                        startActivityForResult(intent, HEAD_NAME);
                    }
                } else {
                    CustomToast.showToast(getActivity(), "请先认证红娘信息");
                }
                break;
            case R.id.setItemView_hn_all_orders:
                Intent intent = new Intent(getActivity(), HnOrderActivity.class);
                // The three order entries open HnOrderActivity with index 0 here, 1 for
                // hn_workplat_nopay and 2 in toOrder.
                intent.putExtra("INTENT_DATA_DEFAULT_INDEX", 0);
                startActivity(intent);
                break;
            case R.id.hn_workplat_nopay:
                Intent intent1 = new Intent(getActivity(), HnOrderActivity.class);
                intent1.putExtra("INTENT_DATA_DEFAULT_INDEX", 1);
                startActivity(intent1);
                break;
            case R.id.setItemView_hn_manage:
                // Passes JokeActivity a title and the HnManageFragment class as extras.
                Intent resourceManagerIntent = new Intent(getActivity(), JokeActivity.class);
                resourceManagerIntent.putExtra("intent_data_title", "红娘管理");
                resourceManagerIntent.putExtra("intent_data_fragment", HnManageFragment.class);
                startActivity(resourceManagerIntent);
                break;
            case R.id.setItemView_comment_manage:
                Intent commentManageIntent = new Intent(getActivity(), HnCommentManageActivity.class);
                // Passes matchmakerShopMap as it stands, which is null until query() has
                // succeeded.
                commentManageIntent.putExtra("intent_data_shop_info", matchmakerShopMap);
                startActivity(commentManageIntent);
                break;
            case R.id.setItemView_resource_manage:
                // Resources, packages and activities need the shop info: a tap before query() has
                // brought it, or after it failed, does nothing.
                if (matchmakerShopMap == null) {
                    break;
                }
                Intent resourceManageIntent = new Intent(getActivity(), HnManageCustomActivity.class);
                resourceManageIntent.putExtra(INTENT_MATCHMAKERSHOPMAP, matchmakerShopMap);
                startActivity(resourceManageIntent);
                break;
            case R.id.hn_package_manager:
                if (matchmakerShopMap == null) {
                    break;
                }
                // getIsShopkeeper() of 1 opens the shop package screen; any other value opens the
                // assistant screen.
                if (1 == matchmakerShopMap.getIsShopkeeper()) {
                    Intent packageManageIntent = new Intent(getActivity(), HnManageShopPackageActivity.class);
                    startActivity(packageManageIntent);
                } else {
                    Intent packageManageIntent = new Intent(getActivity(), HnShopAssistantActivity.class);
                    startActivity(packageManageIntent);
                }
                break;
            case R.id.hn_activity_manager:
                if (matchmakerShopMap == null) {
                    break;
                }
                CommonUtils.analytics(getActivity(), "MineActiveManage");
                Intent activeManageIntent = new Intent(getActivity(), ManageActiveActivity.class);
                // isMyCreate set to true and the shop name are the two extras given to
                // ManageActiveActivity.
                activeManageIntent.putExtra("isMyCreate", true);
                activeManageIntent.putExtra("intent_shop_name", matchmakerShopMap.getShopName());
                startActivity(activeManageIntent);
                break;
        }
    }

    /**
     * Bound by HnWorkPlatfromFragment_ViewBinding rather than by onClick; opens the order screen
     * at index 2.
     */
    @OnClick(R.id.layout_serving)
    protected void toOrder() {
        Intent allIntent = new Intent(getActivity(), HnOrderActivity.class);
        allIntent.putExtra("INTENT_DATA_DEFAULT_INDEX", 2);
        startActivity(allIntent);
    }

    /**
     * Opens the dynamics screen keyed by the logged-in user's id from BaseInfo.
     */
    @OnClick(R.id.hn_dynamic_manager)
    protected void toDynamic() {
        Intent intent = new Intent(getActivity(), MyDynamicActivity.class);
        intent.putExtra("userId", BaseInfo.getInstance().getmUserInfo().getUserId());
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the vendor-info request is read here. Extras are taken whenever data is non-null,
        // whatever resultCode says, and results for SHOP_INFO_REQUEST are ignored.
        if (requestCode == HEAD_NAME) {
            if (null != data) {
                name = data.getStringExtra("name");
                icon = data.getStringExtra("icon");
                contactname = data.getStringExtra("contactname");
                contactphone = data.getStringExtra("contactphone");
                contactsex = data.getStringExtra("contactsex");
                contactsize = data.getStringExtra("contactsize");
            }
        }
    }

    private AdandSearchView adNoSearchView;

    /**
     * Precondition: matchmakerShopMap is non-null; query() sets it just before calling. The final
     * state comes from the later blocks, which overwrite visibility and listeners set earlier in
     * the method, so their order matters.
     */
    private void updataHnStatus() {
        // Without a shop logo the user's portrait is shown instead, requested at 50 dp converted
        // to pixels; R.mipmap.h_pic is the placeholder.
        if (matchmakerShopMap.getShopLogo() == null) {
            CommonUtils.displayImage(WebAddressAdapter.toPicUrl(BaseInfo.getInstance().getmUserInfo().getPortraitUrl(), UIUtil.dip2px(getActivity(), 50)), hnPic, R.mipmap.h_pic);
        } else {
            CommonUtils.displayImage(WebAddressAdapter.toPicUrl(matchmakerShopMap.getShopLogo(), UIUtil.dip2px(getActivity(), 50)), hnPic, R.mipmap.h_pic);
        }
        ratingBar.setStar(matchmakerShopMap.getShopCommentStar());
        collectNumber.setText("收藏人数：" + matchmakerShopMap.getShopFavoriteCount());
        if (matchmakerShopMap.getDepositLevel() > 0 && "1".equals(BaseInfo.getInstance().getmUserInfo().getMatchmakerShopStatus()) && !"2".equals(BaseInfo.getInstance().getmUserInfo().getMatchmakerStatus())) {
            hnTvNoClick.setVisibility(View.GONE);
        } else {
            hnTvNoClick.setVisibility(View.VISIBLE);
        }

        //设置会员等级
        if (matchmakerShopMap.getLevelIcon() != null) {
            // The level icon is loaded only when one is given; otherwise hnPromiseMoney keeps
            // whatever it showed before.
            CommonUtils.displayImage(WebAddressAdapter.toPicUrl(matchmakerShopMap.getLevelIcon()), hnPromiseMoney, R.mipmap.h_grade5);
        }
        //红娘状态
        if ("1".equals(BaseInfo.getInstance().getmUserInfo().getMatchmakerStatus())) {
            // Hidden for now; the shop-status branches below decide, and it ends GONE only when
            // the shop is open with a non-zero deposit level.
            hnTvNoClick.setVisibility(View.GONE);
            if (1 == matchmakerShopMap.getIsShopkeeper()) {
                hnManageSetItem.setVisibility(View.VISIBLE);
            } else {
                hnManageSetItem.setVisibility(View.GONE);
            }
            //店铺已开通
            if ("1".equals(matchmakerShopMap.getMatchmakerShopStatus())) {
                hnPromiseMoney.setVisibility(View.VISIBLE);
                // Once the shop is open, the vendor-info row opens the qualifications screen for
                // result instead of reaching onClick's vendor-info case.
                hnSetVendorInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //如果已认证
                        if ("1".equals(BaseInfo.getInstance().getmUserInfo().getMatchmakerStatus())) {
                            toShopInfoWhithResult();
                        } else {
                            CustomToast.showToast(getActivity(), "请先认证红娘信息");
                        }
                    }
                });
                //未缴清保证金显示钞票警示
                if (matchmakerShopMap.getDepositLevel() == 0) {
                    hnPromiseWarnning.setVisibility(View.VISIBLE);
                    SpannableString stringSpan = new SpannableString("未缴纳商家保证金，立即缴纳保证金");
                    // The span from 0 to 16 covers the whole text: 8 characters, a comma and 7
                    // more make 16, so the entire warning is drawn blue.
                    stringSpan.setSpan(new ForegroundColorSpan(Color.BLUE), 0, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    hnPromiseWarnning.setText(stringSpan);
                    hnTvNoClick.setVisibility(View.VISIBLE);
                    hnPromiseWarnning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The deposit screen opens once the account info arrives.
                            getAccountInfo();
                        }
                    });
                } else {
                    hnTvNoClick.setVisibility(View.GONE);
                }

            } else {
                hnTvNoClick.setVisibility(View.VISIBLE);
                // For a shop not yet open, the row opens the qualifications screen without
                // re-checking the matchmaker status, since this branch only runs when it is "1".
                hnSetVendorInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toShopInfoWhithResult();
                    }
                });
                //未开店且未提交审核时显示默认头像和提示
                if ("-1".equals(matchmakerShopMap.getMatchmakerShopStatus()) && "-1".equals(matchmakerShopMap.getAuditStatus())) {
                    // Resets the picture and name that query() just set, so an unopened,
                    // unsubmitted shop shows the placeholder and the setup prompt.
                    hnPic.setImageResource(R.mipmap.h_pic);
                    hnShopName.setText(R.string.hn_set_vendor_info);
                }
            }

            //审核中
            if ("0".equals(matchmakerShopMap.getAuditStatus())) {
                // Audit status "0" overrides the deposit warning with a waiting notice, makes the
                // warning tap do nothing, and sends the vendor-info row to the qualifications
                // screen without a result.
                hnPromiseWarnning.setVisibility(View.VISIBLE);
                hnPromiseWarnning.setText("审核中,请耐心等待");
                hnPromiseWarnning.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                hnSetVendorInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toShopInfo();
                    }
                });
            } else if ("2".equals(matchmakerShopMap.getAuditStatus())) {
                // Audit status "2" shows the rejection text; the vendor-info listener set above
                // stays, and an unopened shop again shows the user's portrait and the setup
                // prompt.
                hnPromiseWarnning.setText("审核不通过");
                hnPromiseWarnning.setVisibility(View.VISIBLE);
                if ("-1".equals(matchmakerShopMap.getMatchmakerShopStatus())) {
                    CommonUtils.displayImage(WebAddressAdapter.toPicUrl(BaseInfo.getInstance().getmUserInfo().getPortraitUrl(), UIUtil.dip2px(getActivity(), 50)), hnPic, R.mipmap.h_pic);
                    hnShopName.setText(R.string.hn_set_vendor_info);
                }

            } else {
                // topotemhn stays true unless the shop is open with deposit level 0; in that case
                // the deposit warning is kept, otherwise the warning is hidden and emptied.
                boolean topotemhn = true;
               if ("1".equals(matchmakerShopMap.getMatchmakerShopStatus())) {
                    if (matchmakerShopMap.getDepositLevel() == 0) {
                        hnPromiseWarnning.setVisibility(View.VISIBLE);
                        SpannableString stringSpan = new SpannableString("未缴纳商家保证金，立即缴纳保证金");
                        stringSpan.setSpan(new ForegroundColorSpan(Color.BLUE), 0, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        hnPromiseWarnning.setText(stringSpan);
                        topotemhn = false;
                    }
                }

                if (topotemhn) {
                    hnPromiseWarnning.setVisibility(View.GONE);
                    hnPromiseWarnning.setText("");
                }
            }
        } else {
            hnTvNoClick.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        // Runs on every resume, so returning from any screen this fragment opened refreshes the
        // shop state and status views.
        query();
        super.onResume();
    }

    /**
     * Delivered on the main thread because updataHnStatus touches views; it redraws from the
     * stored matchmakerShopMap without a new request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HnInfoEvent hnInfo) {
        updataHnStatus();

    }

    @Override
    public void onDestroy() {
        Logs.d(TAG, "--- onDestroy ---");
        // Unregisters before destruction so EventBus stops delivering HnInfoEvent to this
        // fragment.
        EventBus.getDefault().unregister(this);
        // The null check covers a fragment destroyed before initView created the proxy.
        if (mHttpProxy != null) {
            mHttpProxy.cancelAll();
        }
        super.onDestroy();
    }

    private void query() {
        getMatchmakerShopInfoRequest.setUserToken(BaseInfo.getUserToken());
        getMatchmakerShopInfoRequest.setShopId(BaseInfo.getInstance().getmUserInfo().getShopId());
        mHttpProxy.post(getMatchmakerShopInfoRequest, new HttpProxy.OnResponse<GetMatchmakerShopInfoResponse>() {
            @Override
            public void onResponse(GetMatchmakerShopInfoResponse result) {
                // Failed results and network errors leave the views and matchmakerShopMap as they
                // were.
                if (result.isResultOk()) {
                    // The banner is updated before matchmakerShopMap is replaced; updataHnStatus
                    // then runs on the new value.
                    setDynamicAd(result);
                    matchmakerShopMap = result.getMatchmakerShopMap();
                    hnShopName.setText(matchmakerShopMap.getShopName());
                    CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(matchmakerShopMap.getShopLogo()), hnPic, R.mipmap.h_pic);
                    updataHnStatus();
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {

            }
        });
    }

    private void setDynamicAd(GetMatchmakerShopInfoResponse result) {
        // A null or empty ad list hides the banner; otherwise the ads start and the container
        // becomes visible and focusable.
        if ((result.getMarqueeAdvertiseList() != null && result.getMarqueeAdvertiseList().size() > 0)) {
            adNoSearchView.startAd(result.getMarqueeAdvertiseList());
            adNoSearchView.setViewVisible();
            mAdvLL.setFocusable(true);
            mAdvLL.setFocusableInTouchMode(true);
            mAdvLL.setVisibility(View.VISIBLE);
        } else {
            mAdvLL.setVisibility(View.GONE);
            adNoSearchView.setViewInVisible();
        }
    }

    /**
     * Opens the qualifications screen without a result; used while the audit status is "0".
     */
    private void toShopInfo() {
        Intent intent = new Intent(getActivity(), HnStoreQualificationsActivity.class);
        startActivity(intent);
    }

    /**
     * Used by the open-shop and unopened-shop listeners set in updataHnStatus.
     */
    private void toShopInfoWhithResult() {
        Intent intent = new Intent(getActivity(), HnStoreQualificationsActivity.class);
        startActivityForResult(intent, SHOP_INFO_REQUEST);
    }


}
