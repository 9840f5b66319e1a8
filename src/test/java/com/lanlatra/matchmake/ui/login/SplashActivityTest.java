package com.lanlatra.matchmake.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.contrarywind.view.WheelView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.lanlatra.matchmake.NewServer;
import com.lanlatra.matchmake.Screen;
import com.lanlatra.matchmake.MainActivity;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.dialog.PromptDialog;
import com.lanlatra.matchmake.ui.FateFragment;
import com.lanlatra.matchmake.ui.MessageFragment;
import com.lanlatra.matchmake.ui.fate.SearchActivity;
import com.lanlatra.matchmake.ui.mine.setup.SetUpActivity;
import com.lanlatra.matchmake.ui.persondata.SearchCompanyActivity;
import com.lanlatra.matchmake.ui.login.register.RegisterActivity;
import com.lanlatra.matchmake.utils.BoxUtil;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start on the server of stubs/server: the manifest's launcher under ZYApp shows the privacy
 * prompt; agreeing stores the consent, runs ZYApp.initSdk() and, on a first start, the countdown moves on to
 * the introduction and from its last page to login. A new member signs up there with the SMS code the server
 * printed and MainActivity opens with the member's tabs (the fate tab's cards, whose first follow asks the new
 * member to join a unit, and search, the feed tab, the 消息 tab connected to chat; its settings show it open to
 * dating); then the member logs in with a new code. No answer is set by the test.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private NewServer server;

    @Before
    public void startServer() throws Exception {
        server = new NewServer();
    }

    @Test
    public void launcherAsksConsentThenSignsUpAndLogsIn() throws Exception {
        ZYApp app = (ZYApp) RuntimeEnvironment.getApplication();

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("manifest declares a launcher", launch);
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        SharedPreferences sp = app.getSharedPreferences("Login20160507", 0);
        assertFalse(app.isLogin());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PromptDialog);
        assertTrue(dialog.isShowing());
        assertFalse(sp.getBoolean("privacy_policy_status", false));

        // Agreeing stores the consent and runs ZYApp.initSdk() before the countdown starts.
        Screen.tap("同意");
        assertFalse(dialog.isShowing());
        assertTrue(sp.getBoolean("privacy_policy_status", false));

        // The 3 s countdown runs on Rx timers and delivers on the main looper.
        Intent next = null;
        long end = System.currentTimeMillis() + 15000;
        while (next == null && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("splash moved on", next);
        // A first start shows the introduction: four pages swiped through, and a swipe past the last opens login.
        assertEquals(Introduction1Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        Introduction1Activity intro = Robolectric.buildActivity(Introduction1Activity.class, next).setup().get();
        ViewPager2 pages = NewServer.laidOut(intro.getWindow().getDecorView()).findViewById(R.id.vp2_intro);
        for (int swipe = 0; swipe < 4; swipe++) {
            pages.beginFakeDrag();
            pages.fakeDragBy(-600);
            pages.endFakeDrag();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(3, pages.getCurrentItem());
        next = shadowOf(intro).getNextStartedActivity();
        assertEquals(LoginWithPasswordActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(intro.isFinishing());
        // Umeng's common SDK finds the share SDK and takes it for one it works with.
        assertFalse(ShadowToast.showedToast("基础组件库9.3.x版本仅支持6.2.0及更高版本推送SDK、7.1.0及更高版本分享SDK。"));

        // Sign up from the login screen's "register" button with the code the server printed.
        LoginWithPasswordActivity login = Robolectric.buildActivity(LoginWithPasswordActivity.class, next).setup().get();
        Screen.tap("注册");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        // On the device's screen each field of the form says what to type: no blank field stands below it.
        Screen.reach("注册");
        ArrayList<View> fields = new ArrayList<>();
        fields.add(register.getWindow().getDecorView());
        for (int i = 0; i < fields.size(); i++) {
            View field = fields.get(i);
            for (int c = 0; field instanceof ViewGroup && c < ((ViewGroup) field).getChildCount(); c++) {
                fields.add(((ViewGroup) field).getChildAt(c));
            }
            if (field instanceof EditText && field.isShown()) {
                assertNotNull("a blank field on the sign-up form", ((EditText) field).getHint());
            }
        }
        signUpAsWen();
        next = StartAccountTest.waitForStart(register);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Map<String, Object> member = server.app.store.find("users", "phone", "13900000001");
        assertEquals("Wen", member.get("nickname"));
        assertEquals(member.get("userToken"), app.getToken());

        // The new member's tabs: each tab's first requests are answered by the server, where one more member posted.
        server.app.store.insert("users", row("userId", "u9", "nickname", "Lin", "sex", 2, "huanxinId", "zy_9",
                "makeFriendStatus", 1, "userToken", "tok-9"));
        server.app.store.insert("timelines", row("userId", "u9", "content", "Hello", "type", 1, "isAnonymity", 0,
                "createTime", "2026-12-01 10:00:00"));
        NewServer.holdTimers();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        server.await("getAllUserList.do");
        server.await("getTestList.do");
        FateFragment fate = null;
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof FateFragment) {
                fate = (FateFragment) tab;
            }
        }
        assertNotNull(fate);
        TextView follow = NewServer.laidOut(main.getWindow().getDecorView()).findViewById(R.id.tv_attention);
        assertEquals("关注ta", follow.getText().toString());
        // A second on, the cards offer 缘分's guide: one layer over 缘分, 缘分's own; 消息's and 我的's wait for their tabs.
        ((TestScheduler) Schedulers.computation()).advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, Screen.guideLayers(main));
        assertEquals(Collections.singleton("zy20_guide_fate"), app.getSharedPreferences("NewbieGuide", 0).getAll().keySet());
        Screen.tapAwayGuide(main);
        // The new member has not applied to a unit: its first follow asks it to join one.
        follow.performClick();
        Dialog gate = ShadowDialog.getLatestDialog();
        assertEquals("抱歉！您还未提交单位认证", ((TextView) gate.findViewById(R.id.tv_title)).getText().toString());
        gate.findViewById(R.id.tv_right).performClick();
        assertEquals(SearchCompanyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Search's 学历 picker lists the code list that came with the sign-up.
        fate.getView().findViewById(R.id.fragment_c).findViewById(R.id.tv_search).performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView conditions = NewServer.laidOut(search.getWindow().getDecorView()).findViewById(R.id.rv);
        ArrayList<View> edu = new ArrayList<>();
        for (int scroll = 0; edu.isEmpty() && scroll < 20; scroll++) {
            // Scrolled down until its 学历 row is on screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            conditions.findViewsWithText(edu, "学历", View.FIND_VIEWS_WITH_TEXT);
            conditions.scrollBy(0, 100);
        }
        View row = edu.get(0);
        while (row.getParent() != conditions) {
            row = (View) row.getParent();
        }
        row.performClick();
        WheelView codes = ShadowDialog.getLatestDialog().findViewById(R.id.wv1);
        assertEquals("高中及以下", codes.getAdapter().getItem(0));
        // The feed tab, as a tap on it shows it (its guide waits for the hot list).
        Screen.tap("动态");
        shadowOf(Looper.getMainLooper()).idle();
        NewServer.laidOut(main.getWindow().getDecorView());
        server.await("getTopOutlineActiveList.do");
        server.await("getTimelineList.do");
        assertTrue(server.got("getHotTopicList.do"));
        Screen.tapAwayGuide(main);
        // The 消息 tab: the main screen's start logged the member into chat, and Lin's message shows as a row.
        EMMessage hello = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        hello.setFrom("zy_9");
        hello.addBody(new EMTextMessageBody("Hi Wen"));
        EMClient.getInstance().chatManager().receiveMessage(hello);
        Screen.tap("消息");
        shadowOf(Looper.getMainLooper()).idle();
        View conversations = null;
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MessageFragment) {
                // 消息's guide shows once its tab is opened, alone, its highlight on the tab's own view.
                assertEquals(1, Screen.guideLayers(main));
                assertTrue(app.getSharedPreferences("NewbieGuide", 0).contains("zy20_guide_message"));
                assertTrue(((MessageFragment) tab).mDataBinding.clAttention.isShown());
                assertFalse(Screen.seen(((MessageFragment) tab).mDataBinding.clAttention).isEmpty());
                conversations = NewServer.laidOut(tab.getChildFragmentManager().getFragments().get(0).getView());
            }
        }
        assertFalse(conversations.findViewById(R.id.tv_connect_errormsg).isShown());
        ArrayList<View> rows = new ArrayList<>();
        conversations.findViewsWithText(rows, "Hi Wen", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(rows.get(0).isShown() && rows.get(0).getHeight() > 0);
        // The member is open to dating, as its settings show.
        assertTrue(Robolectric.buildActivity(SetUpActivity.class).setup().get().dataBinding.switchView2.getStcView().isChecked());
        assertFalse(main.isFinishing());

        // Log in again with a new SMS code: the main screen opens.
        login = Robolectric.buildActivity(LoginWithPasswordActivity.class).setup().get();
        Screen.type("请输入手机号", "13900000001");
        Screen.tap("获取验证码");
        server.await("sendLoginVerifyCode.do");
        Screen.type("请输入验证码", printedCode("13900000001"));
        Screen.tap("我已阅读并同意");
        Screen.tap("登录");
        next = StartAccountTest.waitForStart(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(member.get("userToken"), app.getToken());
        assertEquals("Wen", BoxUtil.getInstance().getUserInfoBean().getNickname());
    }

    @Test
    public void aSignUpWhoseCodeListIsRefusedStillOpensTheMainScreen() throws Exception {
        server.app.refuse("getCodeList.do", "error", "系统繁忙");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        signUpAsWen();
        Intent next = StartAccountTest.waitForStart(register);
        assertNotNull("sign-up moved on", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void nextStartShowsTheSplashPictureTheServerNames() throws Exception {
        // The countdowns wait: no splash moves on after the test.
        NewServer.holdTimers();
        ZYApp.getInstance().getSp().edit().putBoolean("privacy_policy_status", true).commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        server.await("getBaseInfo.do");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ImageView picture = splash.dataBinding.include.asIvAdv;
        for (int i = 0; i < 250 && picture.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(picture.isShown() && picture.getDrawable() instanceof BitmapDrawable);
    }

    /** Fills the sign-up form as Wen (13900000001) with the code the server printed, agrees and signs up. */
    private void signUpAsWen() throws Exception {
        Screen.type("请输入昵称", "Wen");
        Screen.type("请输入手机号", "13900000001");
        Screen.tap("获取验证码");
        server.await("sendVerifyCode.do");
        Screen.type("请输入验证码", printedCode("13900000001"));
        Screen.tap("我已阅读并同意");
        Screen.tap("注册");
    }

    /** The last SMS code the server printed for the phone. */
    private String printedCode(String phone) {
        return (String) server.app.store.find("codes", "phone", phone).get("code");
    }

    /** initSdk set up the web view and area data on a thread of ZYApp's: it ends inside this test. */
    @After
    public void waitForTheStartThread() throws InterruptedException {
        server.stop();
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : thread.getValue()) {
                if (frame.getClassName().startsWith(ZYApp.class.getName() + "$")) {
                    thread.getKey().join(10000);
                    break;
                }
            }
        }
    }
}
