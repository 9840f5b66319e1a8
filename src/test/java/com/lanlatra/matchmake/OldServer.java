package com.lanlatra.matchmake;

import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.db.AreaDBManager;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.RSAEncrypt;
import com.lanlatra.matchmake.item.PersonalItem;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import server.AppServer;

/**
 * The app's server of stubs/server (server.AppServer) for the tests of the old and oldest layers: the old
 * layer's WebUrl and the oldest screens' ConstString.mWebAddress are pointed at it. {@code sent} holds the
 * fields of the last request to each path (the part after /service/).
 */
public class OldServer {
    public final Map<String, Map<String, String>> sent;
    public final AppServer app;
    private boolean signedIn;
    private boolean memberSignedIn;

    public OldServer() throws Exception {
        allowButterKnifeClicks();
        app = new AppServer(0);
        sent = app.lastCall;
        WebUrl.setWebAddress(app.address() + "/app-api/service/");
        BaseInfo.setUserToken("token-1");
        // the oldest screens: ConstString.mWebAddress + "/service/x_y_z/name.do", keyed by "x_y_z/name.do"
        ConstString.mWebAddress = app.address() + "/app-api";
        RSAEncrypt.loadPublicKey(System.getProperty(AppServer.PUBLIC_KEY));
        RSAEncrypt.loadPrivateKey(System.getProperty(AppServer.PRIVATE_KEY));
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
        app.stop();
        if (signedIn) {
            BaseInfo.getInstance().setmUserInfo(null);
        }
        if (memberSignedIn) {
            com.lanlatra.matchmake.info.BaseInfo.mUserToken = "";
            com.lanlatra.matchmake.info.BaseInfo.mPersonalInfo = new PersonalItem();
        }
        NewServer.forgetFileProviderRoots();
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

    /** The next request to path is lost on the way (the server answers 500); the ones after get through. */
    public void loseNext(String path) {
        AppServer.Handler pages = app.handler(path);
        AtomicBoolean lost = new AtomicBoolean(true);
        app.path(path, c -> {
            if (lost.getAndSet(false)) {
                throw new IllegalStateException("connection lost");
            }
            return pages.handle(c);
        });
    }

    /** The load-more listener of an old list, which the list keeps to itself. */
    public static UltimateRecyclerView.OnLoadMoreListener loadMoreOf(UltimateRecyclerView list) throws ReflectiveOperationException {
        Field listener = UltimateRecyclerView.class.getDeclaredField("onLoadMoreListener");
        listener.setAccessible(true);
        return (UltimateRecyclerView.OnLoadMoreListener) listener.get(list);
    }

    /** The area database the app downloads at its start: one province with one city. */
    public static void writeAreaData() {
        AreaDBManager.getInstance().closeDB();
        File file = new File(AreaDBManager.getDbPath());
        file.getParentFile().mkdirs();
        file.delete();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.execSQL("CREATE TABLE ProvinceEntity (province TEXT, provinceID INTEGER)");
        db.execSQL("CREATE TABLE CityEntity (city TEXT, cityID INTEGER, fatherID INTEGER)");
        db.execSQL("INSERT INTO ProvinceEntity VALUES (?, ?)", new Object[]{"江苏省", 320000});
        db.execSQL("INSERT INTO CityEntity VALUES (?, ?, ?)", new Object[]{"南京市", 320100, 320000});
        db.close();
    }
}
