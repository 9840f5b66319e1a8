package com.lanlatra.matchmake.ui.login;

import com.lanlatra.matchmake.JobNew2Server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lanlatra.matchmake.MainActivity;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.common.util.SharedPreferenceData;
import com.lanlatra.matchmake.ui.login.register.RegisterActivity;
import com.lanlatra.matchmake.ui.mine.setup.AdolescentActivity;
import com.lanlatra.matchmake.ui.persondata.EditPersonCompanyDataActivity;
import com.lanlatra.matchmake.ui.persondata.SearchCompanyActivity;
import com.lanlatra.matchmake.ui.mine.setup.UpdatePwdActivity;
import com.lanlatra.matchmake.common.util.encrypt.RSAEncrypt;
import com.lanlatra.matchmake.utils.encrypt.ByteFormatUtil;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * New start & account: SMS-code login runs login4VerifyCode.do, then code list, user info and STS, stores the
 * token and the logged-in flag and opens MainActivity (so does registering with an SMS code); youth mode holds a logged-out start until
 * turned off; a forgotten password is reset with an SMS code;
 * joining a unit starts by searching the company and choosing it.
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
    public void codeLoginStoresTokenAndOpensMain() throws Exception {
        server.answer("login4VerifyCode.do", "{\"result\":\"ok\",\"message\":[\"ok\"],\"userToken\":\"tok-9\"}");
        server.answer("getUserInfo.do", "{\"result\":\"ok\",\"message\":[\"ok\"],\"userInfo\":{\"huanxinId\":\"u9\",\"nickname\":\"Li\"}}");
        LoginWithPasswordActivity login = Robolectric.buildActivity(LoginWithPasswordActivity.class).setup().get();
        // The screen opens on SMS-code login.
        login.dataBinding.etPhone1.setText("13800000009");
        login.dataBinding.etCode.setText("246810");
        login.dataBinding.ivSelect.performClick();
        login.dataBinding.button.performClick();

        Intent next = waitForStart(login);
        assertNotNull("login moved on", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Map<String, Object> login4Code = server.await("login4VerifyCode.do");
        assertEquals("13800000009", login4Code.get("phone"));
        assertEquals("246810", login4Code.get("verifyCode"));
        assertEquals("0", login4Code.get("loginType"));
        assertTrue(server.got("getUserInfo.do"));
        assertEquals("tok-9", ZYApp.getInstance().getToken());
        assertTrue(ZYApp.getInstance().isLogin());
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
    public void registerWithSmsCodeLogsInAndOpensMain() throws Exception {
        server.answer("register.do", "{\"result\":\"ok\",\"message\":[\"ok\"],\"userToken\":\"tok-new\"}");
        server.answer("getUserInfo.do", "{\"result\":\"ok\",\"message\":[\"ok\"],\"userInfo\":{\"nickname\":\"Wen\"}}");
        // As LoginWithPasswordActivity's "register" button starts it: no extras.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.dataBinding.etName.setText("Wen");
        register.dataBinding.etPhone.setText("13900000001");
        register.dataBinding.etCode.setText("135791");
        register.dataBinding.ivSelect.performClick();
        register.dataBinding.button.performClick();

        Intent next = waitForStart(register);
        assertNotNull("register moved on", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Map<String, Object> body = server.await("register.do");
        assertEquals("13900000001", body.get("phone"));
        assertEquals("135791", body.get("verifyCode"));
        assertEquals("Wen", body.get("nickname"));
        assertEquals("4", body.get("loginType"));
        assertEquals("tok-new", ZYApp.getInstance().getToken());
        assertTrue(ZYApp.getInstance().isLogin());
    }

    @Test
    public void forgottenPasswordIsResetWithSmsCode() throws Exception {
        // As LoginWithPasswordActivity's "forgot password" starts it: no extras.
        UpdatePwdActivity reset = Robolectric.buildActivity(UpdatePwdActivity.class).setup().get();
        reset.dataBinding.etPhone.setText("13700000002");
        reset.dataBinding.tvSendMsg.performClick();
        Map<String, Object> code = server.await("sendVerifyCode.do");
        assertEquals("13700000002", code.get("phone"));
        assertEquals("2", code.get("type"));

        reset.dataBinding.etCode.setText("112233");
        reset.dataBinding.etPwd.setText("newpass88");
        reset.dataBinding.etNewPwd.setText("newpass88");
        reset.dataBinding.button.performClick();
        long end = System.currentTimeMillis() + 10000;
        while (!reset.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("closes once the password is reset", reset.isFinishing());
        Map<String, Object> body = server.await("retrievePassword.do");
        assertEquals("13700000002", body.get("phone"));
        assertEquals("112233", body.get("verifyCode"));
        assertEquals("newpass88", new String(RSAEncrypt.decrypt(ByteFormatUtil.hexStringToBytes((String) body.get("password"))), StandardCharsets.UTF_8));
    }

    @Test
    public void joinUnitSearchesCompanyAndOpensUnitData() throws Exception {
        ZYApp.getInstance().setUserToken("tok-u");
        server.answer("serachCompany.do", "{\"result\":\"ok\",\"message\":[\"ok\"],\"companyList\":["
                + "{\"companyId\":\"c9\",\"companyName\":\"Rail Works\"}]}");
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
