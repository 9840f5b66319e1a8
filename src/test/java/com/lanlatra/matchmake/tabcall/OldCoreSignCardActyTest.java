package com.lanlatra.matchmake.tabcall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lanlatra.matchmake.ConstString;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Legacy check-in: the sign card posts the sign and, when the server accepts it, hands HASSIGN
 * back to the calendar.
 */
@RunWith(RobolectricTestRunner.class)
public class OldCoreSignCardActyTest {

    private HttpServer server;
    private String path;
    private String savedAddress;

    @Before
    public void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            path = exchange.getRequestURI().getPath();
            byte[] out = "{\"result\":\"0\",\"message\":\"签到成功\"}".getBytes(StandardCharsets.UTF_8);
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
    public void acceptedSignReturnsHasSign() throws Exception {
        Intent intent = new Intent();
        intent.putExtra("signType", 2);
        SignCardActy activity = Robolectric.buildActivity(SignCardActy.class, intent).setup().get();
        Button sign = findButton(activity.getWindow().getDecorView());
        sign.performClick();
        long end = System.currentTimeMillis() + 10000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(activity.isFinishing());
        assertEquals("/service/3_4_9/significancePoint.do", path);
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(shadow.getResultIntent().getBooleanExtra("HASSIGN", false));
    }

    private static Button findButton(View view) {
        if (view instanceof Button) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button b = findButton(((ViewGroup) view).getChildAt(i));
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }
}
