package com.lanlatra.matchmake;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A server on this machine for the job tests: the app's HttpManager is pointed at it; each request's
 * data part (hex(zlib(json))) is kept by path, each answer is the zlib of the JSON set for that path.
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
        System.setProperty("matchmake.server", "http://127.0.0.1:" + server.getAddress().getPort());
        Field instance = HttpManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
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
