package com.lanlatra.matchmake.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanlatra.matchmake.MainActivity;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.common.http.HttpManager;
import com.lanlatra.matchmake.common.util.SharedPreferenceData;
import com.lanlatra.matchmake.common.util.http.ZLibUtils;
import com.lanlatra.matchmake.ui.login.register.RegisterActivity;
import com.lanlatra.matchmake.ui.mine.setup.AdolescentActivity;
import com.lanlatra.matchmake.ui.persondata.EditPersonCompanyDataActivity;
import com.lanlatra.matchmake.ui.persondata.SearchCompanyActivity;
import com.lanlatra.matchmake.ui.mine.setup.UpdatePwdActivity;
import com.lanlatra.matchmake.common.util.encrypt.RSAEncrypt;
import com.lanlatra.matchmake.utils.encrypt.ByteFormatUtil;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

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

    private HttpServer server;
    /** Last request body (decoded JSON) per path tail, e.g. "login.do". */
    private final Map<String, Map<String, String>> sent = new ConcurrentHashMap<>();
    private final Map<String, String> answers = new ConcurrentHashMap<>();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            sent.put(name, decode(readAll(exchange.getRequestBody())));
            String json = answers.getOrDefault(name, "{\"result\":\"ok\",\"message\":[\"ok\"]}");
            byte[] body = ZLibUtils.compress(json.getBytes(StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
        System.setProperty("matchmake.server", "http://127.0.0.1:" + server.getAddress().getPort());
        Field instance = HttpManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void stopServer() throws Exception {
        server.stop(0);
        System.clearProperty("matchmake.server");
        Field instance = HttpManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void codeLoginStoresTokenAndOpensMain() {
        answers.put("login4VerifyCode.do", "{\"result\":\"ok\",\"message\":[\"ok\"],\"userToken\":\"tok-9\"}");
        answers.put("getUserInfo.do", "{\"result\":\"ok\",\"message\":[\"ok\"],\"userInfo\":{\"huanxinId\":\"u9\",\"nickname\":\"Li\"}}");
        LoginWithPasswordActivity login = Robolectric.buildActivity(LoginWithPasswordActivity.class).setup().get();
        // The screen opens on SMS-code login.
        login.dataBinding.etPhone1.setText("13800000009");
        login.dataBinding.etCode.setText("246810");
        login.dataBinding.ivSelect.performClick();
        login.dataBinding.button.performClick();

        Intent next = waitForStart(login);
        assertNotNull("login moved on", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Map<String, String> login4Code = sent.get("login4VerifyCode.do");
        assertEquals("13800000009", login4Code.get("phone"));
        assertEquals("246810", login4Code.get("verifyCode"));
        assertEquals("0", login4Code.get("loginType"));
        assertTrue(sent.containsKey("getUserInfo.do"));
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
    public void registerWithSmsCodeLogsInAndOpensMain() {
        answers.put("register.do", "{\"result\":\"ok\",\"message\":[\"ok\"],\"userToken\":\"tok-new\"}");
        answers.put("getUserInfo.do", "{\"result\":\"ok\",\"message\":[\"ok\"],\"userInfo\":{\"nickname\":\"Wen\"}}");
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
        Map<String, String> body = sent.get("register.do");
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
        long end = System.currentTimeMillis() + 10000;
        while (!sent.containsKey("sendVerifyCode.do") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("13700000002", sent.get("sendVerifyCode.do").get("phone"));
        assertEquals("2", sent.get("sendVerifyCode.do").get("type"));

        reset.dataBinding.etCode.setText("112233");
        reset.dataBinding.etPwd.setText("newpass88");
        reset.dataBinding.etNewPwd.setText("newpass88");
        reset.dataBinding.button.performClick();
        end = System.currentTimeMillis() + 10000;
        while (!reset.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("closes once the password is reset", reset.isFinishing());
        Map<String, String> body = sent.get("retrievePassword.do");
        assertEquals("13700000002", body.get("phone"));
        assertEquals("112233", body.get("verifyCode"));
        assertEquals("newpass88", new String(RSAEncrypt.decrypt(ByteFormatUtil.hexStringToBytes(body.get("password"))), StandardCharsets.UTF_8));
    }

    @Test
    public void joinUnitSearchesCompanyAndOpensUnitData() {
        ZYApp.getInstance().setUserToken("tok-u");
        answers.put("serachCompany.do", "{\"result\":\"ok\",\"message\":[\"ok\"],\"companyList\":["
                + "{\"companyId\":\"c9\",\"companyName\":\"Rail Works\"}]}");
        // As the unit-authentication gate (CommonUtils.checkIsCompanyAuth) starts it: no extras.
        SearchCompanyActivity search = Robolectric.buildActivity(SearchCompanyActivity.class).setup().get();
        search.dataBinding.etSearch.setText("Rail");
        long end = System.currentTimeMillis() + 10000;
        while (search.dataBinding.listCompany.getAdapter() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Rail", sent.get("serachCompany.do").get("companyName"));
        assertEquals(1, search.dataBinding.listCompany.getAdapter().getItemCount());

        android.view.View decor = search.getWindow().getDecorView();
        decor.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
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

    private static Map<String, String> decode(String body) {
        // Multipart "data" part (new layer) or form "data=" (old layer): both carry hex(zlib(json)).
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("([0-9a-fA-F]{16,})").matcher(body);
        if (!m.find()) {
            return new ConcurrentHashMap<>();
        }
        try {
            String json = new String(ZLibUtils.decompress(ByteFormatUtil.hexStringToBytes(m.group(1))), StandardCharsets.UTF_8);
            return new Gson().fromJson(json, new TypeToken<Map<String, String>>() {
            }.getType());
        } catch (Exception e) {
            return new ConcurrentHashMap<>();
        }
    }

    private static String readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
