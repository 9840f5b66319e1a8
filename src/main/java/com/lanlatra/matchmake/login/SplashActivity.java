/*
 * Runs the app's launch screen. It may show a stored welcome image with a skippable four-second
 * countdown, checks for an app update, an area database update and stale base data, and then
 * routes to the introduction, login or home screen. The work is a chain of HTTP callbacks:
 * initView picks the first step, and each step calls the next (showLoadAPPURL or showDBURL, then
 * checkUpdateBase and getBasicInfo, and finally setDataGo). sleepTime and hasGotData tie the chain
 * to the countdown. The chain reaches setDataGo only once sleepTime is zero; otherwise it sets
 * hasGotData and the countdown calls setDataGo when it ends. State that lasts between launches is
 * kept in one shared-preferences file.
 */
package com.lanlatra.matchmake.login;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.lanlatra.matchmake.MainActivity;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.BaseActivity;
import com.lanlatra.matchmake.common.Constant;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.model.GetBaseInfoRequest;
import com.lanlatra.matchmake.common.bean.login.GetBaseInfoResponse;
import com.lanlatra.matchmake.common.bean.login.GetBaseInfroRequest;
import com.lanlatra.matchmake.common.bean.login.GetBaseInfroResponse;
import com.lanlatra.matchmake.common.bean.login.GetUseInfoResponse;
import com.lanlatra.matchmake.common.bean.login.GetUserInfoRequest;
import com.lanlatra.matchmake.common.bean.login.LoginRequest;
import com.lanlatra.matchmake.common.bean.login.LoginResponse;
import com.lanlatra.matchmake.common.bean.login.RetrievePasswordReponse;
import com.lanlatra.matchmake.common.bean.login.RetrievePasswordRequest;
import com.lanlatra.matchmake.common.db.BaseDBManager;
import com.lanlatra.matchmake.common.map.BLocationUtil;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.SharedPreferenceData;
import com.lanlatra.matchmake.common.util.UpdateVersionUtil;
import com.lanlatra.matchmake.common.util.UpdateVersionUtil.UploadOverListenser;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpProxy.OnResponse;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.hn.HnWorkActivity;
import com.lanlatra.matchmake.publicmatchmaker.PublicHnWorkActivity;
import com.lanlatra.matchmake.utils.Logs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimerTask;

public class SplashActivity extends BaseActivity implements OnClickListener {
    static final String TAG = SplashActivity.class.getSimpleName();
    private int versionCode;
    private TextView versionText;
    private HttpProxy mHttpProxy;
    /**
     * Shared by postLogin, which fills in the phone and password, and getPersonInfo, which copies
     * the phone back into the fetched user info.
     */
    private LoginRequest mLoginRequest = new LoginRequest();
    /**
     * Credentials that loginTTJ reads from preferences and postLogin sends.
     */
    private String name, pwd;
    LinearLayout line_upload;
    ProgressBar splash_process;
    TextView splash_processtext;
    public static final int UpdateView = 10001;
    public static final int UpdateOverView = 10002;
    TimerTask task;

    Notification notification;
    NotificationManager mNotificationManager;

