/*
 * Tests of the old log-in and sign-up screens against OldServer. The log-in test enters a stored
 * member's phone and password, then checks the clientLogin parameters, that the returned token
 * reaches BaseInfo.mUserToken, what the "Login" preferences hold, and that SignSelfInfoActy comes
 * next. The sign-up test seeds a verification code, registers a new phone, and checks that the
 * next screen is SignSelfInfoActy and that the LOGININFO_20150801 preferences keep the phone but
 * have no passWord key.
 */
package com.lanlatra.matchmake.tab.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.tab.user.register.RegisterActy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * Legacy log-in: name and password go to clientLogin; a member without a sex is sent to fill in a profile.
 * Legacy sign-up keeps the phone on the device, not the password.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyLoginTest {

    private OldServer server;

    @Before
    public void start() throws Exception {
        server = new OldServer();
        // a member who registered with this phone and password but has no profile (no sex) yet
        server.app.store.insert("members", row("id", "7", "phone", "13800000000", "password", "secret1", "userToken", "tok1"));
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void loginWithoutProfileOpensProfileForm() throws Exception {
        LoginActy activity = Robolectric.buildActivity(LoginActy.class).setup().get();
        ((EditText) activity.findViewById(R.id.al_et_name)).setText("13800000000");
        ((EditText) activity.findViewById(R.id.al_et_pass)).setText("secret1");
        // The request is asynchronous; the screen finishes only after the reply, so the assertions
        // wait for isFinishing.
        activity.findViewById(R.id.al_btn_login).performClick();
        OldServer.waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        Map<String, String> sent = server.sent.get("3_4_9/clientLogin.do");
        assertEquals("13800000000", sent.get("loginName"));
        assertEquals("secret1", sent.get("password"));
        // tok1 exists only in the stored member row, so seeing it here proves the server's reply
        // was applied.
        assertEquals("tok1", BaseInfo.mUserToken);
        assertEquals("13800000000", activity.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("userName", null));
        // Reading with a null default and getting "" shows that the PassWord key is written, but
        // with an empty value instead of the password.
        assertEquals("", activity.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("PassWord", null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        // The class name is passed as the message so that a failure shows which screen opened;
        // endsWith avoids pinning the package.
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().endsWith(".SignSelfInfoActy"));
    }

    @Test
    public void registeringKeepsTheNameButNotThePassword() throws Exception {
        // The code row the register request is checked against; the phone differs from the
        // existing member's, so it is a new number.
        server.app.store.insert("codes", row("phone", "13800000001", "code", "123456", "type", "tab"));
        RegisterActy activity = Robolectric.buildActivity(RegisterActy.class).setup().get();
        ((EditText) activity.findViewById(R.id.ar_et_phone)).setText("13800000001");
        ((EditText) activity.findViewById(R.id.ar_actv_code)).setText("123456");
        ((EditText) activity.findViewById(R.id.ar_actv_password)).setText("secret2");
        activity.findViewById(R.id.ar_btn_register).performClick();
        // peek does not consume the intent, so getNextStartedActivity below still returns it.
        OldServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertTrue(shadowOf(activity).getNextStartedActivity().getComponent().getClassName().endsWith(".SignSelfInfoActy"));
        SharedPreferences saved = activity.getSharedPreferences("LOGININFO_20150801", Context.MODE_PRIVATE);
        assertEquals("13800000001", saved.getString("userName", null));
        // contains is used instead of getString so that even an empty stored password fails the
        // check.
        assertFalse(saved.contains("passWord"));
    }
}
