package com.lanlatra.matchmake.ui.fate;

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
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.UserInfoBean;
import com.lanlatra.matchmake.ui.FateFragment;
import com.lanlatra.matchmake.ui.fate.character.CharacterTestActivity;
import com.lanlatra.matchmake.ui.fate.character.CharacterTestFragment;
import com.lanlatra.matchmake.utils.BoxUtil;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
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
 * New fate (matching): the fate tab's "personality test" page lists the tests from getTestList.do
 * and starts a new test on the test page for this user; a condition search opens the results page,
 * which asks searchUser.do.
 */
@RunWith(RobolectricTestRunner.class)
public class JobNewFateTest {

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
    public void personalityTestsListAndStartANewTest() {
        ZYApp.getInstance().setUserToken("tok-c");
        UserInfoBean me = new UserInfoBean();
        me.setUserId("me1");
        BoxUtil.getInstance().setUserInfoBean(me);
        answers.put("getAllUserList.do", "{\"result\":\"ok\",\"message\":[\"ok\"],\"userList\":[]}");
        answers.put("getTestList.do", "{\"result\":\"ok\",\"message\":[\"ok\"],\"testList\":["
                + "{\"id\":3,\"text\":\"Love type\",\"count\":12}]}");
        ZYApp.getInstance().setLoginIdentify(0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FateFragment fate = null;
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof FateFragment) {
                fate = (FateFragment) tab;
            }
        }
        fate.mDataBinding.slidingTabLayout.setCurrentTab(1);
        CharacterTestFragment tests = null;
        long end = System.currentTimeMillis() + 10000;
        while ((tests == null || tests.getQuickAdapter().getData().isEmpty()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // The tab layout swaps its pages in the activity's fragment manager.
            for (Fragment child : main.getSupportFragmentManager().getFragments()) {
                if (child instanceof CharacterTestFragment) {
                    tests = (CharacterTestFragment) child;
                }
            }
        }
        assertNotNull(tests);
        assertEquals(1, tests.getQuickAdapter().getData().size());
        assertTrue(sent.containsKey("getTestList.do"));

        View decor = main.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        TextView start = tests.getView().findViewById(R.id.textView34);
        assertEquals("开始测试", start.getText().toString());
        start.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CharacterTestActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("id"));
        assertTrue(next.getStringExtra(CharacterTestActivity.CHARACTER_TEST).endsWith("#/personality/me1/3"));
    }

    @Test
    public void conditionSearchOpensResultsThatAskSearchUser() {
        ZYApp.getInstance().setUserToken("tok-q");
        answers.put("searchUser.do", "{\"result\":\"ok\",\"message\":[\"ok\"],\"userList\":[]}");
        // As the recommend page's search bar starts it.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ConditionSearchFragment conditions = null;
        for (Fragment page : search.getSupportFragmentManager().getFragments()) {
            if (page instanceof ConditionSearchFragment) {
                conditions = (ConditionSearchFragment) page;
            }
        }
        conditions.mDataBinding.btEnter.performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(ResultOfSearchActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getSerializableExtra("search"));

        Robolectric.buildActivity(ResultOfSearchActivity.class, next).setup();
        long end = System.currentTimeMillis() + 10000;
        while (!sent.containsKey("searchUser.do") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("1", sent.get("searchUser.do").get("pageNum"));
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
