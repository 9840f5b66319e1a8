/*
 * Splash screen that decides where the app opens. Once the privacy prompt has been accepted, it
 * fetches server configuration and starts a 3-second countdown. For a logged-in user it also
 * fetches the profile and temporary storage credentials in parallel. Both the countdown's end and
 * the skip button call go(), and the gone flag lets only the first call navigate. Where go() sends
 * the user depends on the stored version code, login state, whether the profile arrived in time,
 * and its contents.
 */
package com.lanlatra.matchmake.ui.login;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.hyphenate.easeui.EaseUI;
import com.lanlatra.matchmake.MainActivity;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.StsInfoBean;
import com.lanlatra.matchmake.bean.UserInfoBean;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.databinding.ActivitySplashBinding;
import com.lanlatra.matchmake.dialog.PromptDialog;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.GetBaseInfoRequest;
import com.lanlatra.matchmake.model.GetBaseInfoResponse;
import com.lanlatra.matchmake.model.GetStsInfoRequest;
import com.lanlatra.matchmake.model.GetStsInfoResponse;
import com.lanlatra.matchmake.common.bean.login.GetUserInfoRequest;
import com.lanlatra.matchmake.model.GetUserInfoResponse;
import com.lanlatra.matchmake.ui.mine.setup.AdolescentActivity;
import com.lanlatra.matchmake.ui.persondata.AddPersonInfoActivity;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.CommonUtils;
import com.lanlatra.matchmake.utils.Constant;
import com.lanlatra.matchmake.utils.DisplayUtils;
import com.lanlatra.matchmake.utils.GlideUtils;
import com.lanlatra.matchmake.utils.Logs;
import com.lanlatra.matchmake.common.util.SharedPreferenceData;
import com.lanlatra.matchmake.utils.StatusBarUtil;
import com.lanlatra.matchmake.utils.ViewUtil;
import com.lanlatra.matchmake.utils.WebAddressAdapter;
import com.lanlatra.matchmake.view.OnClickViewListener;

/**
 * @description 启动页
 */
public class SplashActivity extends BaseActivity<ActivitySplashBinding> {


    /**
     * Set true by the first go() call so the countdown end and the skip click cannot both launch a
     * screen; reset in initModel.
     */
    private boolean gone;


    /**
     * 用户信息
     */
    private UserInfoBean userInfoBean;

