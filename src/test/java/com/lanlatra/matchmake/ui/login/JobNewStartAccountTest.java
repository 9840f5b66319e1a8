package com.lanlatra.matchmake.ui.login;

import com.lanlatra.matchmake.JobNew2Server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.content.Intent;
import android.os.Looper;

import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.common.util.SharedPreferenceData;
import com.lanlatra.matchmake.ui.mine.setup.AdolescentActivity;
import com.lanlatra.matchmake.ui.persondata.EditPersonCompanyDataActivity;
import com.lanlatra.matchmake.ui.persondata.SearchCompanyActivity;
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
 * an SMS code; joining a unit starts by searching the company and choosing it.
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
        youth.dataBinding.button.performClick();
        assertFalse(app.getSp().getBoolean("adolescent_status", true));
        assertEquals(LoginWithPasswordActivity.class.getName(),
                shadowOf(youth).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongSmsCodeIsRefusedAndLogsNoOneIn() throws Exception {
        server.app.store.insert("users", row("userId", "9", "phone", "13800000009", "userToken", "tok-9"));
        LoginWithPasswordActivity login = Robolectric.buildActivity(LoginWithPasswordActivity.class).setup().get();
        login.dataBinding.etPhone1.setText("13800000009");
        login.dataBinding.tvSendMsg.performClick();
        server.await("sendLoginVerifyCode.do");
        login.dataBinding.etCode.setText("000000".equals(code("13800000009")) ? "111111" : "000000");
        login.dataBinding.ivSelect.performClick();
        login.dataBinding.button.performClick();
        server.await("login4VerifyCode.do");

        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(ZYApp.getInstance().isLogin());
    }

    @Test
    public void forgottenPasswordIsResetWithSmsCode() throws Exception {
        Map<String, Object> member = server.app.store.insert("users", row("userId", "2", "phone", "13700000002", "password", "old"));
        // As LoginWithPasswordActivity's "forgot password" starts it: no extras.
        UpdatePwdActivity reset = Robolectric.buildActivity(UpdatePwdActivity.class).setup().get();
        reset.dataBinding.etPhone.setText("13700000002");
        reset.dataBinding.tvSendMsg.performClick();
        Map<String, Object> code = server.await("sendVerifyCode.do");
        assertEquals("13700000002", code.get("phone"));
        assertEquals("2", code.get("type"));

        reset.dataBinding.etCode.setText(code("13700000002"));
        reset.dataBinding.etPwd.setText("newpass88");
        reset.dataBinding.etNewPwd.setText("newpass88");
        reset.dataBinding.button.performClick();
        long end = System.currentTimeMillis() + 10000;
        while (!reset.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("closes once the password is reset", reset.isFinishing());
        assertEquals("newpass88", member.get("password"));
    }

    @Test
    public void joinUnitSearchesCompanyAndOpensUnitData() throws Exception {
        ZYApp.getInstance().setUserToken("tok-u");
        server.app.store.insert("companies", row("companyId", "c9", "companyName", "Rail Works"));
        server.app.store.insert("companies", row("companyId", "c8", "companyName", "Harbour Office"));
        // As the unit-authentication gate (CommonUtils.checkIsCompanyAuth) starts it: no extras.
        SearchCompanyActivity search = Robolectric.buildActivity(SearchCompanyActivity.class).setup().get();
        search.dataBinding.etSearch.setText("Rail");
        long end = System.currentTimeMillis() + 10000;
        while (search.dataBinding.listCompany.getAdapter() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Rail", server.await("serachCompany.do").get("companyName"));
        assertEquals(1, search.dataBinding.listCompany.getAdapter().getItemCount());

        android.view.View decor = search.getWindow().getDecorView();
        JobNew2Server.laidOut(decor);
        search.dataBinding.listCompany.getChildAt(0).performClick();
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
}