    /**
     * Milliseconds left in the splash wait; zero means the wait is over and setDataGo may run. It
     * starts at 2000, but initView sets it to 0 when no welcome image is stored, or to 4000 and
     * then the live countdown value when one is.
     */
    private int sleepTime = 2000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is already in place for the base class's own
        // setup.
        mIsTranslucentStatus = false;
        super.onCreate(savedInstanceState);
    }

    private ImageView logoImg;
    private ImageView advImg;

    //总共等待时间倒计时
    private CountDownTimer count;
    /**
     * Posts the delayed start of the welcome-image countdown; onDestroy clears it so the runnable
     * never runs on a destroyed screen.
     */
    private Handler splashHandler = new Handler();
    private int beforeProcess = 0;
    /**
     * Set when the startup chain finished while the countdown was still running; the countdown
     * then reads it and calls setDataGo itself.
     */
    private boolean hasGotData;
    private RelativeLayout rootLayout;
    private TextView timeTV;

    @Override
    public void initView() {
        setContentView(R.layout.activity_splash);
        splash_process = (ProgressBar) findViewById(R.id.splash_process);
        splash_processtext = (TextView) findViewById(R.id.splash_processtext);
        line_upload = (LinearLayout) findViewById(R.id.line_upload);
        timeTV = (TextView) findViewById(R.id.as_tv_time);
        logoImg = (ImageView) findViewById(R.id.logo);
        advImg = (ImageView) findViewById(R.id.as_iv_adv);
        findViewById(R.id.jump).setOnClickListener(this);
        int statusBarHeight1 = 0;
        // getIdentifier returns 0 when the platform has no status_bar_height dimen, and then the
        // full screen height is used.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight1 = getResources().getDimensionPixelSize(resourceId);
        }

        int height = CommonUtils.getScreenHeight(this) - statusBarHeight1;
        int width = CommonUtils.getScreenWidth(this);

        //适配高度
        height = height * 1063 / 1334;
        // The height was just scaled by 1063/1334 with integer math: 2000 px available gives 2000
        // * 1063 / 1334 = 1593 px, while the width stays the full screen width.
        ViewGroup.LayoutParams lp = advImg.getLayoutParams();
        lp.height = height;
        lp.width = width;
        advImg.setLayoutParams(lp);
        mHttpProxy = new HttpProxy(this);
        CommonUtils.displayImage("", logoImg, R.mipmap.splash);

        SharedPreferences sharedPreferences = getSharedPreferences("Login20160507", Context.MODE_PRIVATE);
        String welcomeBg = sharedPreferences.getString("welcome_bg", "");
        // A welcome image stored from an earlier getBasicInfo response turns on the advert: one
        // second later the image and the skip button appear and a four-second countdown starts.
        if (!TextUtils.isEmpty(welcomeBg)) {
            delayTime = 0;
            CommonUtils.displayImage(WebAddressAdapter.toPicUrl(welcomeBg), advImg, R.mipmap.dynamic_male);
            splashHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    advImg.setVisibility(View.VISIBLE);
                    findViewById(R.id.jump).setVisibility(View.VISIBLE);
                    // Raising sleepTime here holds back setDataGo even if the startup chain
                    // finishes during the countdown.
                    sleepTime = Integer.valueOf(4) * 1000;
                    count = new CountDownTimer(Integer.valueOf(4) * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Each tick shows the remaining seconds and copies the remaining
                            // milliseconds into sleepTime, so the chain always sees the live
                            // value.
                            timeTV.setText(CommonUtils.getTimeToSecond(millisUntilFinished / 1000));
                            sleepTime = (int) millisUntilFinished;
                            // Ends the wait about a second early. With 1990 ms left, 1990 / 1000
                            // is 1, below 2, so sleepTime drops to 0 and any data already got is
                            // acted on. For a four-second count the % 60 never changes the result.
                            if (sleepTime / 1000 % 60 < 2) {
                                sleepTime = 0;
                                if (hasGotData) {
                                    setDataGo();
                                    // Cleared so that the later onFinish does not call setDataGo a
                                    // second time.
                                    hasGotData = false;
                                }
                            }
                        }

                        @Override
                        public void onFinish() {
                            // Reached at the natural end or through the skip button; runs
                            // setDataGo only if the chain has already signalled through
                            // hasGotData.
                            sleepTime = 0;
                            if (hasGotData) {
                                setDataGo();
                            }
                        }
                    };
                    count.start();
                }
            }, 1000);
        } else {
            // Without a welcome image there is no wait, so the chain may go on as soon as its data
            // is ready.
            sleepTime = 0;
        }
        // The checks below pick exactly one first step. Both database version keys default to
        // 10000, so the database flag is true only after upVersion has stored a server version
        // above the recorded area_version. A database download found earlier but not finished is
        // then resumed without asking the server again.
        long lastCheckVersionTime = sharedPreferences.getLong("check_version_time", 0);
        long now = System.currentTimeMillis();
        //有新的数据库
        boolean is_update_db_version = (sharedPreferences.getInt("is_update_db_version", 10000)
                > sharedPreferences.getInt("area_version", 10000));
        long area_db_file_size = sharedPreferences.getLong("area_db_file_size", 10000L);
        String upgradeAreaUrl = sharedPreferences.getString("area_url", "");
        // A stored app_url means an update was found earlier and not yet downloaded. It takes
        // priority over every other step, so a declined optional update is offered again on each
        // launch.
        if (!TextUtils.isEmpty(sharedPreferences.getString("app_url", ""))) {
            showLoadAPPURL();
        } else if (now - lastCheckVersionTime > 7200000L) {
            upVersion();
        } else if (is_update_db_version && !TextUtils.isEmpty(upgradeAreaUrl)) {
            showDBURL(upgradeAreaUrl, area_db_file_size);
        } else {
            checkUpdateBase();
        }
    }

    /**
     * Downloads the area database from upgradeAreaUrl behind a progress bar, then continues with
     * checkUpdateBase whether the download worked or failed.
     */
    private void showDBURL(final String upgradeAreaUrl, long area_db_file_size) {
        line_upload.setVisibility(View.VISIBLE);
        // An empty click listener makes the bar clickable, so it takes touches during the download
        // instead of letting them through.
        line_upload.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });
        UpdateVersionUtil mUpdateVersionUtil = new UpdateVersionUtil(SplashActivity.this, new Handler(), "下载");
        mUpdateVersionUtil.setUploadOverListenser(new UploadOverListenser() {

            @Override
            public void uploadOver(String downloadApkName) {
                SharedPreferences sp = getSharedPreferences("Login20160507", MODE_PRIVATE);
                Editor ed = sp.edit();
                // Copying the target version into area_version makes the comparison in initView
                // false on later launches, so the download is not repeated.
                ed.putInt("area_version", sp.getInt("is_update_db_version", 10000));
                ed.commit();
                // Resetting progress to 0 also lets onBackPressed close the screen again.
                splash_process.setProgress(0);
                line_upload.setVisibility(View.INVISIBLE);
                line_upload.setOnClickListener(null);
                checkUpdateBase();
            }

            @Override
            public void uploaddownloading(int downProgress) {
                splash_process.setProgress(downProgress);
                splash_processtext.setText("下载进度  " + downProgress + "%");

            }

            @Override
            public void uploaddownFail() {
                splash_process.setProgress(0);
                line_upload.setVisibility(View.INVISIBLE);
                line_upload.setOnClickListener(null);
                CustomToast.showToast(SplashActivity.this, "下载失败");
                // A failed download leaves area_version unchanged, so initView retries it on a
                // later launch; startup continues meanwhile.
                checkUpdateBase();
            }
        });
        // A launcher-style intent back to this screen, handed to the downloader along with the
        // URL.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClass(this, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        mUpdateVersionUtil.downLoadApp(upgradeAreaUrl, intent);
    }

    @Override
    public void bindView() {

    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    /**
     * Refreshes the local code and config tables when the server reports data newer than the
     * stored version, then leaves for the next screen.
     */
    private void getBaseInfro() {
        final Handler handler = new Handler();
        final SharedPreferences sharedPreferences = getSharedPreferences("Login20160507", Context.MODE_PRIVATE);
        String version = sharedPreferences.getString("version", "0");
        final GetBaseInfroRequest getBaseInfroRequest = new GetBaseInfroRequest();
        getBaseInfroRequest.setVersion(version);
        mHttpProxy.post(getBaseInfroRequest, new OnResponse<GetBaseInfroResponse>() {
            @Override
            public void onResponse(GetBaseInfroResponse result) {
                if (result.isResultOk() && result.isUpdate()) {
                    // Each table is wiped and refilled only when the server sent a non-empty list,
                    // so an empty list keeps the old rows.
                    if (result.getCodeList() != null && result.getCodeList().size() > 0) {
                        BaseDBManager.getInstance().deleteAllBaseInfro();
                        BaseDBManager.getInstance().insertBaseInfros(result.getCodeList());
                    }
                    if (result.getCommonConfigList() != null && result.getCommonConfigList().size() > 0) {
                        BaseDBManager.getInstance().deleteAllConfig();
                        BaseDBManager.getInstance().insertConfigs(result.getCommonConfigList());
                    }
                    // The new version is stored only after both tables are written, and it becomes
                    // the version field of the next request.
                    sharedPreferences.edit().putString("version", result.getVersion()).commit();
                    jumpTomainActivity(handler);
                    finish();
                } else {
                    jumpTomainActivity(handler);
                    finish();
                    CustomToast.showNetworkExceptionToast(SplashActivity.this, null);
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                // Server errors do not block startup: the user still moves on, with a toast.
                jumpTomainActivity(handler);
                finish();
                CustomToast.showToast(SplashActivity.this, "服务器异常，请稍后重试");
            }
        });
    }

    /**
     * Asks the server, with type "2" and the installed version, whether a new app or a new area
     * database exists.
     */
    private void upVersion() {
        Logs.i(TAG, "--- upVersion");
        RetrievePasswordRequest mRetrievePasswordRequest = new RetrievePasswordRequest();
        mRetrievePasswordRequest.setType("2");
        mRetrievePasswordRequest.setAversion(CommonUtils.getVersion(this));
        mHttpProxy.post(mRetrievePasswordRequest, new OnResponse<RetrievePasswordReponse>() {
            @Override
            public void onResponse(RetrievePasswordReponse result) {
                // check_version_time is written before the result is examined, so even a non-OK
                // answer holds off the next check for two hours.
                SharedPreferences sp = getSharedPreferences("Login20160507", MODE_PRIVATE);
                Editor ed = sp.edit();
                ed.putLong("check_version_time", System.currentTimeMillis());
                ed.commit();
                if (result.isResultOk()) {
                    if (result.isHas()) {
                        // The update details are stored before the dialog opens, so if the user
                        // leaves, initView shows the dialog again on the next launch.
                        ed.putString("app_url", result.getUrl());
                        ed.putBoolean("forcenew", result.getForcenew());
                        ed.putString("app_description", result.getDescription());
                        ed.commit();
                        showLoadAPPURL();
                    } else { //没有版本更新,直接进入版本
                        // Only a server area version above the stored one, together with a URL,
                        // starts the download. A stored 10000 and a server 10001 download; a
                        // server 10000 does not.
                        if (sp.getInt("area_version", 10000)
                                < result.getAreaDBVersion() && !TextUtils.isEmpty(result.getAreaDBUrl())) {
                            ed.putInt("is_update_db_version", result.getAreaDBVersion());
                            ed.putString("area_url", result.getAreaDBUrl());
                            ed.putLong("area_db_file_size", result.getAreaDBFileSize());
                            ed.commit();
                            showDBURL(result.getAreaDBUrl(), result.getAreaDBFileSize());
                        } else {
                            checkUpdateBase();
                        }
                    }
                } else {
                    checkUpdateBase();
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                // On a network error no check time is written, so the next launch asks again. The
                // base-data refresh in checkUpdateBase is skipped and startup moves on through
                // goWhenReady.
                goWhenReady();
            }
        });
    }

    /**
     * Shows the stored update description in a dialog that the back key or a tap outside cannot
     * dismiss.
     */
    private void showLoadAPPURL() {
        SharedPreferences sp = getSharedPreferences("Login20160507", MODE_PRIVATE);
        final Editor ed = sp.edit();
        final boolean forcenew = sp.getBoolean("forcenew", false);
        String description = sp.getString("app_description", "");
        final String url = sp.getString("app_url", "");
        new AlertDialog.Builder(SplashActivity.this)
                .setTitle("新版本更新")
                .setMessage(description)
                .setCancelable(false)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With forcenew set, cancelling closes the splash screen instead of
                        // continuing. app_url stays stored, so the next launch asks again.
                        if (forcenew) {
                            finish();
                        } else {
                            dialog.dismiss();
                            checkUpdateBase();
                        }
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Blocks touches behind the progress bar during the download, as in
                        // showDBURL.
                        line_upload.setVisibility(View.VISIBLE);
                        line_upload.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });

                        UpdateVersionUtil mUpdateVersionUtil = new UpdateVersionUtil(SplashActivity.this, new Handler(), "下载");
                        mUpdateVersionUtil.setUploadOverListenser(new UploadOverListenser() {

                            @Override
                            public void uploadOver(String downloadApkName) {
                                splash_process.setProgress(0);
                                line_upload.setVisibility(View.INVISIBLE);
                                line_upload.setOnClickListener(null);
                                // Clearing app_url stops initView from prompting again once the
                                // package is downloaded.
                                ed.putString("app_url", "");
                                ed.commit();
                                // Unlike the failure path, nothing here calls checkUpdateBase, so
                                // the startup chain ends when the installer is launched.
                                CommonUtils.installApp(Constant.APP_DIR + downloadApkName, SplashActivity.this);
                            }

                            @Override
                            public void uploaddownloading(int downProgress) {
                                splash_process.setProgress(downProgress);
                                splash_processtext.setText("下载进度  " + downProgress + "%");

                            }

                            @Override
                            public void uploaddownFail() {
                                splash_process.setProgress(0);
                                line_upload.setVisibility(View.INVISIBLE);
                                line_upload.setOnClickListener(null);
                                CustomToast.showToast(SplashActivity.this, "下载失败");
                                // A failed download keeps app_url, so the prompt returns on the
                                // next launch, but startup continues now.
                                checkUpdateBase();
                            }
                        });
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.setClass(SplashActivity.this, SplashActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        mUpdateVersionUtil.downLoadApp(url, intent);
                    }
                })
                .show();
    }

    /**
     * Decides whether base data is stale. The stored time is parsed and the elapsed hours are
     * halved with integer division. 1 h 59 m gives 1 / 2 = 0, so there is no refresh; 2 h gives 2
     * / 2 = 1, so getBasicInfo runs.
     */
    private void checkUpdateBase() {
        Logs.i(TAG, "--- checkUpdateBase");
        SharedPreferences sharedPreferences = getSharedPreferences("Login20160507", Context.MODE_PRIVATE);
        String updateTime = sharedPreferences.getString("updateTime", "2016-08-01 00:00:00");
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = sf.parse(updateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        //获取当前时间
        Date datecurrent = new Date();

        if ((datecurrent.getTime() - date.getTime()) / 1000 / 60 / 60 / 2 > 0) {
            // 更新基础数据
            getBasicInfo();
            // updateTime is saved now, before the response arrives. The second checkUpdateBase
            // call, made by getBasicInfo on success, therefore sees fresh data and goes on to
            // setDataGo or hasGotData.
            updateTime = sf.format(datecurrent);
            sharedPreferences.edit().putString("updateTime", updateTime).commit();
        } else if (sleepTime == 0) {
            setDataGo();
        } else {
            hasGotData = true;
        }
    }

    /**
     * Fetches server addresses, storage settings, the welcome image and the chat service id. It
     * re-enters checkUpdateBase on success and calls goWhenReady otherwise.
     */
    private void getBasicInfo() {
        GetBaseInfoRequest mGetBaseInfoRequest = new GetBaseInfoRequest();
        mGetBaseInfoRequest.setPhoneSys("1");
        // The province code is sent only when user info is already loaded.
        if (BaseInfo.getInstance().getmUserInfo() != null) {
            mGetBaseInfoRequest.setProvinceCode(BaseInfo.getInstance().getmUserInfo().getProvinceCode());
        }
        mGetBaseInfoRequest.setLatitude(BLocationUtil.getInstance(this).getLocation().getLat());
        mGetBaseInfoRequest.setLongitude(BLocationUtil.getInstance(this).getLocation().getLng());
        mHttpProxy.post(mGetBaseInfoRequest, new OnResponse<GetBaseInfoResponse>() {
            @Override
            public void onResponse(GetBaseInfoResponse result) {
                Logs.v(TAG, "---- onResponse " + result);
                SharedPreferences sp = getSharedPreferences("Login20160507", MODE_PRIVATE);
                Editor ed = sp.edit();
                if ("ok".equals(result.getResult())) {
                    if (!TextUtils.isEmpty(result.getHttpUrl())) {
                        // WEB_BASE_ADDRESS gets the returned host with "/service/" appended, while
                        // WEB_ROOT_ADDRESS keeps it bare. An empty value leaves the stored
                        // addresses alone.
                        ed.putString(Constant.Login.WEB_BASE_ADDRESS, result.getHttpUrl() + "/service/");
                        ed.putString(Constant.Login.WEB_ROOT_ADDRESS, result.getHttpUrl());
                    }
                    if (!TextUtils.isEmpty(result.getFileUrl())) {
                        // These set static fields of WebUrl for the running process only; of the
                        // server settings, just the addresses above are written to preferences.
                        WebUrl.OSS.testBucket = result.getFileUrl();
                    }
                    if (!TextUtils.isEmpty(result.getEndPoint())) {
                        WebUrl.setEndpoint(result.getEndPoint());
                    }
                    // The image is shown at once here, but the countdown starts only on a later
                    // launch, when initView finds welcome_bg. Storing an empty value turns the
                    // advert off for next time.
                    if (!TextUtils.isEmpty(result.getWelcomeBg())) {
                        CommonUtils.displayImage(WebAddressAdapter.toPicUrl(result.getWelcomeBg()), advImg, R.mipmap.dynamic_male);
                        advImg.setVisibility(View.VISIBLE);
                        ed.putString("welcome_bg", result.getWelcomeBg());
                    } else {
                        ed.putString("welcome_bg", "");
                    }
                    if (!TextUtils.isEmpty(result.getZyKefuHxId())) {
                        // The chat service id is set both in the static constant for this run and
                        // in preferences.
                        Constant.ChatAccount.mg_zy_service = result.getZyKefuHxId();
                        ed.putString(Constant.Login.ZyKefuHxId, result.getZyKefuHxId());
                    } else {
                        ed.putString(Constant.Login.ZyKefuHxId, "");
                    }
                    ed.commit();
                    // Re-entering checkUpdateBase finds updateTime just written, so it skips the
                    // refresh and moves on.
                    checkUpdateBase();
                } else {
                    // On a non-OK result the server's message is shown and startup continues
                    // without the refreshed data.
                    CustomToast.showToast(SplashActivity.this, result.getMessage().get(1));
                    goWhenReady();
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                //访问服务器异常
                CustomToast.showToast(SplashActivity.this, "服务器异常，请稍后重试");
                Logs.v(TAG, "---- onErrorResponse " + errorResponse.statusCode + " " + errorResponse.getMessage());
                goWhenReady();
            }
        });
    }

    /**
     * Goes on at once when the wait is over; otherwise marks the data as got, so the countdown
     * goes on when it ends.
     */
    private void goWhenReady() {
        // Also called directly by the failure paths of upVersion and getBasicInfo.
        if (sleepTime == 0) {
            setDataGo();
        } else {
            hasGotData = true;
        }
    }

    /**
     * 跳转主页面
     */
    private void setDataGo() {
        final Handler handler = new Handler();
        versionCode = CommonUtils.getVersionCode(this);
        // An installed version code above the one SharedPreferenceData holds sends the user to
        // IntroductionActy instead of the login routing.
        if (versionCode > SharedPreferenceData.getVersionCode(this)) {
            Intent intent = new Intent(SplashActivity.this, IntroductionActy.class);
            startActivity(intent);
            finish();
        } else {
            getHuanxin(handler);
        }
    }

    private int delayTime = 1000;

    /**
     * Routes by login state. It is called from setDataGo, where sleepTime is already 0, and from
     * the failure paths of postLogin and getPersonInfo, where it may not be.
     */
    private void getHuanxin(final Handler handler) {

        Logs.i(TAG, "--- getHuanxin");
        if (BaseInfo.getInstance().isLoggedIn()) {
            long start = System.currentTimeMillis();
            // 加载本地群组和会话
            EMGroupManager.getInstance().loadAllGroups();
            EMChatManager.getInstance().loadAllConversations();
            long costTime = System.currentTimeMillis() - start;
            // Sleeps only the remainder: with sleepTime 2000 and costTime 300, the calling thread
            // blocks for 1700 ms. A zero or negative remainder skips the sleep.
            if (sleepTime - costTime > 0) {
                try {
                    Thread.sleep(sleepTime - costTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            startService(new Intent(SplashActivity.this, LoginService.class));
            jumpTomainActivity(handler);
        } else {
            try {
                // With sleepTime 0, as on the setDataGo path, this returns without a real wait.
                Thread.sleep(sleepTime);
            } catch (InterruptedException e) {
            }
            SharedPreferences sharedPreferences = getSharedPreferences("Login20160507", Context.MODE_PRIVATE);
            String userName = sharedPreferences.getString("userName", "");
            // A stored userName opens the account login screen; otherwise the general login screen
            // opens.
            if (TextUtils.isEmpty(userName)) {
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            } else {
                startActivity(new Intent(this, LoginWithAccountActivity.class));
                finish();
            }
        }
    }

    /**
     * Logs in with the phone and password stored in preferences.
     */
    private void loginTTJ() {
        SharedPreferences sharedPreferences = getSharedPreferences("Login20160507", Context.MODE_PRIVATE);
        name = sharedPreferences.getString("userName", "");
        pwd = sharedPreferences.getString("PassWord", "");
        postLogin();
    }

    private void postLogin() {
        final Handler handler = new Handler();
        // A fresh HttpProxy replaces the field, so onDestroy cancels this proxy's requests rather
        // than those of the proxy created in initView.
        mHttpProxy = new HttpProxy(this);
        mLoginRequest.setPhone(name);
        mLoginRequest.setPassword(pwd);
        SharedPreferences sp = getSharedPreferences("Login20160507", MODE_PRIVATE);
        Editor ed = sp.edit();
        // The credentials are written back to preferences before the request, whatever its result.
        ed.putString("userName", name);
        ed.putString("PassWord", pwd);
        ed.commit();

        mHttpProxy.post(mLoginRequest, new OnResponse<LoginResponse>() {
            @Override
            public void onResponse(LoginResponse result) {
                Logs.v(TAG, "---- onResponse " + result);
                if ("ok".equals(result.getResult())) {
                    //登录
                    BaseInfo.getInstance();
                    // The token is kept in BaseInfo, from which getPersonInfo reads it and sends
                    // it.
                    BaseInfo.setUserToken(result.getUserToken());
                    getPersonInfo();
                } else {
                    CustomToast.showToast(SplashActivity.this, result.getMessage().get(1));
                    // A failed login falls back to getHuanxin, which routes by BaseInfo's login
                    // state.
                    getHuanxin(handler);
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                getHuanxin(handler);
                Logs.v(TAG, "---- onErrorResponse " + errorResponse.statusCode + " " + errorResponse.getMessage());
            }
        });
    }

    /**
     * Loads the user's profile with the token set by postLogin, marks the user as logged in, and
     * then jumps, after a table refresh if the server asks for one.
     */
    private void getPersonInfo() {
        final Handler handler = new Handler();
        final SharedPreferences sharedPreferences = getSharedPreferences("Login20160507", Context.MODE_PRIVATE);
        String version = sharedPreferences.getString("version", "0");

        GetUserInfoRequest mGetUserInfoRequest = new GetUserInfoRequest();
        BaseInfo.getInstance();
        mGetUserInfoRequest.setUserToken(BaseInfo.getUserToken());
        mGetUserInfoRequest.setVersion(version);
        mGetUserInfoRequest.setLatitude("" + BLocationUtil.getInstance(this).getLocation().getLat());
        mGetUserInfoRequest.setLongitude("" + BLocationUtil.getInstance(this).getLocation().getLng());
        mHttpProxy.post(mGetUserInfoRequest, new OnResponse<GetUseInfoResponse>() {
            @Override
            public void onResponse(GetUseInfoResponse result) {
                Logs.v(TAG, "---- onResponse " + result);
                if ("ok".equals(result.getResult())) {
                    Logs.v(TAG, "--- " + result.getUserInfoItem().toString());
                    // The phone is taken from mLoginRequest, so it is set only after postLogin has
                    // filled it in.
                    result.getUserInfoItem().setPhoneNumber(mLoginRequest.getPhone());
                    result.getUserInfoItem().setHasPaymentPassword(result.isHasPaymentPassword());
                    result.getUserInfoItem().setIsVIPUser(result.getIsVIPUser());
                    BaseInfo.getInstance().setmUserInfo(result.getUserInfoItem());
                    BaseInfo.getInstance().setIsVIPUser(result.getIsVIPUser());
                    SharedPreferences sharedPreferences = getSharedPreferences("Login20160507", MODE_PRIVATE);
                    Editor ed = sharedPreferences.edit();
                    // isLoggedIn is stored only after the user info is in BaseInfo.
                    ed.putBoolean("isLoggedIn", true);
                    ed.commit();
                    // When the server flags an update, getBaseInfro refreshes the local tables
                    // before jumping; otherwise the jump happens at once.
                    if (result.isUpdate()) {
                        getBaseInfro();
                    } else {
                        jumpTomainActivity(handler);
                    }
                } else {
                    CustomToast.showToast(SplashActivity.this, result.getMessage().get(1));
                    getHuanxin(handler);
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                Logs.v(TAG, "---- onErrorResponse " + errorResponse.statusCode + " " + errorResponse.getMessage());
                getHuanxin(handler);
            }
        });
    }

    //重写返回键
    @Override
    public void onBackPressed() {
        // Back closes the screen only while progress is 0, so it is ignored during a download.
        // Both download paths reset progress to 0 when the download ends or fails.
        int progress = splash_process.getProgress();
        if (progress == 0) {
            finish();
        }
    }

    /**
     * Without loaded user info, the account login screen opens and this screen is not finished
     * here. Otherwise the matchmaker flag wins over the public matchmaker status, and every other
     * user goes to MainActivity.
     */
    private void jumpTomainActivity(final Handler handler) {
        if (BaseInfo.getInstance().getmUserInfo() == null) {
            Intent intent = new Intent(SplashActivity.this, LoginWithAccountActivity.class);
            startActivity(intent);
        } else {
            Logs.i(TAG, "--- jumpTomainActivity");
            if ("1".equals(BaseInfo.getInstance().getmUserInfo().getIsMatchmaker())) {
                Intent intent1 = new Intent(SplashActivity.this, HnWorkActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                startActivity(intent1);
            } else if ("1".equals(BaseInfo.getInstance().getmUserInfo().getPublicMatchmakerStatus())) {
                Intent intent1 = new Intent(SplashActivity.this, PublicHnWorkActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                startActivity(intent1);
            } else {
                Intent intent1 = new Intent(SplashActivity.this, MainActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent1);
            }
            // finish is posted a second later on the caller's handler, not on splashHandler, so
            // onDestroy does not remove it.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        }
    }

    /**
     * Opens the general login screen and finishes this one a second later on the given handler.
     */
    private void jumpToLoginActivity(final Handler handler) {
        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jump:
                // Skip calls onFinish by hand so the wait ends at once, then cancel stops any
                // further ticks.
                count.onFinish();
                count.cancel();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops pending requests of the current proxy, the countdown and any delayed splashHandler
        // posts, so no callback touches this screen after it is gone.
        if (mHttpProxy != null)
            mHttpProxy.cancelAll();
        if (count != null)
            count.cancel();
        splashHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
