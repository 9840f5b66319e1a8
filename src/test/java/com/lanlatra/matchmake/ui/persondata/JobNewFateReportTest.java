package com.lanlatra.matchmake.ui.persondata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.common.http.HttpManager;
import com.lanlatra.matchmake.common.util.http.ZLibUtils;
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
 * New fate (matching): reporting a member from their profile sends addReport.do with the reported
 * user, the chosen reason and the description, then closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class JobNewFateReportTest {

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
    public void reportMemberSendsReasonAndDescription() {
        ZYApp.getInstance().setUserToken("tok-r");
        // As UserDetailActivity's "匿名举报" starts it.
        Intent intent = new Intent(ZYApp.getInstance(), ReportActivity.class);
        intent.putExtra("entityId", "u77");
        intent.putExtra("entityType", "6");
        intent.putExtra("reportedUserId", "u77");
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        report.dataBinding.reportEdit.setText("fake profile");
        report.dataBinding.titleBar.findViewById(R.id.ll_right).performClick();

        long end = System.currentTimeMillis() + 10000;
        while (!report.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("report closes after sending", report.isFinishing());
        Map<String, String> body = sent.get("addReport.do");
        assertEquals("u77", body.get("reportedUserId"));
        assertEquals("6", body.get("entityType"));
        assertEquals("1", body.get("bType"));
        assertEquals("fake profile", body.get("reportDes"));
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
