package com.lanlatra.matchmake.tab.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.R;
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

/** Legacy "report a user": pick a reason, commit, the report goes out and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class JobOld2ReportTest {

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
            byte[] out = "{\"result\":\"0\",\"message\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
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
    public void chosenReasonIsReportedAndScreenCloses() throws Exception {
        Intent intent = new Intent().putExtra("toId", "u42");
        ReportActy activity = Robolectric.buildActivity(ReportActy.class, intent).setup().get();
        ListView lv = activity.findViewById(R.id.listView);
        shadowOf(lv).populateItems();
        lv.performItemClick(lv.getChildAt(1), 1, 1);
        activity.findViewById(R.id.tlt_commit).performClick();
        long end = System.currentTimeMillis() + 10000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(activity.isFinishing());
        assertEquals("/service/3_4_9/blackAndReport.do", path);
        assertTrue(body, body.contains("toId=u42") && body.contains("type=2") && body.contains("flag=1"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
