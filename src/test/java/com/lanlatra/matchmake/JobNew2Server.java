package com.lanlatra.matchmake;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lanlatra.matchmake.bean.UserInfoBean;
import com.lanlatra.matchmake.common.http.HttpManager;
import com.lanlatra.matchmake.common.util.http.ZLibUtils;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.ToastUtils;
import com.lanlatra.matchmake.utils.encrypt.ByteFormatUtil;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import org.greenrobot.eventbus.EventBus;

/**
 * A server on this machine for the job tests: the app's HttpManager is pointed at it; each request's
 * data part (hex(zlib(json))) is kept by path, each answer is the zlib of the JSON set for that path.
 * Made in @Before and stopped in @After: stop() also clears the app-wide state a test leaves behind
 * (HttpManager's instance and address, ToastUtils' reused toast, the EventBus registrations of the
 * screens the test built, the chat login, held Rx timers), so no test depends on the one before it.
 */
public class JobNew2Server {
    private static final String OK = "{\"result\":\"ok\",\"message\":[\"ok\",\"ok\"]}";
    private static final Pattern HEX = Pattern.compile("[0-9a-fA-F]{16,}");
    private final HttpServer server;
    private final Map<String, List<Map<String, Object>>> received = new ConcurrentHashMap<>();
    private final Map<String, String> answers = new ConcurrentHashMap<>();

    public JobNew2Server() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            String body = readAll(exchange.getRequestBody());
            Matcher m = HEX.matcher(body);
            Map<String, Object> params = new ConcurrentHashMap<>();
            if (m.find()) {
                try {
                    String json = new String(ZLibUtils.decompress(ByteFormatUtil.hexStringToBytes(m.group())), StandardCharsets.UTF_8);
                    Map<String, Object> map = new Gson().fromJson(json, new TypeToken<Map<String, Object>>() {
                    }.getType());
                    params.putAll(map);
                } catch (Exception ignored) {
                    // not a data part
                }
            }
            received.computeIfAbsent(name, k -> new CopyOnWriteArrayList<>()).add(params);
            String answer = answers.containsKey(name) ? answers.get(name) : OK;
            byte[] out = ZLibUtils.compress(answer.getBytes(StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        resetAppState();
        System.setProperty("matchmake.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Stores {@code me} as the logged-in user (as the HTTP login leaves it) with a user token. */
    public static UserInfoBean signIn(UserInfoBean me) {
        BoxUtil.getInstance().setUserInfoBean(me);
        ZYApp.getInstance().setUserToken("tok-1");
        return me;
    }

    /** A user with id "1" and the given IM id, to be completed and passed to {@link #signIn}. */
    public static UserInfoBean user(String huanxinId) {
        UserInfoBean me = new UserInfoBean();
        me.setUserId("1");
        me.setHuanxinId(huanxinId);
        return me;
    }

    /** Sets up the chat SDK as the app's start does and logs {@code user} in; true if it succeeded. */
    public static boolean imLogin(String user) {
        DemoHelper.getInstance().init(ZYApp.getInstance());
        final boolean[] ok = new boolean[1];
        EMClient.getInstance().login(user, "pw", new EMCallBack() {
            @Override
            public void onSuccess() {
                ok[0] = true;
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        return ok[0];
    }

    /**
     * Rx timers (interval/timer on the computation scheduler) wait on a scheduler nobody advances, so
     * the member tabs' ticks (the recommend cards' 1 s guide tick and 10 s/6 s carousel, the feed's
     * 1 s tick) run no background work that outlives the test. Call after making the server;
     * stop() / resetAppState() undo it.
     */
    public static void holdTimers() {
        TestScheduler held = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> held);
    }

    /** Measures and lays out {@code view} on a 1080x1920 screen, so that lists bind their rows. */
    public static <V extends View> V laidOut(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /** Answer {@code json} for requests to {@code name} (e.g. "replacePhone.do"). */
    public void answer(String name, String json) {
        answers.put(name, json);
    }

    /** Waits (idling the main looper) until a request to {@code name} came in, and returns its parameters. */
    public Map<String, Object> await(String name) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!received.containsKey(name) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        if (!received.containsKey(name)) {
            throw new AssertionError("no request to " + name + "; got " + received.keySet());
        }
        // let the answer reach the main thread
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<Map<String, Object>> all = received.get(name);
        return all.get(all.size() - 1);
    }

    /** All requests to {@code name} so far, oldest first. */
    public List<Map<String, Object>> all(String name) {
        return received.getOrDefault(name, new CopyOnWriteArrayList<>());
    }

    public boolean got(String name) {
        return received.containsKey(name);
    }

    public void stop() {
        server.stop(0);
        if (EMClient.getInstance().isLoggedInBefore()) {
            EMClient.getInstance().logout(true);
        }
        resetAppState();
        System.clearProperty("matchmake.server");
    }

    /** Clears the app-wide state named above; for tests that build screens without a server. */
    public static void resetAppState() {
        try {
            Field instance = HttpManager.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
            // Within 2 s of a toast ToastUtils only retexts the old one (and shows nothing new).
            Field toast = ToastUtils.class.getDeclaredField("toast");
            toast.setAccessible(true);
            toast.set(null, null);
            // Screens built by a test are never destroyed, so they would stay registered.
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            RxJavaPlugins.setComputationSchedulerHandler(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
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
