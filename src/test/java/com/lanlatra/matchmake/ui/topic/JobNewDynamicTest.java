package com.lanlatra.matchmake.ui.topic;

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
import com.lanlatra.matchmake.ui.dynamic.DynamicDetailActivity;
import com.lanlatra.matchmake.ui.dynamic.notice.DynamicNoticeActivity;
import com.lanlatra.matchmake.ui.dynamic.notice.DynamicNoticeFragment;
import android.view.View;
import android.widget.TextView;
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
 * New dynamic (feed): the topic list asks getTopicList.do for page 1, shows the topics and opens a
 * topic's detail with its id; notices about my posts load page 1, read as "who did what" and open
 * the post.
 */
@RunWith(RobolectricTestRunner.class)
public class JobNewDynamicTest {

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
    public void topicListLoadsFirstPageAndOpensTopic() {
        ZYApp.getInstance().setUserToken("tok-t");
        answers.put("getTopicList.do", "{\"result\":\"ok\",\"message\":[\"ok\"],\"topicList\":["
                + "{\"id\":\"t1\",\"name\":\"Hiking\",\"createTime\":\"2026-12-01 10:00:00\"},"
                + "{\"id\":\"t2\",\"name\":\"Books\",\"createTime\":\"2026-12-01 09:00:00\"}]}");
        // As DynamicFragment's topic entry starts it.
        TopicListActivity topics = Robolectric.buildActivity(TopicListActivity.class).setup().get();
        TopicListFragment list = (TopicListFragment) topics.getSupportFragmentManager()
                .findFragmentByTag(TopicListFragment.class.getName());

        long end = System.currentTimeMillis() + 10000;
        while (list.getQuickAdapter().getData().size() < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, list.getQuickAdapter().getData().size());
        Map<String, String> body = sent.get("getTopicList.do");
        assertEquals("1", body.get("pageNo"));
        assertEquals("20", body.get("rowsPerPage"));

        list.getQuickAdapter().getOnItemClickListener().onItemClick(list.getQuickAdapter(), topics.getWindow().getDecorView(), 1);
        Intent next = shadowOf(topics).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("t2", next.getStringExtra("topicId"));
    }

    @Test
    public void noticesAboutMyPostsShowAndOpenThePost() {
        ZYApp.getInstance().setUserToken("tok-n");
        answers.put("queryNoticeForPage.do", "{\"result\":\"ok\",\"message\":[\"ok\"],\"noticeList\":["
                + "{\"timelineReplyType\":\"2\",\"nickname\":\"Ann\",\"timelineId\":\"tl7\",\"content\":\"my post\"}]}");
        // As DynamicFragment's notice bell starts it.
        DynamicNoticeActivity notices = Robolectric.buildActivity(DynamicNoticeActivity.class).setup().get();
        DynamicNoticeFragment list = (DynamicNoticeFragment) notices.getSupportFragmentManager()
                .findFragmentByTag(DynamicNoticeFragment.class.getName());

        long end = System.currentTimeMillis() + 10000;
        while (list.getQuickAdapter().getData().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("1", sent.get("queryNoticeForPage.do").get("pageNo"));
        View decor = notices.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        TextView row = decor.findViewById(R.id.tv_content);
        assertEquals("Ann 赞 了你的动态", row.getText().toString());

        ((View) row.getParent()).performClick();
        Intent next = shadowOf(notices).getNextStartedActivity();
        assertEquals(DynamicDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("tl7", next.getStringExtra("id"));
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
