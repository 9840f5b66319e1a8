package com.lanlatra.matchmake.ui.login;

import com.lanlatra.matchmake.JobNew2Server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.UserInfoBean;
import com.lanlatra.matchmake.common.util.SharedPreferenceData;
import com.lanlatra.matchmake.ui.mine.setup.AdolescentActivity;
import com.lanlatra.matchmake.ui.persondata.EditPersonCompanyDataActivity;
import com.lanlatra.matchmake.ui.persondata.SearchCompanyActivity;
import com.lanlatra.matchmake.ui.state.CheckStateActivity;
import com.lanlatra.matchmake.ui.mine.setup.SetUpActivity;
import com.lanlatra.matchmake.ui.mine.setup.UpdatePwdActivity;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * New start & account on the server of stubs/server (sign-up and code login: SplashActivityTest): a wrong SMS
 * code is refused; youth mode holds a logged-out start until turned off; a forgotten password is reset with
 * an SMS code; a unit review that was refused is applied for again by searching the company and choosing it.
 * The tests find each control by the word on it, as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public class JobNewStartAccountTest {

    private JobNew2Server server;

    @Before
    public void startServer() throws Exception {
        server = new JobNew2Server();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void youthModeRoutesLoggedOutStartToAdolescentUntilTurnedOff() throws Exception {
        ZYApp app = ZYApp.getInstance();
        SharedPreferenceData.setVersionCode(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode, app);
        app.getSp().edit().putBoolean("privacy_policy_status", true).putBoolean("adolescent_status", true).commit();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = waitForStart(splash);
        assertNotNull("splash moved on", next);
        assertEquals(AdolescentActivity.class.getName(), next.getComponent().getClassName());

        AdolescentActivity youth = Robolectric.buildActivity(AdolescentActivity.class, next).setup().get();
        youth.onBackPressed();
        assertFalse("back does not leave youth mode", youth.isFinishing());
        tap(screen(youth), "关闭青少年模式");
        assertFalse(app.getSp().getBoolean("adolescent_status", true));
        assertEquals(LoginWithPasswordActivity.class.getName(),
                shadowOf(youth).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongSmsCodeIsRefusedAndLogsNoOneIn() throws Exception {
        server.app.store.insert("users", row("userId", "9", "phone", "13800000009", "userToken", "tok-9"));
        LoginWithPasswordActivity login = Robolectric.buildActivity(LoginWithPasswordActivity.class).setup().get();
        type(screen(login), "请输入手机号", "13800000009");
        tap(screen(login), "获取验证码");
        server.await("sendLoginVerifyCode.do");
        type(screen(login), "请输入验证码", "000000".equals(code("13800000009")) ? "111111" : "000000");
        tap(screen(login), "我已阅读并同意");
        tap(screen(login), "登录");
        server.await("login4VerifyCode.do");

        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(ZYApp.getInstance().isLogin());
    }

    @Test
    public void passwordIsChangedWithSmsCodeFromSettings() throws Exception {
        UserInfoBean me = JobNew2Server.user("zy_2");
        me.setPhone("13700000002");
        JobNew2Server.signIn(me);
        Map<String, Object> member = server.app.store.find("users", "phone", "13700000002");
        // The phone that the sign-up stored.
        ZYApp.getInstance().getSp().edit().putString("PHONE_NUMBER", "13700000002").apply();
        SetUpActivity settings = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        tap(screen(settings), "修改密码");
        UpdatePwdActivity reset = Robolectric.buildActivity(UpdatePwdActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals("13700000002", ((TextView) byWord(screen(reset), "13700000002")).getText().toString());
        tap(screen(reset), "获取验证码");
        Map<String, Object> code = server.await("sendVerifyCode.do");
        assertEquals("13700000002", code.get("phone"));
        assertEquals("2", code.get("type"));

        type(screen(reset), "请输入验证码", code("13700000002"));
        type(screen(reset), "请输入新密码", "newpass88");
        type(screen(reset), "请再次输入新密码", "newpass88");
        tap(screen(reset), "确认修改");
        long end = System.currentTimeMillis() + 10000;
        while (!reset.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("closes once the password is reset", reset.isFinishing());
        assertEquals("newpass88", member.get("password"));
    }

    @Test
    public void refusedUnitReviewIsReappliedBySearchingTheCompany() throws Exception {
        ZYApp.getInstance().setUserToken("tok-u");
        server.app.store.insert("users", row("userId", "5", "userToken", "tok-u", "companyAuthRefuse", "1", "remark", "证明不清晰"));
        server.app.store.insert("companies", row("companyId", "c9", "companyName", "Rail Works"));
        server.app.store.insert("companies", row("companyId", "c8", "companyName", "Harbour Office"));
        // As the WeChat/QQ bind login opens it for a member whose unit refused the application.
        CheckStateActivity state = Robolectric.buildActivity(CheckStateActivity.class).setup().get();
        server.await("getUserInfo.do");
        byWord(screen(state), "认证未通过");
        byWord(screen(state), "管理员拒绝原因:证明不清晰");
        assertNull(shown(screen(state), "等待审核"));
        tap(screen(state), "重新认证");

        SearchCompanyActivity search = Robolectric.buildActivity(SearchCompanyActivity.class,
                shadowOf(state).getNextStartedActivity()).setup().get();
        type(screen(search), "请输入单位名称", "Rail");
        assertEquals("Rail", server.await("serachCompany.do").get("companyName"));
        View row = byWord(JobNew2Server.laidOut(screen(search)), "Rail Works");
        assertTrue(shows(row));
        assertEquals(1, search.dataBinding.listCompany.getChildCount());
        tap(screen(search), "Rail Works");
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(EditPersonCompanyDataActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c9", ZYApp.getInstance().getSp().getString("companyId", null));
        assertEquals("Rail Works", ZYApp.getInstance().getSp().getString("companyName", null));
    }

    /** The last SMS code the server printed for the phone. */
    private String code(String phone) {
        return (String) server.app.store.find("codes", "phone", phone).get("code");
    }

    static Intent waitForStart(android.app.Activity activity) {
        long end = System.currentTimeMillis() + 15000;
        Intent next = null;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
        return next;
    }

    public static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The shown view that says {@code word} (its text, hint or description), as a user finds it; null if none. */
    public static View shown(View view, String word) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (word.equals(String.valueOf(view.getContentDescription())) || view instanceof TextView
                && (word.contentEquals(((TextView) view).getText()) || word.equals(String.valueOf(((TextView) view).getHint())))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), word);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Whether {@code view}, as laid out, has a size and is not clipped away by any of its parents. */
    public static boolean shows(View view) {
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        for (View child = view; child.getParent() instanceof ViewGroup; child = (View) child.getParent()) {
            View parent = (View) child.getParent();
            rect.offset(child.getLeft() - parent.getScrollX(), child.getTop() - parent.getScrollY());
            if (!rect.intersect(0, 0, parent.getWidth(), parent.getHeight())) {
                return false;
            }
        }
        return true;
    }

    public static View byWord(View screen, String word) {
        View view = shown(screen, word);
        assertNotNull("nothing on screen says " + word, view);
        return view;
    }

    /** Taps {@code word}: the touch lands on the nearest clickable view that holds it. */
    public static void tap(View screen, String word) {
        View view = byWord(screen, word);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Types {@code text} into the field whose hint is {@code hint}. */
    public static void type(View screen, String hint, String text) {
        ((TextView) byWord(screen, hint)).setText(text);
    }
}
