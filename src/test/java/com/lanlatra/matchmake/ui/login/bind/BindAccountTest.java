/*
 * Follows a third-party login that the server has not linked to any member: the login screen, then
 * BindAccountActivity, then either binding an existing account by SMS code or registering a new
 * one. setUp sets the umeng.* system properties that pick the installed client and the account the
 * login reports, ticks the agreement, taps 微信登录 and checks that thirdLogin.do carried the account
 * id as code. It then opens the bind screen, taps 绑定已有账号 and keeps the SubmitBindAccountActivity
 * in submit for the tests. Each test enters a phone and a code and checks the request fields, the
 * token, the next activity and the thirds row that links the account. tearDown clears the three
 * properties so they do not carry into later tests in the same JVM.
 */
package com.lanlatra.matchmake.ui.login.bind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.flyco.tablayout.CommonTabLayout;
import com.lanlatra.matchmake.NewServer;
import com.lanlatra.matchmake.MainActivity;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.Screen;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.ui.login.StartAccountTest;
import com.lanlatra.matchmake.ui.login.LoginWithPasswordActivity;
import com.lanlatra.matchmake.ui.login.auth.AuthenticationActivity;
import com.lanlatra.matchmake.ui.login.register.RegisterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * New start & account: login with WeChat; after thirdLogin answers "not bound yet" (isFirst 1), the WeChat
 * account is bound to a phone with an SMS code.
 */
@RunWith(RobolectricTestRunner.class)
public class BindAccountTest {
    private NewServer server;
    /**
     * Built at the end of setUp; every test but the QQ one acts on this screen.
     */
    private SubmitBindAccountActivity submit;

