/*
 * Runs SplashActivity against a local server and checks where it routes. start sets the server's
 * newest version to this build's, so the version check finds nothing newer. Each test stores a
 * version code before launch, and that code decides whether the intro runs. launch builds the
 * splash, waits for it to finish and returns the intent it started. The tests cover the plain
 * route to login, a remembered account, a version change, and a refused base-info call during the
 * welcome picture's countdown.
 */
package com.lanlatra.matchmake.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.SharedPreferenceData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;

/** Old app start: version check, base data, then routing by the stored state. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private OldServer server;
    private Context app;

    @Before
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        server = new OldServer();
        app = RuntimeEnvironment.getApplication();
        // the server's latest version is this build's
        ((Map<String, Object>) server.app.store.data.get("appVersion")).put("newAversion", CommonUtils.getVersion(app));
    }

    @After
    public void stop() {
        server.stop();
    }

    private Intent launch() throws Exception {
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash finishes once it has routed, so the started intent is ready to read.
        OldServer.waitFor(a::isFinishing);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void launchChecksVersionLoadsBaseDataAndOpensLogin() throws Exception {
        // Storing this build's version code marks the intro as already seen.
        SharedPreferenceData.setVersionCode(CommonUtils.getVersionCode(app), app);
        Intent next = launch();

        // The start sends retrievePassword.do with type 2, and getBaseInfo.do with phoneSys 1.
        assertEquals("2", server.sent.get("5_00_1/retrievePassword.do").get("type"));
        assertEquals("1", server.sent.get("5_11_5/getBaseInfo.do").get("phoneSys"));
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void refusedBaseInfoDuringTheWelcomePictureStillLeavesAfterTheCountdown() throws Exception {
        SharedPreferenceData.setVersionCode(CommonUtils.getVersionCode(app), app);
        // a welcome picture from an earlier start runs the countdown
        app.getSharedPreferences("Login20160507", Context.MODE_PRIVATE).edit().putString("welcome_bg", "welcome.png").commit();
        server.app.refuse("getBaseInfo.do", "error", "服务器繁忙");
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        OldServer.waitFor(() -> server.sent.containsKey("5_11_5/getBaseInfo.do"));
        // Advances the main looper's clock six seconds so the countdown runs out; the splash still
        // finishes and opens login, though base info was refused.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        assertTrue(a.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rememberedAccountOpensAccountLogin() throws Exception {
        SharedPreferenceData.setVersionCode(CommonUtils.getVersionCode(app), app);
        // A stored userName routes to the account login screen instead of the plain one.
        app.getSharedPreferences("Login20160507", Context.MODE_PRIVATE).edit().putString("userName", "13800000000").commit();

        assertEquals(LoginWithAccountActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void newVersionShowsTheIntroFirst() throws Exception {
        // A stored code one below this build's counts as a new version, so the intro opens first.
        SharedPreferenceData.setVersionCode(CommonUtils.getVersionCode(app) - 1, app);

        assertEquals(IntroductionActy.class.getName(), launch().getComponent().getClassName());
    }
}
