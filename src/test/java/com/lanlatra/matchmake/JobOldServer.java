package com.lanlatra.matchmake;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.http.ZLibUtils;
import com.lanlatra.matchmake.item.PersonalItem;
import com.lanlatra.matchmake.utils.encrypt.ByteFormatUtil;
import com.sun.net.httpserver.HttpServer;

import butterknife.internal.DebouncingOnClickListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

/** Test server for the old HttpProxy layer: reads hex(zlib(json)) forms, answers zlib JSON per path. */
public class JobOldServer {
    public final Map<String, Map<String, String>> sent = new ConcurrentHashMap<>();
    public final Map<String, String> answers = new ConcurrentHashMap<>();
    private final HttpServer server;
    private boolean signedIn;
    private boolean memberSignedIn;

    public JobOldServer() throws IOException {
        allowButterKnifeClicks();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                body.write(buf, 0, n);
            }
            String path = exchange.getRequestURI().getPath().replace("/app-api/service/", "");
            if (!body.toString("UTF-8").startsWith("data=")) {
                // the oldest layer (api/HttpApi) posts a plain form, one field per parameter
                Map<String, String> fields = new ConcurrentHashMap<>();
                for (String pair : body.toString("UTF-8").split("&")) {
                    String[] kv = pair.split("=", 2);
                    if (kv.length == 2) {
                        fields.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
                    }
                }
                sent.put(path, fields);
                byte[] out = answers.getOrDefault(path, "{\"result\":\"0\",\"message\":\"ok\"}").getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, out.length);
                try (OutputStream os = exchange.getResponseBody()) {
                    os.write(out);
                }
                return;
            }
            String form = URLDecoder.decode(body.toString("UTF-8"), "UTF-8");
            try {
                String json = new String(ZLibUtils.decompress(ByteFormatUtil.hexStringToBytes(form.substring(5))), StandardCharsets.UTF_8);
                sent.put(path, new Gson().fromJson(json, new TypeToken<Map<String, String>>() { }.getType()));
            } catch (Exception e) {
                throw new IOException(e);
            }
            String answer = answers.getOrDefault(path, "{\"result\":\"ok\",\"message\":[\"ok\",\"成功\"]}");
            byte[] out = ZLibUtils.compress(answer.getBytes(StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        WebUrl.setWebAddress("http://127.0.0.1:" + server.getAddress().getPort() + "/app-api/service/");
        BaseInfo.setUserToken("token-1");
        // the oldest screens: ConstString.mWebAddress + "/service/x_y_z/name.do", keyed by that path
        ConstString.mWebAddress = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * ButterKnife's click debounce is one static flag, set back by a task posted on the main looper;
     * Robolectric drops that task when a test ends right after a click, and every later ButterKnife click
     * in the JVM would be ignored. Every old-generation test starts a server first, so it is set back here.
     */
    private static void allowButterKnifeClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs a user in for the old screens (they read BaseInfo's user); the test sets its fields. stop() signs out. */
    public UserInfoItem signIn() {
        UserInfoItem me = new UserInfoItem();
        BaseInfo.getInstance().setmUserInfo(me);
        signedIn = true;
        return me;
    }

    /** Logs the IM stand-in in as the signed-in user's chat account zy_1 (the test logs out in @After). */
    public static void imLogin() {
        DemoHelper.getInstance().init(ZYApp.getInstance());
        EMClient.getInstance().login("zy_1", "pw", new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    /** Signs a member in for the oldest screens (info.BaseInfo: token tok1, the member as JSON); stop() signs out. */
    public void signInMember(String personalJson) {
        com.lanlatra.matchmake.info.BaseInfo.mUserToken = "tok1";
        com.lanlatra.matchmake.info.BaseInfo.mPersonalInfo = new Gson().fromJson(personalJson, PersonalItem.class);
        memberSignedIn = true;
    }

    public void stop() {
        server.stop(0);
        if (signedIn) {
            BaseInfo.getInstance().setmUserInfo(null);
        }
        if (memberSignedIn) {
            com.lanlatra.matchmake.info.BaseInfo.mUserToken = "";
            com.lanlatra.matchmake.info.BaseInfo.mPersonalInfo = new PersonalItem();
        }
    }

    /** Runs the main looper until done holds (Volley answers on the main thread). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // a request seen by the server: let its answer reach the main thread
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
