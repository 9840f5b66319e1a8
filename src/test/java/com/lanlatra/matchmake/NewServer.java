package com.lanlatra.matchmake;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.alibaba.sdk.android.oss.internal.InternalRequestOperation;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lanlatra.matchmake.bean.UserInfoBean;
import com.lanlatra.matchmake.common.http.HttpManager;
import com.lanlatra.matchmake.common.util.encrypt.RSAEncrypt;
import com.lanlatra.matchmake.ui.login.LoginWithPasswordActivity;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;

import server.AppServer;

/**
 * The app's server of stubs/server (server.AppServer) for the tests, on this machine: the app's HttpManager
 * is pointed at it and the request encryption gets its key pair. Made in @Before and stopped in @After: stop()
 * also clears the app-wide state a test leaves behind (HttpManager's instance and address, ToastUtils' reused
 * toast, the EventBus registrations of the screens the test built, the chat login, held Rx timers, the file
 * provider's folders), so no test depends on the one before it.
 */
public class NewServer {
    private static NewServer current;
    private static Field sdkPool;
    private static Object sdkDefault;
    public final AppServer app;

    public NewServer() throws Exception {
        app = new AppServer(0);
        current = this;
        resetAppState();
        System.setProperty("matchmake.server", app.address());
        RSAEncrypt.loadPublicKey(System.getProperty(AppServer.PUBLIC_KEY));
        RSAEncrypt.loadPrivateKey(System.getProperty(AppServer.PRIVATE_KEY));
    }

    private static Map<String, Object> json(String json) {
        return new Gson().fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());
    }

    /**
     * Stores {@code me} as the logged-in user (as the HTTP login leaves it) with a user token, and puts the
     * member with that token into the running server's store.
     */
    public static UserInfoBean signIn(UserInfoBean me) {
        BoxUtil.getInstance().setUserInfoBean(me);
        ZYApp.getInstance().setUserToken("tok-1");
        if (current != null) {
            Map<String, Object> member = json(new Gson().toJson(me));
            member.put("userToken", "tok-1");
            current.app.store.insert("users", member);
        }
        return me;
    }

    /** A user with id "1", member number "1" and the given IM id, to be completed and passed to {@link #signIn}. */
    public static UserInfoBean user(String huanxinId) {
        UserInfoBean me = new UserInfoBean();
        me.setUserId("1");
        me.setMemberNo("1");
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

    /**
     * Makes the next {@code uploads} photo uploads finish together, as the storage SDK's threads can: each, once
     * handed to the screen's listener, waits (2 s at most) until all of them were. The SDK's own pool still runs
     * them; resetAppState() puts the pool back.
     */
    public static void uploadsFinishTogether(int uploads) throws Exception {
        sdkPool = InternalRequestOperation.class.getDeclaredField("executorServiceDefault");
        sdkPool.setAccessible(true);
        ExecutorService pool = (ExecutorService) (sdkDefault = sdkPool.get(null));
        CountDownLatch together = new CountDownLatch(uploads);
        sdkPool.set(null, Proxy.newProxyInstance(null, new Class<?>[]{ExecutorService.class}, (p, m, args) -> {
            if (args != null && args.length == 1) {
                holdListener(args[0], together, Collections.newSetFromMap(new IdentityHashMap<>()));
            }
            return m.invoke(pool, args);
        }));
    }

    /** Wraps the uploader's listener that the SDK's task {@code o} leads to (through the SDK's and the app's objects). */
    private static void holdListener(Object o, CountDownLatch together, Set<Object> seen) throws Exception {
        if (o == null || !seen.add(o)) {
            return;
        }
        for (Class<?> c = o.getClass(); c != null && c.getName().startsWith("com."); c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || f.getType().isPrimitive()) {
                    continue;
                }
                f.setAccessible(true);
                Object v = f.get(o);
                if (!f.getName().equals("recordUploadListener")) {
                    holdListener(v, together, seen);
                } else if (v != null && !Proxy.isProxyClass(v.getClass())) {
                    f.set(o, Proxy.newProxyInstance(f.getType().getClassLoader(), new Class<?>[]{f.getType()}, (p, m, args) -> {
                        Object r = m.invoke(v, args);
                        if (m.getName().equals("onOneItemOfRecordUploadSuccess")) {
                            together.countDown();
                            together.await(2, TimeUnit.SECONDS);
                        }
                        return r;
                    }));
                }
            }
        }
    }

    /** A photo as the picker hands it back (a small file of its own). */
    public static LocalMedia photo() throws Exception {
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setAndroidQToPath(photo.getPath());
        return media;
    }

    /** Shows a {@code width}x{@code height} photo in {@code view} in place of its load (the tests' photo files decode to none). */
    public static void drawPhoto(ImageView view, int width, int height) {
        Glide.with(view).clear(view);
        view.setImageDrawable(new BitmapDrawable(view.getResources(), Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)));
    }

    /** Measures and lays out {@code view} on a 1080x1920 screen, so that lists bind their rows. */
    public static <V extends View> V laidOut(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /** Waits (idling the main looper) until a request to {@code name} came in, and returns its parameters. */
    public Map<String, Object> await(String name) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!got(name) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        if (!got(name)) {
            throw new AssertionError("no request to " + name);
        }
        // let the answer reach the main thread
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<Map<String, Object>> all = all(name);
        return all.get(all.size() - 1);
    }

    /**
     * Waits until one more request to {@code name} than the {@code before} so far came in, the main looper's clock
     * running meanwhile (a pull's animation asks only at its end), and returns it once answered.
     */
    public Map<String, Object> awaitNext(String name, int before) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; app.calls(name).size() == before && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return await(name);
    }

    /** Fails unless the title {@code word} is drawn dark (a tab bar's library draws it white unless told). */
    public static void assertDark(String word) {
        int color = Screen.<TextView>find(word).getCurrentTextColor();
        if (Color.luminance(color) > 0.5f) {
            throw new AssertionError("\"" + word + "\" is drawn #" + Integer.toHexString(color));
        }
    }

    /** Logs the member of {@code phone} in on the login screen with the SMS code that this server sends, as the user does. */
    public void logInWithSmsCode(String phone) throws InterruptedException {
        LoginWithPasswordActivity login = Robolectric.buildActivity(LoginWithPasswordActivity.class).setup().get();
        // the SMS form's phone, over the last one that logged in, which the screen fills in
        login.dataBinding.etPhone1.setText(phone);
        Screen.tap("获取验证码");
        await("sendLoginVerifyCode.do");
        Screen.type("请输入验证码", (String) app.store.find("codes", "phone", phone).get("code"));
        Screen.tap("我已阅读并同意");
        Screen.tap("登录");
    }

    /** All requests to {@code name} so far, oldest first. */
    public List<Map<String, Object>> all(String name) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, String> call : app.calls(name)) {
            all.add(new LinkedHashMap<>(call));
        }
        return all;
    }

    public boolean got(String name) {
        return !app.calls(name).isEmpty();
    }

    public void stop() {
        app.stop();
        current = null;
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
            // The picker opens once in 800 ms (wall clock): a test's first pick would be lost after the last test's.
            Field picked = DoubleUtils.class.getDeclaredField("lastClickTime");
            picked.setAccessible(true);
            picked.set(null, 0L);
            if (sdkPool != null) {
                sdkPool.set(null, sdkDefault);
                sdkPool = null;
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        forgetFileProviderRoots();
    }

    /** FileProvider keeps the folders it read first, which were that test's own: the next test has others. */
    public static void forgetFileProviderRoots() {
        try {
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

}
