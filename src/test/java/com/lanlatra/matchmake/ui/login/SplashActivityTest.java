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
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.lanlatra.matchmake.JobNew2Server;
import com.lanlatra.matchmake.MainActivity;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.common.util.SharedPreferenceData;
import com.lanlatra.matchmake.dialog.PromptDialog;
import com.lanlatra.matchmake.ui.FateFragment;
import com.lanlatra.matchmake.ui.MessageFragment;
import com.lanlatra.matchmake.ui.msg.view.EaseConversationList;
import com.lanlatra.matchmake.ui.mine.setup.SetUpActivity;
import com.lanlatra.matchmake.ui.persondata.SearchCompanyActivity;
import com.lanlatra.matchmake.ui.login.register.RegisterActivity;
import com.lanlatra.matchmake.utils.BoxUtil;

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
 * prompt; agreeing stores the consent, runs ZYApp.initSdk() and, for a logged-out user, the countdown moves
 * on to login. A new member signs up there with the SMS code the server printed, logs in with a new code
 * and MainActivity opens with the member's tabs (the fate tab's cards, whose first follow asks the new member
 * to join a unit, the feed tab, the message tab's conversations; its settings show it open to dating); no
 * answer is set by the test.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private JobNew2Server server;

    @Before
    public void startServer() throws Exception {
        server = new JobNew2Server();
    }

    @Test
    public void launcherAsksConsentThenSignsUpAndLogsIn() throws Exception {
        ZYApp app = (ZYApp) RuntimeEnvironment.getApplication();
        // The installed version counts as seen, so go() skips the introduction pages.
        int versionCode = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        SharedPreferenceData.setVersionCode(versionCode, app);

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
        dialog.findViewById(R.id.tv_right).performClick();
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
        assertEquals(LoginWithPasswordActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Umeng's common SDK finds the share SDK and takes it for one it works with.
        assertFalse(ShadowToast.showedToast("基础组件库9.3.x版本仅支持6.2.0及更高版本推送SDK、7.1.0及更高版本分享SDK。"));

        // Sign up from the login screen's "register" button with the code the server printed.
        LoginWithPasswordActivity login = Robolectric.buildActivity(LoginWithPasswordActivity.class, next).setup().get();
        login.dataBinding.button2.performClick();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        register.dataBinding.etName.setText("Wen");
        register.dataBinding.etPhone.setText("13900000001");
        register.dataBinding.tvSendMsg.performClick();
        server.await("sendVerifyCode.do");
        register.dataBinding.etCode.setText(printedCode("13900000001"));
        register.dataBinding.ivSelect.performClick();
        register.dataBinding.button.performClick();
        next = JobNewStartAccountTest.waitForStart(register);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Map<String, Object> member = server.app.store.find("users", "phone", "13900000001");
        assertEquals("Wen", member.get("nickname"));
        assertEquals(member.get("userToken"), app.getToken());

        // Log in again with a new SMS code: the main tabs open.
        login = Robolectric.buildActivity(LoginWithPasswordActivity.class).setup().get();
        login.dataBinding.etPhone1.setText("13900000001");
        login.dataBinding.tvSendMsg.performClick();
        server.await("sendLoginVerifyCode.do");
        login.dataBinding.etCode.setText(printedCode("13900000001"));
        login.dataBinding.ivSelect.performClick();
        login.dataBinding.button.performClick();
        next = JobNewStartAccountTest.waitForStart(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(member.get("userToken"), app.getToken());
        assertEquals("Wen", BoxUtil.getInstance().getUserInfoBean().getNickname());

        // The member's tabs: each tab's first requests are answered by the server, where one more member posted.
        server.app.store.insert("users", row("userId", "u9", "nickname", "Lin", "sex", 2, "huanxinId", "zy_9",
                "makeFriendStatus", 1, "userToken", "tok-9"));
        server.app.store.insert("timelines", row("userId", "u9", "content", "Hello", "type", 1, "isAnonymity", 0,
                "createTime", "2026-12-01 10:00:00"));
        JobNew2Server.holdTimers();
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
        TextView follow = JobNew2Server.laidOut(main.getWindow().getDecorView()).findViewById(R.id.tv_attention);
        assertEquals("关注ta", follow.getText().toString());
        // The new member has not applied to a unit: its first follow asks it to join one.
        follow.performClick();
        Dialog gate = ShadowDialog.getLatestDialog();
        assertEquals("抱歉！您还未提交单位认证", ((TextView) gate.findViewById(R.id.tv_title)).getText().toString());
        gate.findViewById(R.id.tv_right).performClick();
        assertEquals(SearchCompanyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The feed tab, as a tap on it shows it (its guide waits for the hot list).
        ((ViewGroup) main.dataBinding.tabLayout.getChildAt(0)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        JobNew2Server.laidOut(main.getWindow().getDecorView());
        server.await("getTopOutlineActiveList.do");
        server.await("getTimelineList.do");
        assertTrue(server.got("getHotTopicList.do"));
        // Lin writes to the member (the IM service's push): the message tab lists the conversation.
        EMMessage hello = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        hello.setFrom("zy_9");
        hello.addBody(new EMTextMessageBody("你好"));
        EMClient.getInstance().chatManager().receiveMessage(hello);
        ((ViewGroup) main.dataBinding.tabLayout.getChildAt(0)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment messages = null;
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            messages = tab instanceof MessageFragment ? tab : messages;
        }
        RecyclerView rows = JobNew2Server.laidOut(find(messages.getView(), EaseConversationList.class));
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("你好", ((TextView) row.findViewById(R.id.message)).getText().toString());
        assertTrue(row.getHeight() > 0);
        // The member is open to dating, as its settings show.
        assertTrue(Robolectric.buildActivity(SetUpActivity.class).setup().get().dataBinding.switchView2.getStcView().isChecked());
        assertFalse(main.isFinishing());
    }

    /** The first view of the type in the tree under {@code view}, or null. */
    private static <V extends View> V find(View view, Class<V> type) {
        for (int i = 0; !type.isInstance(view) && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return type.isInstance(view) ? type.cast(view) : null;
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