    /**
     * Keeps the status bar visible and transparent, with dark content, over the splash layout.
     */
    @Override
    protected void setStatus() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);//强制非全屏显示
        StatusBarUtil.setStatusBar(true, this);//设置透明状态栏
        StatusBarUtil.setDarkMode(getWindow());//内容区域白色
    }

    /**
     * Shows a stored advertising image only when "welcome_bg" is non-empty; otherwise the view
     * keeps its layout visibility.
     */
    @Override
    protected void initView() {

        //广告图片
        String welcomeBg = ZYApp.getInstance().getSp().getString("welcome_bg", "");
        // Example: screen height 1920px plus a 60px status bar gives 1980. Minus 140dp (420px at
        // density 3), the image is 1560px tall, ending above the countdown.
        if (!TextUtils.isEmpty(welcomeBg)) {
            //存在广告图片闪屏
            dataBinding.include.asIvAdv.setVisibility(View.VISIBLE);
            //获取屏幕的高度
            int screenHeight = DisplayUtils.getScreenHeightPx() + StatusBarUtil.getStatusBarHeight(this);

            //获取屏幕的宽度
            int screenWidthPx = DisplayUtils.getScreenWidthPx();
            int marginBottom = DisplayUtils.dip2px(140.0F);
            screenHeight = screenHeight - marginBottom;
            ViewGroup.LayoutParams parameter = dataBinding.include.asIvAdv.getLayoutParams();
            //最高 到倒计时位置上方
            parameter.height = screenHeight;
            //宽度 撑满屏幕
            parameter.width = screenWidthPx;
            dataBinding.include.asIvAdv.setLayoutParams(parameter);
            //图片坐标上移至倒计时上方
            GlideUtils.loadImageNormal(SplashActivity.this, WebAddressAdapter.toPicUrl(welcomeBg),
                    dataBinding.include.asIvAdv);
        }

    }

    //获取基本信息
    private void getBaseInfo() {
        // The "1" argument is sent as is; its meaning is decided by the server.
        BaseRequest baseRequest = new BaseRequest(new GetBaseInfoRequest("1"));

        getHttpService().getBaseInfo(baseRequest.getData())
                .compose(applyNoLifeCycle())
                .subscribe(new BaseSubscriber<GetBaseInfoResponse>() {
                    @Override
                    protected void onDoNext(GetBaseInfoResponse getBaseInfoResponse) {
                        // All stored settings below are applied only when result is "ok"; any
                        // other result shows the server's message and changes nothing.
                        Logs.d("登录之前", getBaseInfoResponse.toString());
                        SharedPreferences sharedPreferences = getSharedPreferences("Login20160507", MODE_PRIVATE);
                        SharedPreferences.Editor edit = sharedPreferences.edit();

                        String result = getBaseInfoResponse.getResult();
                        if ("ok".equals(result)) {

                            if (!TextUtils.isEmpty(getBaseInfoResponse.getHttpUrl())) {
                                // The base address is the root address with "/service/" appended.
                                // For example, a root of H gives H/service/, and both are stored
                                // together.
                                edit.putString(Constant.Login.WEB_BASE_ADDRESS, getBaseInfoResponse.getHttpUrl() + "/service/");
                                edit.putString(Constant.Login.WEB_ROOT_ADDRESS, getBaseInfoResponse.getHttpUrl());
                            }

                            // If both fileUrl and productBucket are returned, the productBucket
                            // value set later is the one that stays.
                            if (!TextUtils.isEmpty(getBaseInfoResponse.getFileUrl())) {
                                WebUrl.setProductBucket(getBaseInfoResponse.getFileUrl());
                            }
                            if (!TextUtils.isEmpty(getBaseInfoResponse.getEndPoint())) {
                                WebUrl.setEndpoint(getBaseInfoResponse.getEndPoint());
                            }
                            if (!TextUtils.isEmpty(getBaseInfoResponse.getProductBucketCommon())) {
                                WebUrl.setProductBucketCommon(getBaseInfoResponse.getProductBucketCommon());
                            }
                            if (!TextUtils.isEmpty(getBaseInfoResponse.getTestBucketCommon())) {
                                WebUrl.setTestBucketCommon(getBaseInfoResponse.getTestBucketCommon());
                            }
                            if (!TextUtils.isEmpty(getBaseInfoResponse.getProductBucket())) {
                                WebUrl.setProductBucket(getBaseInfoResponse.getProductBucket());
                            }
                            if (!TextUtils.isEmpty(getBaseInfoResponse.getTestBucket())) {
                                WebUrl.setTestBucket(getBaseInfoResponse.getTestBucket());
                            }
                            if (!TextUtils.isEmpty(getBaseInfoResponse.getVideoTimeLimit())) {
                                // Uses its own editor, applied immediately, separate from the
                                // editor applied at the end of this block.
                                ZYApp.getInstance().getSp().edit().putString("videoTimeLimit", getBaseInfoResponse.getVideoTimeLimit()).apply();
                            }
                            if (!TextUtils.isEmpty(getBaseInfoResponse.getWelcomeBg())) {
                                edit.putString("welcome_bg", getBaseInfoResponse.getWelcomeBg());
                            } else {
                                // Stored as empty when the server sends none, so a previous image
                                // is not shown again by initView.
                                edit.putString("welcome_bg", "");
                            }
                            edit.apply();
                        } else {
                            toast(getBaseInfoResponse.getMessageToPrompt());
                        }
                    }
                });
    }

    /**
     * Refreshes the temporary storage credentials held in WebUrl. Each non-empty field overwrites
     * the stored one, and an empty field keeps the old value. A non-"ok" result or a missing sts
     * object leaves everything unchanged.
     */
    public void getOssInfo() {
        BaseRequest baseRequest = new BaseRequest(new GetStsInfoRequest(ZYApp.getInstance().getToken()));
        getHttpService().getStsInfo(baseRequest.getData())
                .compose(applyNoLifeCycle())
                .subscribe(new BaseSubscriber<GetStsInfoResponse>() {
                    @Override
                    protected void onDoNext(GetStsInfoResponse getStsInfoResponse) {
                        String result = getStsInfoResponse.getResult();
                        if ("ok".equals(result)) {
                            StsInfoBean sts = getStsInfoResponse.getSts();
                            if (sts != null) {
                                if (!TextUtils.isEmpty(sts.getAccessKeyId())) {
                                    WebUrl.setAccessKeyId(sts.getAccessKeyId());
                                }
                                if (!TextUtils.isEmpty(sts.getAccessKeySecret())) {
                                    WebUrl.setAccessKeySecret(sts.getAccessKeySecret());
                                }
                                if (!TextUtils.isEmpty(sts.getSecurityToken())) {
                                    WebUrl.setSecurityToken(sts.getSecurityToken());
                                }
                                if (sts.getExpiration() != null) {
                                    WebUrl.setExpiration(sts.getExpiration().time);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    protected void initModel() {
        // Resets the navigation guard before any countdown or click can reach go().
        gone = false;


        /*
          已经登录
          获取用户基本信息
          获取阿里云信息
         */
        if (ZYApp.getInstance().isLogin()) {
            // Both requests run asynchronously. If the profile has not arrived by the time go()
            // runs, userInfoBean is still null and the user goes straight to MainActivity.
            getPersonInfo();
            getOssInfo();
        }
    }

    @Override
    protected void initListener() {
        // Lets the user skip the countdown; the gone guard in go() keeps a later countdown
        // completion from navigating a second time.
        dataBinding.jump.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View v) {
                go();
            }
        });
    }

    @Override
    public void requestPermissions() {
        // Nothing starts until the privacy policy is accepted. Accepted once, the flag makes later
        // launches skip the dialog.
        boolean asBoolean = ZYApp.getInstance().getSp().getBoolean("privacy_policy_status", false);
        if (asBoolean) {
            //同意隐私协议
            getBaseInfo();
            countdown();
        } else {
            // The first listener closes the app's splash without starting anything. The second
            // records acceptance, initialises the SDKs and resets notifications, and only then
            // starts the same work as an earlier acceptance.
            promptDialog = new PromptDialog(SplashActivity.this, new OnClickViewListener() {
                @Override
                public void presentClick(View v) {
                    finish();
                }
            }, new OnClickViewListener() {
                @Override
                public void presentClick(View v) {
                    promptDialog.dismiss();
                    //隐私协议状态
                    ZYApp.getInstance().getSp().edit().putBoolean("privacy_policy_status", true).apply();
                    ZYApp.getInstance().initSdk();
                    //重置通知状态
                    EaseUI.getInstance().getNotifier().reset();

                    getBaseInfo();
                    countdown();
                }
            });
            promptDialog.show();
        }
    }

    /**
     * Kept as a field so the accept listener can dismiss the dialog it belongs to.
     */
    private PromptDialog promptDialog;

    /**
     * 倒计时
     */
    private void countdown() {
        //倒计时
        ViewUtil.countDown(dataBinding.asTvTime, 3L, this, new ViewUtil.OnCountDownListener() {
            @Override
            public void before(TextView view) {
            }

            // Renders each remaining second as "3s", "2s", "1s" in the time label.
            @Override
            public String onCountDown(long number) {
                return number + "s";
            }

            @Override
            public void onCompleted(TextView view) {
                // The countdown ending is the default way to leave the splash when the user does
                // not tap skip.
                go();
            }
        });
    }


    /**
     * 个人信息
     */
    private void getPersonInfo() {
        // Version defaults are "0" and "-1" when nothing has been stored yet.
        GetUserInfoRequest getUserInfoRequest = new GetUserInfoRequest();
        getUserInfoRequest.setUserToken(ZYApp.getInstance().getToken());
        getUserInfoRequest.setVersion(ZYApp.getInstance().getSp().getString("code_version", "0"));
        getUserInfoRequest.setHobbyVersion(ZYApp.getInstance().getSp().getString("hobby_version", "-1"));
        BaseRequest baseRequest = new BaseRequest(getUserInfoRequest);
        getHttpService().getUserInfo(baseRequest.getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<GetUserInfoResponse>() {
                    @Override
                    protected void onDoNext(GetUserInfoResponse getUserInfoResponse) {
                        // Only stores the profile; go() reads it later, so it matters only if it
                        // arrives before navigation.
                        userInfoBean = getUserInfoResponse.getUserInfo();
                    }
                });
    }

    /**
     * The single exit from the splash. It is synchronized and checks gone so that only the first
     * of several callers navigates.
     */
    private void go() {
        synchronized (this) {
            if (!gone) {
                gone = true;
                // Example: installed version 12 against a stored 11 sends the user to the
                // introduction and clears the adolescent-mode flag. Equal versions fall through to
                // the login checks.
                if (CommonUtils.getVersionCode(this) > SharedPreferenceData.getVersionCode(this)) {
                    ZYApp.getInstance().getSp().edit().putBoolean("adolescent_status", false).apply();
                    launch(Introduction1Activity.class);
                    finish();
                } else {
                    if (ZYApp.getInstance().isLogin()) {
                        if (userInfoBean != null) {
                            jumpIfAlreadyLogin();
                        } else {
                            launch(MainActivity.class);
                        }
                    } else {
                        // A logged-out user with adolescent mode on is sent to that mode instead
                        // of the login screen.
                        if (ZYApp.getInstance().getSp().getBoolean("adolescent_status", false)) {
                            launch(AdolescentActivity.class);
                        } else {
                            launch(LoginWithPasswordActivity.class);
                        }
                    }
                    finish();
                }
            }
        }

    }

    /**
     * 已登录时跳转
     */
    private void jumpIfAlreadyLogin() {
        // Hands the profile to BoxUtil on a background thread while navigation continues
        // immediately on this one.
        new Thread(new Runnable() {
            @Override
            public void run() {
                BoxUtil.getInstance().setUserInfoBean(userInfoBean);
            }
        }).start();
        // Login identify 1 goes to the main screen without the company profile check below.
        if (ZYApp.getInstance().getLoginIdentify() == 1) {
            launch(MainActivity.class);

            finish();
            return;
        }
        // A company user is recognised by either the auth flag or status "1". If any of portrait,
        // marriage history, education, height or income is empty, they must first complete their
        // profile; otherwise they go to the main screen.
        if (userInfoBean.isIsCompanyAuth() || TextUtils.equals(userInfoBean.getCompanyAuthStatus(), "1")) {
            //企业用户
            //头像  婚姻史  学历 身高  收入
            if (TextUtils.isEmpty(userInfoBean.getPortraitUrl())
                    || TextUtils.isEmpty(userInfoBean.getMarriageHistory())
                    || TextUtils.isEmpty(userInfoBean.getEdu())
                    || TextUtils.isEmpty(userInfoBean.getHeight())
                    || TextUtils.isEmpty(userInfoBean.getIncome())) {
                //个人信息不完善
                launch(AddPersonInfoActivity.class);

            } else {
                //信息完善
                launch(MainActivity.class);
            }
        } else {
            //非企业用户 进入到首页
            launch(MainActivity.class);
        }
        finish();
    }

    @Override
    protected int layoutResId() {
        return R.layout.activity_splash;
    }
}
