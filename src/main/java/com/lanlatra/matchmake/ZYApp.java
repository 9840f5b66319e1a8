/*
 * Sets app-wide pull-to-refresh defaults when the class loads. On process start it publishes
 * itself through static fields, tracks every activity, and loads the saved login state. Chat,
 * push, crash reporting, sharing and analytics are started only if the stored privacy-policy flag
 * is true. initSdk is public, so it can also be called once the user agrees. The user token is
 * cached in memory and persisted in the same preferences file that getSp returns. loginOut resets
 * that token, the cached user data, the chat session, the badge and the saved flags.
 */
package com.lanlatra.matchmake;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.alibaba.security.rp.RPSDK;
import com.heytap.msp.push.HeytapPushManager;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.push.EMPushHelper;
import com.hyphenate.push.EMPushType;
import com.hyphenate.push.PushListener;
import com.hyphenate.util.EMLog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshInitializer;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.lanlatra.matchmake.common.base.ActivityUtil;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.Constant;
import com.renneza.util.FileUtil;
import com.lanlatra.matchmake.utils.LocationUtil;
import com.lanlatra.matchmake.utils.Logs;

import me.leolin.shortcutbadger.ShortcutBadger;

public class ZYApp extends Application {

    static {//下拉刷新头部
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // A new header is built for each refresh layout, with the last-refresh time
                // hidden.
                ClassicsHeader classicsHeader = new ClassicsHeader(context);
                classicsHeader.setEnableLastTime(false);
                return classicsHeader;//指定为经典Header
            }
        });
        //全局设置（优先级最低）
        SmartRefreshLayout.setDefaultRefreshInitializer(new DefaultRefreshInitializer() {
            @Override
            public void initialize(Context context, RefreshLayout layout) {
                layout.finishLoadMore(5000);//超过5秒，自动关闭加载更多
                layout.finishRefresh(5000);//超过5秒，自动关闭下拉刷新
            }
        });

        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                ClassicsFooter classicsFooter = new ClassicsFooter(context).setDrawableSize(20);

                // REFRESH_FOOTER_NOTHING is a static field, so this sets the no-more-data text for
                // every footer, and it is reassigned each time a footer is built.
                ClassicsFooter.REFRESH_FOOTER_NOTHING = "没有更多数据了";
                return classicsFooter;
            }
        });
        // Pauses the thread that initialises this class for one second, so onCreate cannot run
        // until the pause ends.
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stays null until onCreate runs, so getSp, setLoginIdentify and isLogin need onCreate to have
     * run first.
     */
    private SharedPreferences sp;
    private final String sp_name = "zhangyuan_20200709";
    /**
     * Set in onCreate; getInstance returns null before that.
     */
    private static ZYApp app;
    // Old-generation callers read these under the former application name.
    public static Context applicationContext;
    public static String currentUserNick = "";
    /**
     * Lazy in-memory copy of the stored "userToken"; getToken fills it on demand.
     */
    private String sUserToken;
    /**
     * Mirrors the "login_identify" preference, and is 0 by default and after loginOut.
     */
    private int loginIdentify = 0;
    private Activity currentAct;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here, before onCreate, so classes in secondary dex files can be loaded from
        // the first line of onCreate onward.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else so code below that calls getInstance or reads
        // applicationContext finds them set.
        app = this;
        applicationContext = this;
        BoxUtil.init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // Registered before any activity can be created, so ActivityUtil sees every activity from
        // the first one.
        registerActivity();
        // Same file that getToken and setUserToken open by name, so all three share one set of
        // values.
        sp = getSharedPreferences("Login20160507", MODE_PRIVATE);
        loginIdentify = sp.getInt("login_identify", 0);
        // Only the pre-initialisation runs before consent; the full UMConfigure.init happens in
        // initSdk.
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "umeng");
        // When the flag is false, none of the SDKs in initSdk start until initSdk is called
        // elsewhere.
        boolean isAgree = sp.getBoolean("privacy_policy_status", false);
        if (isAgree) {
            initSdk();
        }
    }

    public void initSdk() {
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        RPSDK.initialize(app);
        DemoHelper.getInstance().init(app);
        // Push setup is limited to the main process; other processes of the app skip it.
        if (EaseUI.getInstance().isMainProcess(this)) {// must call this on main process
            HeytapPushManager.init(this, true);
            EMPushHelper.getInstance().setPushListener(new PushListener() {
                @Override
                public void onError(EMPushType pushType, long errorCode) {
                    EMLog.e("PushClient", "Push client occur a error: " + pushType + " - " + errorCode);
                }
            });
        }
        // Runs before the share platforms are configured, and returns at once because its slow
        // work goes to a background thread.
        init();
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        UMConfigure.setLogEnabled(true);
        //微信QQ
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setQQFileProvider("com.lanlatra.matchmake.fileprovider");
        UMShareConfig config = new UMShareConfig();
        // Makes UMShareAPI request authorisation when fetching the user's info.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
    }

    private void init() {
        // The directories are created on the calling thread before the background work starts.
        FileUtil.createDir(Constant.APP_DIR);
        FileUtil.createDir(Constant.APP_IMAGE_DIR);
        // No join or callback reports completion, so code elsewhere cannot assume the WebView core
        // or location is ready when initSdk returns.
        new Thread(new Runnable() {
            @Override
            public void run() {
                initWebView();
                LocationUtil.init();
            }
        }).start();
    }

    private void initWebView() {
        QbSdk.initX5Environment(getApplicationContext(), new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {
                // The flag passed to onViewInitFinished is only logged; nothing else depends on
                // it.
                Logs.d("app", " onViewInitFinished is " + b);
            }

            @Override
            public void onCoreInitFinished() {
            }
        });
    }

    private void registerActivity() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Paired with removeActivity in onActivityDestroyed, so ActivityUtil holds only
                // activities that have not been destroyed.
                ActivityUtil.addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityUtil.removeActivity(activity);
            }
        });
    }

    public SharedPreferences getSp() {
        return sp;
    }

    public ZYApp() {
    }

    public static ZYApp getInstance() {
        return app;
    }

    /**
     * An empty cached token counts as missing. After setUserToken(""), each call reads the
     * preferences again and gets "" back, and it caches a value only once a non-empty one is
     * stored.
     */
    public String getToken() {
        if (TextUtils.isEmpty(sUserToken)) {
            sUserToken = getInstance().getSharedPreferences("Login20160507", MODE_PRIVATE).getString("userToken", "");
            return sUserToken;
        } else {
            return sUserToken;
        }
    }

    /**
     * The field changes at once; apply writes the preference asynchronously.
     */
    public void setUserToken(String sUserToken) {
        this.sUserToken = sUserToken;
        SharedPreferences.Editor editor = getInstance().getSharedPreferences("Login20160507", MODE_PRIVATE).edit();
        editor.putString("userToken", sUserToken);
        editor.apply();
    }

    public int getLoginIdentify() {
        return loginIdentify;
    }

    /**
     * The preference is written before the field is updated; loginOut instead zeroes the field
     * directly and clears the preference in its own batch.
     */
    public void setLoginIdentify(int loginIdentify) {
        sp.edit().putInt("login_identify", loginIdentify).apply();
        this.loginIdentify = loginIdentify;
    }

    public int getUserRealNameAuthStatus() {
        // Read live from the user info held by BoxUtil; nothing is cached in this class.
        return BoxUtil.getInstance().getUserInfoBean().getUserRealNameAuthStatus();
    }

    public void loginOut(){
        loginIdentify = 0;
        // Stores an empty token in memory and in the preferences, so getToken returns ""
        // afterwards.
        setUserToken("");
        BoxUtil.getInstance().setUserInfoBean(null);
        BoxUtil.getInstance().setRecommendUserList(null);
        BoxUtil.getInstance().setSearchUserRequestList(null);
        // All three callbacks are empty, so the chat logout result is not observed and loginOut
        // does not wait for it.
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int code, String error) {

            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
        ShortcutBadger.removeCount(ZYApp.getInstance().getApplicationContext());
        // commit writes synchronously, unlike the apply calls elsewhere. Clearing "isLoggedIn_v7"
        // is what makes isLogin return false. RECOMMEND_PAGE goes back to 1 and the counters go
        // back to 0.
        ZYApp.getInstance().getSp().edit().putString("PHONE_PASSWORD", "").putString("my_qrcode", "").putBoolean("isLoggedIn_v7", false)
                .putInt("RECOMMEND_PAGE", 1).putInt("guanzhu_number", 0).putInt("fans_number", 0)
                .putInt("fans_number_new", 0).putInt("like_me_number", 0).putBoolean("have_click_close_notify", false)
                .putInt("login_identify", 0).commit();
    }

    public boolean isLogin(){
        // Depends only on the saved flag, not on whether a token is present.
        return getSp().getBoolean("isLoggedIn_v7", false);
    }

}
