/*
 * Walks FindPasswordActivity's password reset against a local server. The phone number requests a
 * code, and the test reads the code the server stored for that phone. It enters that code with a
 * new password padded by spaces and completes the reset. It then checks that the code and an
 * encrypted password were sent, and that the stored member's password changed to the trimmed
 * value. Last, it checks that login opens as the screen finishes.
 */
package com.lanlatra.matchmake.login.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.content.Intent;
import android.widget.TextView;

import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Old account screens against a local server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private OldServer server;

    @Before
    public void start() throws Exception {
        server = new OldServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void passwordResetAsksCodeThenSetsPasswordAndOpensLogin() throws Exception {
        Map<String, Object> member = server.app.store.insert("users", row("userId", "u1", "phone", "13800000000", "password", "oldpass1"));
        Intent intent = new Intent();
        intent.putExtra("isEditPsw", true);
        FindPasswordActivity a = Robolectric.buildActivity(FindPasswordActivity.class, intent).setup().get();
        ((TextView) a.findViewById(R.id.afp_actv_phone)).setText("13800000000");
        a.findViewById(R.id.afp_btn_code).performClick();
        OldServer.waitFor(() -> server.sent.containsKey("5_10_6/codeInfo.do"));
        // The code request for this reset goes out with type 2 and the entered phone.
        assertEquals("2", server.sent.get("5_10_6/codeInfo.do").get("type"));
        assertEquals("13800000000", server.sent.get("5_10_6/codeInfo.do").get("phone"));

        // the code the server printed for this phone
        String code = (String) server.app.store.find("codes", "phone", "13800000000").get("code");
        ((TextView) a.findViewById(R.id.afp_actv_code)).setText(code);
        ((TextView) a.findViewById(R.id.afp_actv_psw)).setText(" newpass1 ");
        // The stored password ends up exactly newpass1, so the spaces typed around it are trimmed
        // before it is encrypted and sent.
        a.findViewById(R.id.afp_btn_complete).performClick();
        OldServer.waitFor(a::isFinishing);

        Map<String, String> sent = server.sent.get("5_00_1/retrievePassword.do");
        assertEquals(code, sent.get("verifyCode"));
        // the password goes out RSA-encrypted; the server decrypts it and keeps the new one
        assertEquals("newpass1", member.get("password"));
        assertNotEquals("the password goes out encrypted", "newpass1", sent.get("password"));
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
