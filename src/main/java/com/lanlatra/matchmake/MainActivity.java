/*
 * Runs the home screen: it keeps one fragment per tab inside fl_content and switches between them
 * by showing one and hiding the rest, never replacing them. The set of tabs depends on the login
 * identity. setupIdentify builds the fragments list and the tabs array, which stay index-aligned,
 * and showTab creates a tab's fragment on first display, so setupIdentify has to run before any
 * showTab. Bus subscribers react to identity switches, unread-count and profile-refresh requests,
 * chat reconnects, and forced or chosen logout. The static curPosition publishes the visible tab
 * to the tab fragments.
 */
package com.lanlatra.matchmake;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lanlatra.matchmake.bean.UserInfoBean;
import com.lanlatra.matchmake.common.base.ActivityUtil;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.ActivityMainBinding;
import com.lanlatra.matchmake.events.HuanxinConnectEvent;
import com.lanlatra.matchmake.events.LoadUnreadCountEvent;
import com.lanlatra.matchmake.events.LoginConflictEvent;
import com.lanlatra.matchmake.events.LoginOutEvent;
import com.lanlatra.matchmake.events.RequestUserInfoRefreshEvent;
import com.lanlatra.matchmake.events.SwitchIdentifyEvent;
import com.lanlatra.matchmake.events.UserInfoRefreshCompleteEvent;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.common.bean.login.GetUserInfoRequest;
import com.lanlatra.matchmake.model.GetUserInfoResponse;
import com.lanlatra.matchmake.ui.DynamicFragment;
import com.lanlatra.matchmake.ui.FateFragment;
import com.lanlatra.matchmake.ui.MessageFragment;
import com.lanlatra.matchmake.ui.MineFragment;
import com.lanlatra.matchmake.ui.WorkbenchFragment;
import com.lanlatra.matchmake.ui.login.LoginWithPasswordActivity;
import com.lanlatra.matchmake.utils.BoxUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 首页
 * 会员：缘分、动态、消息、我的 四个tab，显示/隐藏切换；单位管理员(loginIdentify == 1)：只显示工作台。
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {

    /**
     * Positions in the member layout, used both as indexes into fragments and as tab positions in
     * tabLayout; the admin layout has only index 0.
     */
    public static final int TAB_FATE = 0;
    public static final int TAB_DYNAMIC = 1;
    public static final int TAB_MESSAGE = 2;
    public static final int TAB_MINE = 3;

    /**
     * 当前显示的tab，各tab据此判断自己是否在前台
     */
    public static int curPosition = TAB_FATE;
    /**
     * 缘分卡片首次加载标记，卡片页加载过后清除
     */
    public static boolean isFirstTag = true;

    /**
     * The tab bar always gets these four titles, even for an admin, whose layout hides the bar
     * instead.
     */
    private static final String[] TAB_TITLES = {"缘分", "动态", "消息", "我的"};

    /**
     * Index i holds the fragment for tabs[i]; a null entry means that tab has not been created
     * yet.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private Class<?>[] tabs;
    /**
     * 当前页面搭建的身份：0 会员，1 单位管理员
     */
    private int identify = -1;
    /**
     * Counts the attempts made in the current chat login run; huanxinConnect resets it and
     * loginHuanxin raises it before each try.
     */
    private int loginCount;

    @Override
    protected int layoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (String title : TAB_TITLES) {
            tabEntities.add(new TabEntity(title));
        }
        dataBinding.tabLayout.setIconVisible(false);
        dataBinding.tabLayout.setTabData(tabEntities);
        // identify starts at -1, so this first call always builds the pages.
        setupIdentify(ZYApp.getInstance().getLoginIdentify());
        // Runs after setupIdentify because showTab ignores positions outside the freshly filled
        // fragments list.
        selectTabFromIntent(getIntent());
    }

    @Override
    protected void initListener() {
        dataBinding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showTab(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    protected void initModel() {
        loadUnreadCount();
        huanxinConnect(new HuanxinConnectEvent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent pointing at the newest intent rather than the one that first started the
        // activity.
        setIntent(intent);
        selectTabFromIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadUnreadCount();
    }

    /**
     * 按身份搭建页面：管理员只有工作台，会员四个tab
     */
    private void setupIdentify(int newIdentify) {
        // For the same identity, the existing fragments and the selected tab are left as they are.
        if (identify == newIdentify) {
            return;
        }
        identify = newIdentify;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Drops every fragment of the previous identity. With commitAllowingStateLoss the commit
        // still goes through after the state is saved, but the change may be lost if the activity
        // is later restored.
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                transaction.remove(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
        fragments.clear();
        // An admin gets one page; a member gets four, in TAB_ order.
        tabs = identify == 1
                ? new Class<?>[]{WorkbenchFragment.class}
                : new Class<?>[]{FateFragment.class, DynamicFragment.class, MessageFragment.class, MineFragment.class};
        dataBinding.tabLayout.setVisibility(identify == 1 ? View.GONE : View.VISIBLE);
        for (int i = 0; i < tabs.length; i++) {
            // After a restart the fragment manager brings back the tabs it had; they are reused.
            // The others are added by showTab when first shown, so each tab's guide shows over its own views.
            fragments.add(fragmentManager.findFragmentByTag(identify + "_" + i));
        }
        // Every rebuild opens the first page, whatever tab was selected before.
        showTab(0);
        dataBinding.tabLayout.setCurrentTab(0);
    }

    /**
     * 显示第position个页面，其余隐藏
     */
    private void showTab(int position) {
        // Out-of-range positions are ignored, for example TAB_MINE (3) while the admin list has
        // one entry.
        if (position < 0 || position >= fragments.size()) {
            return;
        }
        curPosition = position;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment is created on first display through the fragment factory and added with the
        // tag identify_position, for example 0_2 for a member's message tab. setupIdentify looks
        // up that same tag after a restart.
        if (fragments.get(position) == null) {
            fragments.set(position, getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), tabs[position].getName()));
            transaction.add(R.id.fl_content, fragments.get(position), identify + "_" + position);
        }
        // Shows the chosen page and hides every other page already created; null slots are skipped
        // because nothing was added for them.
        for (int i = 0; i < fragments.size(); i++) {
            if (i == position) {
                transaction.show(fragments.get(i));
            } else if (fragments.get(i) != null) {
                transaction.hide(fragments.get(i));
            }
        }
        transaction.commitAllowingStateLoss();
        // Keeps the tab bar in step when the page was chosen from code rather than by a tap.
        if (dataBinding.tabLayout.getCurrentTab() != position) {
            dataBinding.tabLayout.setCurrentTab(position);
        }
    }

    /**
     * 旧页面回到首页时用 show_type 指定tab："1"、"5" 动态(含活动)，"3" 我的
     */
    private void selectTabFromIntent(Intent intent) {
        // The admin layout has no tabs to pick, so the extras are ignored there.
        if (intent == null || identify == 1) {
            return;
        }
        String showType = intent.getStringExtra("show_type");
        // show_type "1" or "5", or an int dynamictype of 1, opens the dynamic tab; "3" opens the
        // mine tab. Anything else, or no extra at all, leaves the current tab.
        if (TextUtils.equals(showType, "1") || TextUtils.equals(showType, "5") || intent.getIntExtra("dynamictype", 0) == 1) {
            showTab(TAB_DYNAMIC);
        } else if (TextUtils.equals(showType, "3")) {
            showTab(TAB_MINE);
        }
    }

    /**
     * 消息tab显示聊天未读数
     */
    private void loadUnreadCount() {
        // Admins have no message tab and their tab bar is hidden, so no badge is set.
        if (identify == 1) {
            return;
        }
        int count = EMClient.getInstance().chatManager().getUnreadMessageCount();
        // A count of 0 removes the badge rather than showing a zero.
        if (count > 0) {
            dataBinding.tabLayout.showMsg(TAB_MESSAGE, count);
        } else {
            dataBinding.tabLayout.hideMsg(TAB_MESSAGE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadUnreadCount(LoadUnreadCountEvent event) {
        loadUnreadCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchIdentify(SwitchIdentifyEvent event) {
        // The identity is saved to the app first, so huanxinConnect and any other code reading
        // ZYApp's identity sees the new value.
        ZYApp.getInstance().setLoginIdentify(event.identify);
        setupIdentify(event.identify);
        // Must follow setupIdentify, because loadUnreadCount checks the identify field that
        // setupIdentify sets.
        loadUnreadCount();
    }

    /**
     * 重新获取用户详情，完成后通知各页面刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void requestUserInfo(RequestUserInfoRefreshEvent event) {
        GetUserInfoRequest getUserInfoRequest = new GetUserInfoRequest();
        getUserInfoRequest.setUserToken(ZYApp.getInstance().getToken());
        // Versions stored earlier are sent back; with nothing stored they default to "0" and "-1".
        getUserInfoRequest.setVersion(ZYApp.getInstance().getSp().getString("code_version", "0"));
        getUserInfoRequest.setHobbyVersion(ZYApp.getInstance().getSp().getString("hobby_version", "-1"));
        BaseRequest baseRequest = new BaseRequest(getUserInfoRequest);
        getHttpService().getUserInfo(baseRequest.getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<GetUserInfoResponse>() {
                    @Override
                    protected void onDoNext(GetUserInfoResponse getUserInfoResponse) {
                        // A response without user info keeps the cached bean, but pages are still
                        // told the refresh finished.
                        if (getUserInfoResponse.getUserInfo() != null) {
                            BoxUtil.getInstance().setUserInfoBean(getUserInfoResponse.getUserInfo());
                        }
                        EventBus.getDefault().post(new UserInfoRefreshCompleteEvent());
                    }
                });
    }

    /**
     * 首页启动时登录环信，聊天断开后重新登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void huanxinConnect(HuanxinConnectEvent event) {
        // If already connected, nothing is done and loginCount is left unchanged.
        if (EMClient.getInstance().isConnected()) {
            return;
        }
        UserInfoBean userInfoBean = BoxUtil.getInstance().getUserInfoBean();
        if (userInfoBean == null) {
            return;
        }
        // An admin logs in to chat with the admin chat id and a member with the member id; an
        // empty id means no login.
        String huanxinId = ZYApp.getInstance().getLoginIdentify() == 1 ? userInfoBean.getAdminHuanxinId() : userInfoBean.getHuanxinId();
        if (TextUtils.isEmpty(huanxinId)) {
            return;
        }
        loginCount = 0;
        loginHuanxin(huanxinId);
    }

    private void loginHuanxin(final String huanxinId) {
        // At most three attempts; each retry logs out first.
        loginCount++;
        EMClient.getInstance().login(huanxinId, "IM_PASSWORD_PLACEHOLDER", new EMCallBack() {
            @Override
            public void onSuccess() {
                DemoHelper.getInstance().setCurrentUserName(huanxinId);
                // Reloads the unread badge through the bus; loadUnreadCount(LoadUnreadCountEvent)
                // receives the event on the main thread.
                EventBus.getDefault().post(new LoadUnreadCountEvent());
            }

            @Override
            public void onError(int code, String message) {
                // Trace: try 1 fails with count 1, so it retries; try 2 fails with count 2 and
                // retries; try 3 fails with count 3 and the run stops.
                if (loginCount <= 2) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Logs out before the next try; if the logout fails, no further
                            // attempt is made.
                            EMClient.getInstance().logout(true, new EMCallBack() {
                                @Override
                                public void onSuccess() {
                                    loginHuanxin(huanxinId);
                                }

                                @Override
                                public void onError(int code, String error) {
                                }

                                @Override
                                public void onProgress(int progress, String status) {
                                }
                            });
                        }
                    });
                }
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginConflict(LoginConflictEvent event) {
        // Same as loginOut below, except for the isConflict extra handed to the login screen.
        ZYApp.getInstance().loginOut();
        Intent intent = new Intent(this, LoginWithPasswordActivity.class);
        intent.putExtra("isConflict", true);
        startActivity(intent);
        ActivityUtil.finishAll();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOut(LoginOutEvent event) {
        // Clears the session in the app, opens the password login screen, then asks ActivityUtil
        // to finish all screens.
        ZYApp.getInstance().loginOut();
        startActivity(new Intent(this, LoginWithPasswordActivity.class));
        ActivityUtil.finishAll();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the task to the background instead of closing the home screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A title-only tab; both icons are 0 because initView turns tab icons off.
     */
    private static class TabEntity implements CustomTabEntity {
        private final String title;

        TabEntity(String title) {
            this.title = title;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            return 0;
        }

        @Override
        public int getTabUnselectedIcon() {
            return 0;
        }
    }
}
