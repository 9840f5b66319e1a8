/*
 * Each test builds its screens with Robolectric against a NewServer made before it and stopped
 * after it, seeds that server's store with rows, and acts through Screen by the words shown. It
 * then waits for named requests to reach the server and checks the next started activity, the
 * stored preferences or the rows the server holds. waitForStart is public and static, so
 * SplashActivityTest reuses the same polling.
 */
package com.lanlatra.matchmake.ui.login;

import com.lanlatra.matchmake.NewServer;
import com.lanlatra.matchmake.Screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.UserInfoBean;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.SharedPreferenceData;
import com.lanlatra.matchmake.ui.mine.setup.AdolescentActivity;
import com.lanlatra.matchmake.ui.persondata.AddPersonInfoActivity;
import com.lanlatra.matchmake.ui.persondata.EditPersonCompanyDataActivity;
import com.lanlatra.matchmake.ui.persondata.SearchCompanyActivity;
import com.lanlatra.matchmake.ui.state.CheckStateActivity;
import com.lanlatra.matchmake.ui.mine.setup.SetUpActivity;
import com.lanlatra.matchmake.ui.mine.setup.UpdatePwdActivity;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.luck.picture.lib.config.PictureSelectionConfig;

import java.util.Arrays;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * New start & account on the server of stubs/server (sign-up and code login: SplashActivityTest): a wrong SMS
 * code is refused; youth mode holds a logged-out start until turned off; a forgotten password is reset with
 * an SMS code; a unit review that was refused is applied for again by searching the company and choosing it.
 * The tests find each control by the word on it, as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAccountTest {

    /**
     * A fresh instance per test; its app.store holds the users, codes, companies and companyUsers
     * rows that tests seed and read back.
     */
    private NewServer server;

    /**
     * A new server for every test, paired with stopServer below, so rows seeded by one test are
     * not met by the next.
     */
    @Before
    public void startServer() throws Exception {
        server = new NewServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void youthModeRoutesLoggedOutStartToAdolescentUntilTurnedOff() throws Exception {
        ZYApp app = ZYApp.getInstance();
        // Stores the installed versionCode as the saved one, so the saved and installed versions
        // match when the splash starts.
        SharedPreferenceData.setVersionCode(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode, app);
        // Consent is already given and youth mode is on, so the only flags the splash meets here
        // are these two.
        app.getSp().edit().putBoolean("privacy_policy_status", true).putBoolean("adolescent_status", true).commit();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash moves on after a timed countdown, so this polls for up to 15 s instead of
        // checking once.
        Intent next = waitForStart(splash);
        assertNotNull("splash moved on", next);
        assertEquals(AdolescentActivity.class.getName(), next.getComponent().getClassName());

        AdolescentActivity youth = Robolectric.buildActivity(AdolescentActivity.class, next).setup().get();
        // Back is pressed before the switch-off, and the activity must still be open afterwards.
        youth.onBackPressed();
        assertFalse("back does not leave youth mode", youth.isFinishing());
        Screen.tap("关闭青少年模式");
        // The default passed is true, so a missing key fails the check; only an explicit false
        // written by the switch-off passes.
        assertFalse(app.getSp().getBoolean("adolescent_status", true));
        assertEquals(LoginWithPasswordActivity.class.getName(),
                shadowOf(youth).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongSmsCodeIsRefusedAndLogsNoOneIn() throws Exception {
        // A known member, so the login fails only on the code and not on an unknown phone.
        server.app.store.insert("users", row("userId", "9", "phone", "13800000009", "userToken", "tok-9"));
        LoginWithPasswordActivity login = Robolectric.buildActivity(LoginWithPasswordActivity.class).setup().get();
        Screen.type("请输入手机号", "13800000009");
        Screen.tap("获取验证码");
        server.await("sendLoginVerifyCode.do");
        // Types a code that must differ from the printed one: if the server printed 000000, 111111
        // is typed; for any other code, 000000 is typed.
        Screen.type("请输入验证码", "000000".equals(code("13800000009")) ? "111111" : "000000");
        Screen.tap("我已阅读并同意");
        Screen.tap("登录");
        // Waiting for the login request means the toast and the started activity are checked after
        // the server has answered.
        server.await("login4VerifyCode.do");

        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(ZYApp.getInstance().isLogin());
    }

    @Test
    public void passwordIsChangedWithSmsCodeFromSettings() throws Exception {
        UserInfoBean me = NewServer.user("zy_2");
        me.setPhone("13700000002");
        NewServer.signIn(me);
        // This map is checked again for the new password once the reset screen has closed.
        Map<String, Object> member = server.app.store.find("users", "phone", "13700000002");
        // The phone that the sign-up stored.
        ZYApp.getInstance().getSp().edit().putString("PHONE_NUMBER", "13700000002").apply();
        SetUpActivity settings = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        Screen.tap("修改密码");
        UpdatePwdActivity reset = Robolectric.buildActivity(UpdatePwdActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals("13700000002", ((TextView) Screen.find("13700000002")).getText().toString());
        // The confirm button starts disabled, before any code has been asked for.
        assertFalse(Screen.find("确认修改").isEnabled());
        Screen.tap("获取验证码");
        // await returns the request's parameters, so the phone and the type "2" sent with it can
        // be checked.
        Map<String, Object> code = server.await("sendVerifyCode.do");
        assertEquals("13700000002", code.get("phone"));
        assertEquals("2", code.get("type"));

        Screen.type("请输入验证码", code("13700000002"));
        Screen.type("请输入新密码", "newpass88");
        Screen.type("请再次输入新密码", "newpass88");
        Screen.tap("确认修改");
        long end = System.currentTimeMillis() + 10000;
        // Idles the main looper without sleeping until the screen finishes or 10 s pass; the
        // assertion below reports a timeout.
        while (!reset.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("closes once the password is reset", reset.isFinishing());
        assertEquals("newpass88", member.get("password"));
    }

    @Test
    public void profileIsCompletedWhileTheUnitReviewWaits() throws Exception {
        // The app's token and the seeded row's token are the same value.
        ZYApp.getInstance().setUserToken("tok-u");
        // The row's companyAuthStatus of "1" is expected to show the 等待审核 state.
        server.app.store.insert("users", row("userId", "5", "userToken", "tok-u", "companyAuthStatus", "1"));
        UserInfoBean me = new UserInfoBean();
        me.setUserId("5");
        BoxUtil.getInstance().setUserInfoBean(me);
        CheckStateActivity state = Robolectric.buildActivity(CheckStateActivity.class).setup().get();
        // Waits for the profile request so the state text is on screen before it is looked up.
        server.await("getUserInfo.do");
        Screen.find("等待审核");
        Screen.tap("完善资料");

        assertEquals(AddPersonInfoActivity.class.getName(), shadowOf(state).getNextStartedActivity().getComponent().getClassName());
        assertTrue(state.isFinishing());
        // Nothing is left showing over the closed screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void refusedUnitReviewIsReappliedBySearchingTheCompany() throws Exception {
        ZYApp.getInstance().setUserToken("tok-u");
        // A refused row with a remark; the screen must show the remark after the 管理员拒绝原因: prefix.
        server.app.store.insert("users", row("userId", "5", "userToken", "tok-u", "companyAuthRefuse", "1", "remark", "证明不清晰"));
        UserInfoBean me = new UserInfoBean();
        me.setUserId("5");
        BoxUtil.getInstance().setUserInfoBean(me);
        server.app.store.insert("companies", row("companyId", "c9", "companyName", "Rail Works"));
        // Only one of the two company names contains "Rail", so the search below must list one
        // row.
        server.app.store.insert("companies", row("companyId", "c8", "companyName", "Harbour Office"));
        // As the WeChat/QQ bind login opens it for a member whose unit refused the application.
        CheckStateActivity state = Robolectric.buildActivity(CheckStateActivity.class).setup().get();
        server.await("getUserInfo.do");
        Screen.find("认证未通过");
        Screen.find("管理员拒绝原因:证明不清晰");
        assertNull(Screen.shown("等待审核"));
        Screen.tap("重新认证");

        SearchCompanyActivity search = Robolectric.buildActivity(SearchCompanyActivity.class,
                shadowOf(state).getNextStartedActivity()).setup().get();
        Screen.type("请输入单位名称", "Rail");
        // The search request carries the typed text as companyName.
        assertEquals("Rail", server.await("serachCompany.do").get("companyName"));
        Screen.find("Rail Works");
        assertEquals(1, search.dataBinding.listCompany.getChildCount());
        // The row fills the list's width, and the name stands on one line.
        TextView name = Screen.reach("Rail Works");
        // The first row's width must equal the list's width.
        assertEquals(search.dataBinding.listCompany.getWidth(), search.dataBinding.listCompany.getChildAt(0).getWidth());
        assertEquals(1, name.getLineCount());
        // The title bar stands first, the search field below it and the rows below the field.
        Screen.assertStacked(search.dataBinding.titleBar, search.dataBinding.etSearch, search.dataBinding.listCompany.getChildAt(0));
        Screen.tap("Rail Works");
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(EditPersonCompanyDataActivity.class.getName(), next.getComponent().getClassName());
        // Choosing a row stores its companyId and companyName in the app's preferences.
        assertEquals("c9", ZYApp.getInstance().getSp().getString("companyId", null));
        assertEquals("Rail Works", ZYApp.getInstance().getSp().getString("companyName", null));

        // The unit's data, with two photos of the proof that finish uploading together.
        WebUrl.setEndpoint(System.getProperty("matchmake.server"));
        // The count given here matches the two photos handed to the picker's listener below.
        NewServer.uploadsFinishTogether(2);
        // Storage permissions are granted before the form is built.
        shadowOf(ZYApp.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EditPersonCompanyDataActivity data = Robolectric.buildActivity(EditPersonCompanyDataActivity.class, next).setup().get();
        Screen.type("部门名称", "Signals");
        // A tap on the first grid cell of the proof photos; the two photos are then passed to the
        // picker's result listener as if the user had chosen them.
        NewServer.laidOut((RecyclerView) data.findViewById(R.id.rv)).findViewHolderForAdapterPosition(0).itemView.performClick();
        PictureSelectionConfig.listener.onResult(Arrays.asList(NewServer.photo(), NewServer.photo()));
        // The form scrolls: its last field and 下一步 below it are reached.
        Screen.reach("单位邮箱");
        Screen.reach("下一步");
        Screen.tap("下一步");
        server.await("applyCompanyAuth.do");
        WebUrl.setEndpoint("");
        // Exactly one application request reaches the server.
        assertEquals(1, server.all("applyCompanyAuth.do").size());
        // The server stores the proof as comma-separated URLs: two must be present, they must
        // differ, and each must also have been requested at the server.
        String[] urls = String.valueOf(server.app.store.find("companyUsers", "userId", "5").get("credentials")).split(",");
        assertEquals(2, urls.length);
        assertNotEquals(urls[0], urls[1]);
        for (String url : urls) {
            assertTrue(server.got(url));
        }
        // After applying, the form opens the state screen and closes itself.
        assertEquals(CheckStateActivity.class.getName(), shadowOf(data).getNextStartedActivity().getComponent().getClassName());
        assertTrue(data.isFinishing());
    }

    /** The last SMS code the server printed for the phone. */
    private String code(String phone) {
        return (String) server.app.store.find("codes", "phone", phone).get("code");
    }

    /**
     * Idles the main looper, then asks for the next started activity, and repeats every 50 ms for
     * up to 15 s. It returns null on a timeout or an interrupt, so callers assert on the result.
     */
    public static Intent waitForStart(android.app.Activity activity) {
        long end = System.currentTimeMillis() + 15000;
        Intent next = null;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
            // The sleep happens only when nothing has started yet, so a found intent returns at
            // once.
            if (next == null) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    // An interrupt stops the wait and returns null, the same result as a timeout.
                    break;
                }
            }
        }
        return next;
    }
}
