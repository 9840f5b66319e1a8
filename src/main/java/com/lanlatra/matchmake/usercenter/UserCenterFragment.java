/*
 * Builds the user's personal centre screen from the cached user record held by the BaseInfo
 * singleton. That screen shows the avatar, name, company, VIP state, follower counts and
 * verification badges, and taps open other activities. initView inflates and binds the layout.
 * bindView fills it from the cache and starts an asynchronous request for the four counters.
 * onResume repeats most of that fill, so edits made in other screens show on return. An EventBus
 * registration made in initVar and removed in onDestroy lets String and SeeMeEvent posts refresh
 * the badges, the admin and work-platform rows and the visitor dot.
 */
package com.lanlatra.matchmake.usercenter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.toolbox.NetworkImageView;
import com.easemob.chatuidemo.utils.ThemeUtil;
import com.umeng.analytics.MobclickAgent;
import com.lanlatra.matchmake.Fate.parent.ChildInfoActivity;
import com.lanlatra.matchmake.Fate.parent.MyCollectActivity;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.activity.ManageActiveActivity;
import com.lanlatra.matchmake.activity.PersonalDressUpActivity;
import com.lanlatra.matchmake.common.BaseFragment;
import com.lanlatra.matchmake.common.Constant;
import com.lanlatra.matchmake.common.JokeActivity;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.bean.user.GetUserKindInfoRequest;
import com.lanlatra.matchmake.common.bean.user.GetUserKindInfoResponse;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.util.http.OkHttpHelper;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.dynamic.AdWebContentActivity;
import com.lanlatra.matchmake.hn.HnOrderActivity;
import com.lanlatra.matchmake.hn.integral.IntegralMallActivity;
import com.lanlatra.matchmake.hn.integral.IntegralTaskActivity;
import com.lanlatra.matchmake.hn.integral.MyTicketsActivity;
import com.lanlatra.matchmake.message.LoveEachOtherFragment;
import com.lanlatra.matchmake.message.PeopleCareMeFragment;
import com.lanlatra.matchmake.message.PeopleICareFragment;
import com.lanlatra.matchmake.pay.MyPayActivity;
import com.lanlatra.matchmake.pay.VipNewActivity;
import com.lanlatra.matchmake.usercenter.company.CompanyManangerFragment;
import com.lanlatra.matchmake.usercenter.company.SearchCompanyActivity;
import com.lanlatra.matchmake.usercenter.sawme.SeeMeEvent;
import com.lanlatra.matchmake.usercenter.sawme.WhoSawMeFragment;
import com.lanlatra.matchmake.usercenter.setting.SettingActivity;
import com.lanlatra.matchmake.usercenter.user.AuthIdentityActivity;
import com.lanlatra.matchmake.usercenter.user.AuthValueActivity;
import com.lanlatra.matchmake.usercenter.user.MyCompanyActivity;
import com.lanlatra.matchmake.usercenter.user.UpgradeActivity;
import com.lanlatra.matchmake.usercenter.user.UserInfoActivity;
import com.renneza.view.SetItemTxtAndArrowView;
import com.renneza.view.SetItemView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class UserCenterFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Bundle keys written by newInstance and read back in onCreate, so the two strings survive
     * fragment recreation.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final boolean DEBUG = true;
    /**
     * Request code shared by the profile launch in onClick and by toSetting. onActivityResult
     * matches on it to redraw the avatar, name and company block.
     */
    private static final int CHANGE_HEAD = 289;

    private static final String TAG = UserCenterFragment.class.getSimpleName();

    /**
     * Payloads posted as plain Strings on EventBus. Each String subscriber below compares the
     * posted value with one of these constants and ignores any other value.
     */
    public static final String IS_NEED_RESERT_AUTH_STATUS = "IS_NEED_RESERT_AUTH_STATUS";
    public static final String IS_ADD_ADMIN_STATUS = "IS_ADD_ADMIN_STATUS";


    public TextView mNameTextView;

    public TextView mAdminTextView;

    public TextView mCompanyTextView;

    public TextView mVipTextView;

    public TextView mIDTextView;

    @BindView(R.id.fuc_tv_visitor)
    TextView mVisitorTV;
    @BindView(R.id.fuc_tv_fans)
    TextView mFansTV;
    @BindView(R.id.fuc_tv_focus)
    TextView mFocusTV;
    @BindView(R.id.fuc_tv_friends)
    TextView mFriendsTV;
    /**
     * The auth TextViews use their selected state to mark a finished verification.
     * resertAuthStatus and onResume set that state.
     */
    @BindView(R.id.fuc_tv_phone_auth)
    TextView mAuthPhoneTV;
    @BindView(R.id.fuc_tv_id_auth)
    TextView mAuthIDTV;
    @BindView(R.id.fuc_tv_edu_auth)
    TextView mAuthEduTV;
    @BindView(R.id.fuc_tv_car_auth)
    TextView mAuthCarTV;
    @BindView(R.id.fuc_tv_company_auth)
    TextView mAuthCompanyTV;

    /**
     * Hidden in bindView when the user manages no company. Only eventRefreshAdminStatus makes it
     * visible again.
     */
    private View workPlatform;

    private NetworkImageView mAvatarNetImageView;

    //头部背景的原始尺寸
    private int mHeadBgWidth = 750;
    /**
     * Only the ratio height/width is used, to scale the themed header to the screen width. For
     * example, 417/750 of a 1080 px screen gives 600 px.
     */
    private int mHeadBgHeight = 417;
    @BindView(R.id.fa_ll_headbg)
    LinearLayout mHeadBgLL;
    @BindView(R.id.auc_iv_style)
    ImageView mStyleIV;


    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    // 已认证 / 未认证标识
    private ImageView mAuthentication;

    /**
     * Shown, with mAuthentication hidden, whenever the company auth status is anything other than
     * 2.
     */
    private ImageView mNotAuthTextView;

    private TextView mToVipTextView;

    /**
     * Red dot on the visitor entry. onResume drives it from a per-account preference flag,
     * SeeMeEvent shows it, and toWhoSawMe hides it.
     */
    @BindView(R.id.img_see_me)
    ImageView mSeeMeDotImageView;

    /**
     * Holds the most recent work-platform prompt. onClick builds a new dialog and overwrites this
     * field on every tap.
     */
    private Dialog mClearCacheDialog;
    /**
     * Created on first use by noOneSawMePrompt and reused afterwards.
     */
    private Dialog mNoOneSawMeDialog;

    @BindView(R.id.fuc_for_beauty)
    View mForBeauty;

    @BindView(R.id.fuc_ll_visitor)
    View mWhoSawMeView;
    /**
     * Title and description are rewritten by checkVip on each bind and resume.
     */
    @BindView(R.id.setItemView_open_vip)
    SetItemTxtAndArrowView mOpenVipSetItem;


    /**
     * Banner for the incomplete-profile tip. It is hidden whenever the tip text is empty.
     */
    @BindView(R.id.fuc_perfect_info)
    LinearLayout mPerfectLL;

    @BindView(R.id.fuc_rl_setting)
    RelativeLayout mSettingRL;
    private ImageView crown;
    private ImageView mGoldIV;
    private ImageView mSilverIV;
    private ImageView mCompanyIV;

    private ImageView user_circleimage;

    @BindView(R.id.fuc_tv_perfect)
    TextView mPerfectTipTV;

    @BindView(R.id.fuc_tv_unit)
    TextView mUnitTV;

    @BindView(R.id.fuc_tv_integral)
    TextView mIntegralTV;

    /**
     * Created on first use by exchangeTicketPrompt and then reused.
     */
    private Dialog mExchangeTicketDialog;
    private Dialog mUserTicketDialog;

    private TextView tvPath;

    private TextView mtitleTV;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_user_center, container, false);
        // Binding must follow inflation, because the @BindView lookups search mRootView.
        ButterKnife.bind(this, mRootView);
        // Only the exact value "1" loads the themed header background. A missing key yields "" and
        // keeps the default layout.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Login20160507", Context.MODE_PRIVATE);
        String is_change_theme = sharedPreferences.getString(Constant.Login.IS_CHANGE_THEME, "");
        if ("1".equals(is_change_theme)) {

            ThemeUtil.getInstance().loadCommonThemeBg(mHeadBgLL, "selected402.png", new CommonUtils.LoaderImageBmpListener() {
                @Override
                public void loadSuccess(Bitmap bmp) {
                    // The header is stretched to the full screen width, and its height is the
                    // scaled image height plus 60 dp. On a 1080 px screen, 417f/750*1080 = 600.48,
                    // truncated to 600. Adding a dip2px(60) result of 180 gives 780 px.
                    mHeadBgLL.getLayoutParams().width = CommonUtils.getScreenWidth(getActivity());
                    mHeadBgLL.getLayoutParams().height = (int) (((float) mHeadBgHeight / mHeadBgWidth) * CommonUtils.getScreenWidth(getActivity()))
                            + (int) CommonUtils.dip2px(getActivity(), 60);
                }
            });

        }
        SetItemView setItemView = (SetItemView) mRootView.findViewById(R.id.setItemView_profile);

        user_circleimage = (ImageView) mRootView.findViewById(R.id.user_circleimage);
        mNameTextView = (TextView) mRootView.findViewById(R.id.txtView_name);
        mAdminTextView = (TextView) mRootView.findViewById(R.id.txtView_admin);
        mVipTextView = (TextView) mRootView.findViewById(R.id.txtView_vip);
        mToVipTextView = (TextView) mRootView.findViewById(R.id.txtView_to_vip);
        mIDTextView = (TextView) mRootView.findViewById(R.id.txtView_id);
        mCompanyTextView = (TextView) mRootView.findViewById(R.id.txtView_company);
        mAuthentication = (ImageView) mRootView.findViewById(R.id.txtView_authentication);
        mNotAuthTextView = (ImageView) mRootView.findViewById(R.id.txtView_not_authentication);
        mGoldIV = (ImageView) mRootView.findViewById(R.id.fuc_iv_gold);
        mSilverIV = (ImageView) mRootView.findViewById(R.id.fuc_iv_silver);
        mCompanyIV = (ImageView) mRootView.findViewById(R.id.fuc_iv_company);
        crown = (ImageView) mRootView.findViewById(R.id.crown);
        workPlatform = mRootView.findViewById(R.id.setItemView_work_platform);

        //设置头部的高度
        if (TextUtils.isEmpty(BaseInfo.getInstance().getmUserInfo().getNotPerfectionTip())) {
            // With no tip, the banner is hidden later, so the settings bar is the top view to
            // adjust. Otherwise the visible banner receives the tool-bar height change.
            CommonUtils.changeToolViewHeight(getActivity(), mSettingRL);
        } else {
            CommonUtils.changeToolViewHeight(getActivity(), mPerfectLL);
        }

        // These ids are routed through onClick(View) below rather than through @OnClick methods. A
        // new clickable row needs both a listener here and a case in that switch.
        mRootView.findViewById(R.id.ll_head).setOnClickListener(this);
        mRootView.findViewById(R.id.setItemView_vip).setOnClickListener(this);
        mRootView.findViewById(R.id.setItemView_profile).setOnClickListener(this);
        mRootView.findViewById(R.id.setItemView_activity_manager).setOnClickListener(this);
        mRootView.findViewById(R.id.setItemView_my_qr).setOnClickListener(this);
        mRootView.findViewById(R.id.setItemView_my_collect).setOnClickListener(this);
        mRootView.findViewById(R.id.setItemView_child_info).setOnClickListener(this);
        mRootView.findViewById(R.id.setItemView_work_platform).setOnClickListener(this);
        mRootView.findViewById(R.id.setItemView_company_authentication).setOnClickListener(this);
        mToVipTextView.setOnClickListener(this);
        mAuthCompanyTV.setOnClickListener(this);
        // Records the analytics event each time the view is created, not each time the tab is
        // shown.
        CommonUtils.analytics(getActivity(), "MineBTN");
        return mRootView;
    }

    @Override
    public void bindView() {
        // The counter request is asynchronous. The rest of this method fills the screen from the
        // cached user record without waiting for it.
        getNumberRequest();


        UserInfoItem userInfo = BaseInfo.getInstance().getmUserInfo();

        // Only hides the row. A user who later gains a managed company sees it again only through
        // eventRefreshAdminStatus.
        if (!userInfo.isHasManageCompany()) {
            workPlatform.setVisibility(View.GONE);
        }

        // The avatar URL is converted to its circular variant, and R.mipmap.head_t serves as the
        // placeholder.
        CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(userInfo.getPortraitUrl()), user_circleimage, R.mipmap.head_t);
        CommonUtils.initPortraitBox(getActivity(), userInfo.getPortraitBoxPic(), mStyleIV);
        mNameTextView.setText(userInfo.getNickname());
        if (userInfo.isCompanyAdmin()) {
            mAdminTextView.setVisibility(View.VISIBLE);

        } else {
            mAdminTextView.setVisibility(View.GONE);

        }
        // Empty tip: the banner is hidden and mForBeauty is shown in its place. Non-empty tip:
        // only the banner text is set, and its visibility stays as laid out.
        if (TextUtils.isEmpty(BaseInfo.getInstance().getmUserInfo().getNotPerfectionTip())) {
            mPerfectLL.setVisibility(View.GONE);
            mForBeauty.setVisibility(View.VISIBLE);
        } else {
            mPerfectTipTV.setText(BaseInfo.getInstance().getmUserInfo().getNotPerfectionTip());
        }
        mUnitTV.setText(BaseInfo.getInstance().getmUserInfo().getFirstCompanyAuthTip());
        // Shows the member number after an "ID:" prefix.
        mIDTextView.setText("ID:" + userInfo.getMemberNo());
        setCompanyName();
        checkVip();


    }

    private void setCompanyName() {
        // Status "0" shows the concealed company name. Any other value, including null, shows the
        // real company name.
        if ("0".equals(BaseInfo.getInstance().getmUserInfo().getCompanyNameStatus())) {
            mCompanyTextView.setText(BaseInfo.getInstance().getmUserInfo().getConcealName());
        } else {
            mCompanyTextView.setText(BaseInfo.getInstance().getmUserInfo().getCompanyName());
        }
    }


    //获取个人需要展示的信息
    private void getNumberRequest() {
        GetUserKindInfoRequest getUserKindInfoRequest = new GetUserKindInfoRequest();
        // The request carries only the session token. The server derives whose counts to return
        // from that token.
        getUserKindInfoRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        // The network call runs on the io scheduler, and results are delivered on the main thread,
        // so the TextView updates below are safe to make there. The simple class name is passed to
        // createObservable as its third argument.
        OkHttpHelper.instance(getActivity()).createObservable(getUserKindInfoRequest, GetUserKindInfoResponse.class, UserCenterFragment.class.getSimpleName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GetUserKindInfoResponse>() {
                    @Override
                    public void call(GetUserKindInfoResponse result) {

                        // The four counters change only on a successful result. Otherwise the
                        // server's prompt message is toasted and the previous values stay.
                        if (result.isResultOk()) {
                            mVisitorTV.setText(result.getUserSeeMeCount());
                            mFansTV.setText(result.getFollowerCount());
                            mFocusTV.setText(result.getConcernCount());
                            mFriendsTV.setText(result.getMatualConcernCount());
                        } else {
                            CustomToast.showToast(getActivity(), result.getMessageToPrompt());
                        }
                    }
                }, new Action1<Throwable>() {
                    // Network errors are swallowed with no toast, leaving the counters unchanged.
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        if (BaseInfo.getInstance().getmUserInfo() == null) {
        }
    }

    @Override
    public void initVar() {
        // Must stay paired with the unregister in onDestroy. Without it the @Subscribe methods
        // never fire; without the unregister the fragment stays reachable from EventBus.
        EventBus.getDefault().register(this);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment UserCenterFragment.
     */
    public static UserCenterFragment newInstance(String param1, String param2) {
        // Arguments go through a Bundle rather than fields so that the system can recreate the
        // fragment with the same values.
        UserCenterFragment fragment = new UserCenterFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    public void onButtonPressed(Uri uri) {
        // Forwards only while a listener is set. onDetach resets it to null.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @OnClick(R.id.setItemView_open_vip)
    protected void openVip() {
        // Opens the payment screen. This is separate from the VIP entries in onClick, which open
        // VipNewActivity.
        Intent intent = new Intent(getActivity(), MyPayActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.fuc_ll_care_me)
    protected void toWhoCareMe() {
        // JokeActivity is a generic host. It receives the page title and the fragment class to
        // show as extras. The care-me, I-care, mutual-follow and visitor entries all use this
        // pattern.
        Intent intent = new Intent(getActivity(), JokeActivity.class);
        intent.putExtra("intent_data_title", "关注我的");
        intent.putExtra("intent_data_fragment", PeopleCareMeFragment.class);
        startActivity(intent);
    }

    @OnClick(R.id.fuc_ll_care_i)
    protected void toWhoICare() {
        Intent intent = new Intent(getActivity(), JokeActivity.class);
        intent.putExtra("intent_data_title", "我的关注");
        intent.putExtra("intent_data_fragment", PeopleICareFragment.class);
        startActivity(intent);
    }

    @OnClick(R.id.fuc_ll_friends)
    protected void toCareEachOther() {
        Intent intent = new Intent(getActivity(), JokeActivity.class);
        intent.putExtra("intent_data_title", "互相关注");
        intent.putExtra("intent_data_fragment", LoveEachOtherFragment.class);
        startActivity(intent);
    }

    @OnClick(R.id.fuc_rl_user_info)
    protected void toFerfectInfo() {
        Intent intent = new Intent(getActivity(), UserInfoActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.fa_ll_makeup)
    protected void toPersonalMakeUp() {
        Intent intent = new Intent(getActivity(), PersonalDressUpActivity.class);
        intent.putExtra("intent_data_title", "个性装扮");
        startActivity(intent);
    }

    @OnClick(R.id.fuc_tv_car_auth)
    protected void toCarAuth() {
        // Car verification requires real-name status 1 first. If car status is already 1, a toast
        // says so. Otherwise AuthValueActivity opens with type 3; toEduAuth passes 2 for
        // education.
        if (1 != BaseInfo.getInstance().getmUserInfo().getUserRealNameAuthStatus()) {
            CustomToast.showToast(getActivity(), "请先进行实名认证");
        } else if (1 == BaseInfo.getInstance().getmUserInfo().getUserCarAuthStatus()) {
            CustomToast.showToast(getActivity(), "您已通过车辆认证");
        } else {
            AuthValueActivity.intentAction(getActivity(), 3);
        }
    }

    @OnClick(R.id.fuc_tv_edu_auth)
    protected void toEduAuth() {
        // Same gate as toCarAuth: real-name verification first, then either a toast that education
        // is already verified or AuthValueActivity with type 2.
        if (1 != BaseInfo.getInstance().getmUserInfo().getUserRealNameAuthStatus()) {
            CustomToast.showToast(getActivity(), "请先进行实名认证");
        } else if (1 == BaseInfo.getInstance().getmUserInfo().getUserEducationAuthStatus()) {
            CustomToast.showToast(getActivity(), "您已通过学历认证");
        } else {
            AuthValueActivity.intentAction(getActivity(), 2);
        }
    }

    @OnClick(R.id.fuc_tv_id_auth)
    protected void toIdentityAuth() {
        // Real-name status 1 means verified and only toasts. Any other value opens
        // AuthIdentityActivity.
        if (1 == BaseInfo.getInstance().getmUserInfo().getUserRealNameAuthStatus()) {
            CustomToast.showToast(getActivity(), "您已通过身份认证");
        } else {
            AuthIdentityActivity.intentAction(getActivity());
        }
    }

    @OnClick(R.id.fuc_tv_phone_auth)
    protected void phoneAuth() {
        // Always toasts that the phone is verified, with no status check.
        CustomToast.showToast(getActivity(), "您已通过手机认证");
    }

    @OnClick(R.id.fuc_ll_visitor)
    protected void toWhoSawMe() {
        Intent intent = new Intent(getActivity(), JokeActivity.class);
        intent.putExtra("intent_data_title", "谁看过我");
        intent.putExtra("intent_data_fragment", WhoSawMeFragment.class);
        startActivity(intent);
        // Hides the dot and clears the stored flag, so the next onResume does not show the dot
        // again. commit writes synchronously before the method returns.
        mSeeMeDotImageView.setVisibility(View.GONE);
        // The preference file is named after the user's phone number, so each account on the
        // device keeps its own visitor flag.
        SharedPreferences sp = ZYApp.getInstance().getSharedPreferences(BaseInfo.getInstance().getmUserInfo().getPhoneNumber(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("action_user_see_me", false);
        editor.commit();
    }

    private void noOneSawMePrompt() {
        // Built once and reused. The isShowing check keeps repeated calls from stacking a second
        // copy.
        if (mNoOneSawMeDialog == null) {
            ConfirmDialogHelper builder = new ConfirmDialogHelper(getActivity());
            builder.setMessage("暂无用户对您感兴趣，快去互动吧~")
                    .setCancelable(true)
                    .setNegativeButton(R.string.cancel, null);
            mNoOneSawMeDialog = builder.create();
        }

        if (!mNoOneSawMeDialog.isShowing()) {
            mNoOneSawMeDialog.show();
        }
    }

    private void exchangeTicketPrompt() {
        // Built once. Both buttons only dismiss the dialog.
        if (mExchangeTicketDialog == null) {
            ConfirmDialogHelper builder = new ConfirmDialogHelper(getActivity());
            builder.setMessage("您还没有兑换解锁券哦~是否立即前去兑换")
                    .setCancelable(true)
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            mExchangeTicketDialog = builder.create();
        }

        if (!mExchangeTicketDialog.isShowing()) {
            // A fresh TextView is added as extra content on each show, while the dialog itself is
            // reused.
            TextView textView = new TextView(getActivity());
            textView.setText("开通会员享受无限制查看哦~");
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mExchangeTicketDialog.addContentView(textView, lp);
            mExchangeTicketDialog.show();
        }

    }

    @OnClick({R.id.ll_score, R.id.iv_score})
    protected void toScore() {
        Intent intent = new Intent(getActivity(), IntegralTaskActivity.class);
        startActivity(intent);
    }


    @OnClick(R.id.rl_vticket)
    protected void toMyTicket() {
        Intent intent = new Intent(getActivity(), MyTicketsActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.rl_my_order)
    protected void toMyOrder() {
        Intent intent = new Intent(getActivity(), HnOrderActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.rl_integral_shop)
    protected void toPointsShop() {
        Intent intent = new Intent(getActivity(), IntegralMallActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id. The intent variable declared in the first case is in
        // scope for the whole switch, which is why later cases assign it without declaring it.
        switch (v.getId()) {
            case R.id.setItemView_vip://VIP
                Intent intent = new Intent(getActivity(), VipNewActivity.class);
                startActivity(intent);

                break;
            case R.id.ll_head:
            case R.id.setItemView_profile://用户信息
                // Tapping the header or the profile row logs the same event. The launch uses
                // CHANGE_HEAD so that onActivityResult redraws avatar, name and company on return.
                CommonUtils.analytics(getActivity(), "MineHead");
                intent = new Intent(getActivity(), UserInfoActivity.class);
                startActivityForResult(intent, CHANGE_HEAD);
                break;

            case R.id.setItemView_my_qr://我的二维码
                // Logs under the same analytics tag as the work-platform case, so the two taps are
                // not told apart in reports.
                CommonUtils.analytics(getActivity(), "MineWorkPlatForm");
                intent = new Intent(getActivity(), MyQRActivity.class);
                startActivity(intent);
                break;
            case R.id.setItemView_activity_manager://活动管理
                CommonUtils.analytics(getActivity(), "MineActiveManage");
                intent = new Intent(getActivity(), ManageActiveActivity.class);
                // The isMyCreate extra set to true asks ManageActiveActivity for the user's own
                // activities.
                intent.putExtra("isMyCreate", true);
                startActivity(intent);
                break;
            case R.id.setItemView_company_authentication://企业认证
            case R.id.fuc_tv_company_auth:
                CommonUtils.analytics(getActivity(), "MineCompanyAuth");
                intent = new Intent(getActivity(), MyCompanyActivity.class);
                startActivity(intent);
                break;
            case R.id.setItemView_my_collect://我的收藏
                intent = new Intent(getActivity(), MyCollectActivity.class);
                startActivity(intent);
                break;
            case R.id.setItemView_child_info:
                intent = new Intent(getActivity(), ChildInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.txtView_to_vip://我要开通
                startActivity(new Intent(getActivity(), VipNewActivity.class));
                break;
            case R.id.setItemView_work_platform://工作平台
                CommonUtils.analytics(getActivity(), "MineWorkPlatForm");
                // Three outcomes. A user who manages a company goes straight in. A
                // company-verified user who is not an admin gets a prompt leading to
                // UpgradeActivity. Anyone else gets a prompt leading to SearchCompanyActivity with
                // isRegisterCompany set to true.
                if (BaseInfo.getInstance().getmUserInfo().isHasManageCompany()) {
                    intent = new Intent(getActivity(), CompanyManangerFragment.class);
                    startActivity(intent);
                } else {
                    if (BaseInfo.getInstance().getmUserInfo().getIsCompanyAuth()) {
                        ConfirmDialogHelper builder = new ConfirmDialogHelper(getActivity());
                        builder.setMessage("进入工作台需要管理员身份，是否立即申请？")
                                .setCancelable(true)
                                .setNegativeButton(R.string.nop, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setPositiveButton(R.string.yep, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent(getActivity(), UpgradeActivity.class);
                                        startActivity(intent);
                                    }
                                });
                        // A new dialog is created per tap, so the isShowing check below always
                        // sees a dialog that has not yet been shown.
                        mClearCacheDialog = builder.create();
                        if (!mClearCacheDialog.isShowing()) {
                            mClearCacheDialog.show();
                        }
                    } else {
                        ConfirmDialogHelper builder = new ConfirmDialogHelper(getActivity());
                        builder.setMessage("进入工作台需要单位认证和管理员身份，是否立即认证？")
                                .setCancelable(true)
                                .setNegativeButton(R.string.nop, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setPositiveButton(R.string.yep, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent(getActivity(), SearchCompanyActivity.class);
                                        intent.putExtra("isRegisterCompany", true);
                                        startActivity(intent);
                                    }
                                });
                        // Same construction as the branch above, with the company-registration
                        // prompt.
                        mClearCacheDialog = builder.create();
                        if (!mClearCacheDialog.isShowing()) {
                            mClearCacheDialog.show();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts page timing for the analytics page name. It pairs with onPageEnd in onPause under
        // the same name.
        MobclickAgent.onPageStart("我的");
        // Company auth status 2 shows the verified icon and makes the company badge selected and
        // non-clickable. Any other value re-enables the badge so a tap opens MyCompanyActivity.
        // The company name is visible in both branches.
        if (2 == BaseInfo.getInstance().getmUserInfo().getCompanyAuthStatus()) {
            mNotAuthTextView.setVisibility(View.GONE);
            mAuthentication.setVisibility(View.VISIBLE);
            mAuthCompanyTV.setSelected(true);
            mAuthCompanyTV.setClickable(false);
            mCompanyTextView.setVisibility(View.VISIBLE);

        } else {
            mCompanyTextView.setVisibility(View.VISIBLE);
            mNotAuthTextView.setVisibility(View.VISIBLE);
            mAuthentication.setVisibility(View.GONE);
            mAuthCompanyTV.setSelected(false);
            mAuthCompanyTV.setClickable(true);
        }
        setCompanyName();
        mNameTextView.setText(BaseInfo.getInstance().getmUserInfo().getNickname());
        checkVip();
        // The counters are refetched on every resume, so follows made in other screens appear when
        // the user returns.
        getNumberRequest();

        mUnitTV.setText(BaseInfo.getInstance().getmUserInfo().getFirstCompanyAuthTip());
        if (TextUtils.isEmpty(BaseInfo.getInstance().getmUserInfo().getNotPerfectionTip())) {
            mPerfectLL.setVisibility(View.GONE);
            mForBeauty.setVisibility(View.VISIBLE);
        } else {
            mPerfectTipTV.setText(BaseInfo.getInstance().getmUserInfo().getNotPerfectionTip());
        }

        // Points come from the cached user record, not from the counter request.
        mIntegralTV.setText(BaseInfo.getInstance().getmUserInfo().getPoints());

        SharedPreferences sp = ZYApp.getInstance().getSharedPreferences(BaseInfo.getInstance().getmUserInfo().getPhoneNumber(), Context.MODE_PRIVATE);
        // A missing flag defaults to false, so a fresh account shows no dot.
        boolean isSbSeeMe = sp.getBoolean("action_user_see_me", false);

        //有人看过自己时显示提示点
        if (isSbSeeMe) {
            mSeeMeDotImageView.setVisibility(View.VISIBLE);
        } else {
            mSeeMeDotImageView.setVisibility(View.GONE);
        }

        // Badges are refreshed last, after all the other cached fields have been applied.
        resertAuthStatus();
    }

    private void resertAuthStatus() {
        // Each check can only select a badge, never deselect it. Once a badge is selected it stays
        // selected until the view is rebuilt.
        if (1 == BaseInfo.getInstance().getmUserInfo().getUserRealNameAuthStatus()) {
            mAuthIDTV.setSelected(true);
        }

        if (1 == BaseInfo.getInstance().getmUserInfo().getUserEducationAuthStatus()) {
            mAuthEduTV.setSelected(true);
        }

        if (1 == BaseInfo.getInstance().getmUserInfo().getUserCarAuthStatus()) {
            mAuthCarTV.setSelected(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventResertAuthStatus(String type) {
        if (type.equals(IS_NEED_RESERT_AUTH_STATUS)) {//认证完成重置状态
            resertAuthStatus();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRefreshAdminStatus(String type){
        // Re-reads the cached record, so the sender must update BaseInfo before posting. The
        // work-platform row is shown or hidden to match.
        if (type.equals(IS_ADD_ADMIN_STATUS)){
            UserInfoItem userInfo = BaseInfo.getInstance().getmUserInfo();
            if (userInfo.isCompanyAdmin()) {
                mAdminTextView.setVisibility(View.VISIBLE);

            } else {
                mAdminTextView.setVisibility(View.GONE);

            }
            if (!userInfo.isHasManageCompany()) {
                workPlatform.setVisibility(View.GONE);
            } else {
                workPlatform.setVisibility(View.VISIBLE);
            }

        }
    }


    private void checkVip() {

        // Only values 0 and 1 are handled. Any other value leaves the crown and the VIP row as
        // they were.
        switch (BaseInfo.getInstance().getIsVIPUser()) {
            case 0:
                //非VIP时显示可开通vip
                crown.setVisibility(View.GONE);
                mOpenVipSetItem.setTitle("开通会员");
                // A non-negative expiry-days value becomes a message with that number highlighted.
                // For 5 days, the text has length 5 and key "5" is found at index 3, so red covers
                // [3,4). A negative value clears the description.
                if (BaseInfo.getInstance().getmUserInfo().getExpiryDays() >= 0) {
                    String contentLowCase = "已过期" + BaseInfo.getInstance().getmUserInfo().getExpiryDays() + "天";
                    String key = "" + BaseInfo.getInstance().getmUserInfo().getExpiryDays();
                    int keyStart = contentLowCase.indexOf(key);
                    // indexOf finds the first match of the digits. The bounds check keeps setSpan
                    // inside the text; if it fails, the message is shown without colour.
                    if (keyStart >= 0 && key.length() > 0 && key.length() + keyStart <= contentLowCase.length()) {
                        SpannableStringBuilder style = new SpannableStringBuilder(contentLowCase);
                        // SPAN_EXCLUSIVE_INCLUSIVE extends the red to any text later inserted at
                        // the end of the span.
                        style.setSpan(new ForegroundColorSpan(Color.RED), keyStart, key.length() + keyStart, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);  //前景色
                        mOpenVipSetItem.setDescription(style);
                    } else {
                        mOpenVipSetItem.setDescription(contentLowCase);
                    }
                } else {
                    mOpenVipSetItem.setDescription("");
                }
                break;
            case 1:
                //是VIP显示 VIP文字和到期时间
                crown.setVisibility(View.VISIBLE);
                mOpenVipSetItem.setTitle("已开通会员");
                String experyDate = BaseInfo.getInstance().getmUserInfo().getExpiryDate();
                // An empty or null expiry date clears the description instead of showing "到期"
                // alone.
                if (TextUtils.isEmpty(experyDate)) {
                    mOpenVipSetItem.setDescription("");
                } else {
                    mOpenVipSetItem.setDescription(experyDate + "到期");
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page timing started in onResume.
        MobclickAgent.onPageEnd("我的");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode and data are ignored, so the refresh runs whether the user saved changes or
        // backed out.
        switch (requestCode) {
            case CHANGE_HEAD:
                CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(BaseInfo.getInstance().getmUserInfo().getPortraitUrl()), user_circleimage, R.mipmap.head_t);
                CommonUtils.initPortraitBox(getActivity(), BaseInfo.getInstance().getmUserInfo().getPortraitBoxPic(), mStyleIV);
                // Repeats the company-badge logic from onResume for status 2 versus any other
                // value, then refreshes company name and nickname.
                if (2 == BaseInfo.getInstance().getmUserInfo().getCompanyAuthStatus()) {
                    mNotAuthTextView.setVisibility(View.GONE);
                    mAuthentication.setVisibility(View.VISIBLE);
                    mCompanyTextView.setVisibility(View.VISIBLE);
                    mAuthCompanyTV.setSelected(true);
                    mAuthCompanyTV.setClickable(false);
                } else {
                    mCompanyTextView.setVisibility(View.VISIBLE);
                    mNotAuthTextView.setVisibility(View.VISIBLE);
                    mAuthentication.setVisibility(View.GONE);
                    mAuthCompanyTV.setSelected(false);
                    mAuthCompanyTV.setClickable(true);
                }
                setCompanyName();
                mNameTextView.setText(BaseInfo.getInstance().getmUserInfo().getNickname());
                break;
        }
    }

    @OnClick(R.id.iv_invite)
    protected void toInvite() {
        Intent intent = new Intent(getActivity(), AdWebContentActivity.class);
        // The share URL combines the web root, a fixed path and the current user's id as the
        // userId query parameter. AdWebContentActivity reads it from the "URL" extra.
        String url = WebUrl.WEB_ROOT_ADDRESS + "/html/shareRegister/share.html" + "?userId=" + BaseInfo.getInstance().getmUserInfo().getUserId();
        intent.putExtra("URL", url);
        startActivity(intent);
    }

    @OnClick(R.id.iv_lin)
    protected void toCheckIn() {
        Intent intent = new Intent(getActivity(), CheckInActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.fuc_iv_setting)
    protected void toSetting() {
        Intent intent = new Intent(getActivity(), SettingActivity.class);
        // Settings is launched with CHANGE_HEAD, so returning from it also triggers the avatar and
        // company refresh in onActivityResult.
        startActivityForResult(intent, CHANGE_HEAD);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void seeMeEvent(SeeMeEvent evnet) {
        // Shows the dot only for the current view. It does not write the preference flag, so
        // onResume shows or hides it again from that flag.
        mSeeMeDotImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, matching the registration in initVar.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
