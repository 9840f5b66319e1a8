package com.lanlatra.matchmake.usercenter.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.http.ZLibUtils;
import com.lanlatra.matchmake.utils.encrypt.ByteFormatUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** Old "me" jobs: the settings screens post their request beans through HttpProxy to the server. */
@RunWith(RobolectricTestRunner.class)
public class JobOldMeTest {

    private HttpServer server;
    private final AtomicReference<String> path = new AtomicReference<>();
    private final AtomicReference<Map<String, String>> sent = new AtomicReference<>();
    private volatile String answer = "{\"result\":\"ok\",\"message\":[\"ok\",\"提交成功\"]}";

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                body.write(buf, 0, n);
            }
            String form = URLDecoder.decode(body.toString("UTF-8"), "UTF-8");
            try {
                String json = new String(ZLibUtils.decompress(ByteFormatUtil.hexStringToBytes(form.substring(5))), StandardCharsets.UTF_8);
                sent.set(new Gson().fromJson(json, new TypeToken<Map<String, String>>() { }.getType()));
            } catch (Exception e) {
                throw new java.io.IOException(e);
            }
            path.set(exchange.getRequestURI().getPath());
            byte[] out = ZLibUtils.compress(answer.getBytes(StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        WebUrl.setWebAddress("http://127.0.0.1:" + server.getAddress().getPort() + "/app-api/service/");
        BaseInfo.setUserToken("token-1");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void feedbackIsSentAndScreenCloses() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.edtTxt_content)).setText("  无法上传头像  ");
        View commit = new View(a);
        commit.setId(R.id.btn_commit);
        a.onClick(commit);
        waitFor(a::isFinishing);

        assertEquals("/app-api/service/5_00_1/feedback.do", path.get());
        assertNotNull(sent.get());
        assertEquals("无法上传头像", sent.get().get("content"));
        assertTrue(a.isFinishing());
    }
}
