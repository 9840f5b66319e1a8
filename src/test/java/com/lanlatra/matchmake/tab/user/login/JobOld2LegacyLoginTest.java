package com.lanlatra.matchmake.tab.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.info.BaseInfo;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/** Legacy log-in: name and password go to clientLogin; a member without a sex is sent to fill in a profile. */
@RunWith(RobolectricTestRunner.class)
public class JobOld2LegacyLoginTest {

    private HttpServer server;
    private String path;
    private String body;
    private String savedAddress;

    @Before
    public void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            path = exchange.getRequestURI().getPath();
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int len;
            while ((len = in.read(b)) != -1) {
                buf.write(b, 0, len);
            }
            body = URLDecoder.decode(buf.toString("UTF-8"), "UTF-8");
            byte[] out = "{\"result\":\"0\",\"userToken\":\"tok1\",\"member\":{\"id\":\"7\"}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            OutputStream os = exchange.getResponseBody();
            os.write(out);
            os.close();
        });
        server.start();
        savedAddress = ConstString.mWebAddress;
        ConstString.mWebAddress = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        ConstString.mWebAddress = savedAddress;
        server.stop(0);
    }

    @Test
    public void loginWithoutProfileOpensProfileForm() throws Exception {
        LoginActy activity = Robolectric.buildActivity(LoginActy.class).setup().get();
        ((EditText) activity.findViewById(R.id.al_et_name)).setText("13800000000");
        ((EditText) activity.findViewById(R.id.al_et_pass)).setText("secret1");
        activity.findViewById(R.id.al_btn_login).performClick();
        long end = System.currentTimeMillis() + 10000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(activity.isFinishing());
        assertEquals("/service/3_4_9/clientLogin.do", path);
        assertTrue(body, body.contains("loginName=13800000000") && body.contains("password=secret1"));
        assertEquals("tok1", BaseInfo.mUserToken);
        assertEquals("13800000000", activity.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("userName", null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().endsWith(".SignSelfInfoActy"));
    }
}
