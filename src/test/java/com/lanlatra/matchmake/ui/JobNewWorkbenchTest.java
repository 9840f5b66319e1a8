package com.lanlatra.matchmake.ui;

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
import com.lanlatra.matchmake.ui.dynamic.create.CreateActiveActivity;
import com.lanlatra.matchmake.ui.dynamic.partner.Activity;
import com.lanlatra.matchmake.ui.workbench.activities.ActivitiesManageActivity;
import com.lanlatra.matchmake.ui.workbench.activities.ActivitiesManageListFragment;
import com.lanlatra.matchmake.bean.UserInfoBean;
import com.lanlatra.matchmake.ui.workbench.UnitMembersActivity;
import com.lanlatra.matchmake.utils.BoxUtil;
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
 * New unit-admin workbench: an admin's MainActivity shows the workbench, which loads its unit with
 * getCompanyDetail.do, shows the unit card and counters and opens the unit members with the unit id;
 * the unit's activity list loads by unit id and opens an activity or the create screen.
 */
@RunWith(RobolectricTestRunner.class)
public class JobNewWorkbenchTest {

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
    public void workbenchLoadsUnitCardAndOpensMembers() {
        ZYApp.getInstance().setUserToken("tok-w");
        UserInfoBean admin = new UserInfoBean();
        admin.setCompanyId("c42");
        BoxUtil.getInstance().setUserInfoBean(admin);
        answers.put("getCompanyDetail.do", "{\"result\":\"ok\",\"message\":[\"ok\"],"
                + "\"company\":{\"id\":\"c42\",\"companyName\":\"Rail Works\"},\"waitAuthNumber\":\"3\"}");
        ZYApp.getInstance().setLoginIdentify(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WorkbenchFragment bench = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WorkbenchFragment) {
                bench = (WorkbenchFragment) f;
            }
        }
        assertNotNull(bench);

        long end = System.currentTimeMillis() + 10000;
        while (!"Rail Works".contentEquals(bench.mDataBinding.textView24.getText()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Rail Works", bench.mDataBinding.textView24.getText().toString());
        assertEquals("3", bench.mDataBinding.tvWaitAuth.getText().toString());
        assertEquals("0", bench.mDataBinding.tvTotal.getText().toString());
        assertEquals("c42", sent.get("getCompanyDetail.do").get("companyId"));

        bench.mDataBinding.llDwcy.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(UnitMembersActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c42", next.getStringExtra("companyId"));
    }

    @Test
    public void unitActivitiesListOpensActivityAndCreate() {
        ZYApp.getInstance().setUserToken("tok-w");
        answers.put("queryCompanyOutlineActive.do", "{\"result\":\"ok\",\"message\":[\"ok\"],\"companyOutlineActiveList\":["
                + "{\"outlineActiveId\":\"a1\",\"activeName\":\"Spring walk\",\"status\":\"0\",\"isEnd\":\"0\"},"
                + "{\"outlineActiveId\":\"a2\",\"activeName\":\"Tea\",\"status\":\"1\",\"isEnd\":\"1\"}]}");
        // As the workbench's "all activities" starts it.
        Intent open = new Intent(ZYApp.getInstance(), ActivitiesManageActivity.class).putExtra("companyId", "c42");
        ActivitiesManageActivity manage = Robolectric.buildActivity(ActivitiesManageActivity.class, open).setup().get();
        ActivitiesManageListFragment list = (ActivitiesManageListFragment) manage.getSupportFragmentManager()
                .findFragmentByTag(ActivitiesManageListFragment.class.getName());

        long end = System.currentTimeMillis() + 10000;
        while (list.getQuickAdapter().getData().size() < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, list.getQuickAdapter().getData().size());
        assertEquals("c42", sent.get("queryCompanyOutlineActive.do").get("companyId"));
        assertEquals("1", sent.get("queryCompanyOutlineActive.do").get("pageNum"));

        list.getQuickAdapter().getOnItemClickListener().onItemClick(list.getQuickAdapter(), manage.getWindow().getDecorView(), 1);
        Intent next = shadowOf(manage).getNextStartedActivity();
        assertEquals(Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("a2", next.getStringExtra("outlineActiveId"));

        manage.findViewById(R.id.ll_right).performClick();
        next = shadowOf(manage).getNextStartedActivity();
        assertEquals(CreateActiveActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isActive", false));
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