    @Before
    public void setUp() throws Exception {
        server = new NewServer();
        NewServer.holdTimers();
        // WeChat is installed and signs in as Wei (the Umeng stand-in's properties): the server has not seen it.
        System.setProperty("umeng.clients", "wechat");
        System.setProperty("umeng.account.id", "union-42");
        System.setProperty("umeng.account.name", "Wei");
        LoginWithPasswordActivity login = Robolectric.buildActivity(LoginWithPasswordActivity.class).setup().get();
        // The WeChat button must be visible and sized before the tap below can reach it.
        assertEquals(View.VISIBLE, login.dataBinding.ivWxLogin.getVisibility());
        // The agreement is ticked before every third-party login tap in this class.
        Screen.tap("我已阅读并同意");
        // Gives the views real sizes, so the size check on the next line can pass.
        NewServer.laidOut(login.getWindow().getDecorView());
        assertTrue(login.dataBinding.ivWxLogin.getWidth() > 0 && login.dataBinding.ivWxLogin.getHeight() > 0);
        Screen.tap("微信登录");
        assertEquals("union-42", server.await("thirdLogin.do").get("code"));
        BindAccountActivity bind = Robolectric.buildActivity(BindAccountActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        Screen.tap("绑定已有账号");
        // The tap starts SubmitBindAccountActivity, and its intent is checked before the screen is
        // built from it.
        Intent next = shadowOf(bind).getNextStartedActivity();
        assertEquals(SubmitBindAccountActivity.class.getName(), next.getComponent().getClassName());
        submit = Robolectric.buildActivity(SubmitBindAccountActivity.class, next).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("umeng.clients");
        System.clearProperty("umeng.account.id");
        System.clearProperty("umeng.account.name");
    }

    @Test
    public void phoneAndCodeBindTheAccountAndLogIn() throws Exception {
        // The row's token tok-b is what the app must hold after binding, which shows that the
        // login came from this row.
        server.app.store.insert("users", row("userId", "42", "phone", "13800000042", "huanxinId", "zy_wei",
                "nickname", "Wei", "userRealNameAuthStatus", 0, "userToken", "tok-b"));
        // Both buttons stay disabled until a full phone number is typed; the code button turns on
        // first.
        assertFalse(Screen.find("获取验证码").isEnabled());
        assertFalse(Screen.find("立即绑定").isEnabled());
        Screen.type("请输入手机号", "13800000042");
        assertTrue(Screen.find("获取验证码").isEnabled());
        Screen.tap("获取验证码");
        assertEquals("13800000042", server.await("sendLoginThirdCode.do").get("phone"));
        // The send call stored the code in the codes table under the phone, so the test reads the
        // real code there.
        String code = (String) server.app.store.find("codes", "phone", "13800000042").get("code");
        Screen.type("请输入验证码", code);
        assertTrue(Screen.find("立即绑定").isEnabled());
        Screen.tap("立即绑定");

        // loginType "0" stands for the WeChat login set in setUp; code is the account id union-42.
        Map<String, Object> sent = server.await("thirdLoginBinding.do");
        assertEquals("13800000042", sent.get("phone"));
        assertEquals(code, sent.get("verifyCode"));
        assertEquals("union-42", sent.get("code"));
        assertEquals("0", sent.get("loginType"));
        server.await("getUserInfo.do");
        assertEquals("tok-b", ZYApp.getInstance().getToken());
        // Idling the main looper lets the user-info reply run before the next activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(submit).getNextStartedActivity();
        assertEquals(AuthenticationActivity.class.getName(), next.getComponent().getClassName());
        // The bound member has real-name status 0, and the next screen is the identity check with
        // isFirstLogin set.
        assertTrue(next.getBooleanExtra("isFirstLogin", false));
        assertTrue(submit.isFinishing());
        // The binding is stored as a thirds row that links union-42 to userId 42.
        assertEquals("42", server.app.store.find("thirds", "code", "union-42").get("userId"));
    }

    @Test
    public void aRefusedMemberReadAfterBindingClosesTheLoadingDialog() throws Exception {
        server.app.store.insert("users", row("userId", "42", "phone", "13800000042", "huanxinId", "zy_wei", "userToken", "tok-b"));
        // getUserInfo.do answers with an error; the test expects its message as a toast and no
        // loading dialog left open.
        server.app.refuse("getUserInfo.do", "error", "系统繁忙");
        Screen.type("请输入手机号", "13800000042");
        Screen.tap("获取验证码");
        server.await("sendLoginThirdCode.do");
        Screen.type("请输入验证码", (String) server.app.store.find("codes", "phone", "13800000042").get("code"));
        Screen.tap("立即绑定");

        server.await("getUserInfo.do");
        assertEquals("系统繁忙", ShadowToast.getTextOfLatestToast());
        // The latest dialog is the loading dialog the bind tap opened.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(submit.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // where a title's paint keeps its bold
    public void signingUpFromQqLinksItSoTheNextQqLoginGoesIn() throws Exception {
        // Switches the client to QQ with a new account id; the name set in setUp stays.
        System.setProperty("umeng.clients", "qq");
        System.setProperty("umeng.account.id", "qq-7");
        LoginWithPasswordActivity login = Robolectric.buildActivity(LoginWithPasswordActivity.class).setup().get();
        Screen.tap("我已阅读并同意");
        Screen.tap("QQ登录");
        BindAccountActivity bind = Robolectric.buildActivity(BindAccountActivity.class,
                StartAccountTest.waitForStart(login)).setup().get();
        // This path registers a new member instead of binding an existing one.
        Screen.tap("注册新账号");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
                shadowOf(bind).getNextStartedActivity()).setup().get();
        // Both buttons start disabled, as on the bind screen.
        assertFalse(Screen.find("获取验证码").isEnabled());
        assertFalse(Screen.find("注册").isEnabled());
        Screen.type("请输入昵称", "Qin");
        Screen.type("请输入手机号", "13800000007");
        Screen.tap("获取验证码");
        server.await("sendVerifyCode.do");
        Screen.type("请输入验证码", (String) server.app.store.find("codes", "phone", "13800000007").get("code"));
        Screen.tap("我已阅读并同意");
        Screen.tap("注册");
        Intent main = StartAccountTest.waitForStart(register);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The thirds row for qq-7 must point at the userId of the member just created.
        Object id = server.app.store.find("users", "phone", "13800000007").get("userId");
        assertEquals(id, server.app.store.find("thirds", "code", "qq-7").get("userId"));

        // The new member's main screen: the current tab's title in bold, as the app's other tab bars mark theirs.
        MainActivity tabs = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CommonTabLayout bar = tabs.findViewById(R.id.tab_layout);
        // The current tab's title is drawn fake-bold and the next tab's title is not; this needs a
        // tab after the current one.
        assertTrue(bar.getTitleView(bar.getCurrentTab()).getPaint().isFakeBoldText());
        assertFalse(bar.getTitleView(bar.getCurrentTab() + 1).getPaint().isFakeBoldText());

        // The next QQ login opens the member's main screen, with no binding asked.
        login = Robolectric.buildActivity(LoginWithPasswordActivity.class).setup().get();
        Screen.tap("我已阅读并同意");
        Screen.tap("QQ登录");
        assertEquals(MainActivity.class.getName(), StartAccountTest.waitForStart(login).getComponent().getClassName());
    }

    @Test
    public void aShortPhoneKeepsSendAndBindDisabled() {
        // Seven digits are not a full phone number, so both buttons stay disabled even with a
        // six-digit code typed.
        Screen.type("请输入手机号", "1380000");
        Screen.type("请输入验证码", "135790");
        assertFalse(Screen.find("获取验证码").isEnabled());
        assertFalse(Screen.find("立即绑定").isEnabled());
    }

    @Test
    public void aRefusedBindingShowsTheServerMessageAndStays() throws Exception {
        server.app.store.insert("users", row("userId", "42", "phone", "13800000042", "userToken", "tok-b"));
        Screen.type("请输入手机号", "13800000042");
        // No code was sent for this phone, so the server has no code to match and refuses the
        // binding.
        Screen.type("请输入验证码", "000000");
        Screen.tap("立即绑定");

        server.await("thirdLoginBinding.do");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // After the refusal the app makes no user-info call, starts nothing and stores no link.
        assertFalse(server.got("getUserInfo.do"));
        assertEquals(null, shadowOf(submit).getNextStartedActivity());
        assertFalse(submit.isFinishing());
        assertNull(server.app.store.find("thirds", "code", "union-42"));
    }
}
