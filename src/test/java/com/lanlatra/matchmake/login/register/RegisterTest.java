/*
 * Robolectric tests for the registration screen, run against a local OldServer. Before each test
 * the server holds one SMS code, 5678, for phone 13800000001. RegisterActivity is then built
 * without extras, as the login screen opens it. fill types a complete valid form. Each test varies
 * one thing: the role chosen, the code typed, or the name length. It then checks which request
 * path the server received and which dialog or screen followed.
 */
package com.lanlatra.matchmake.login.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.app.AlertDialog;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

/** Old registration (member or public-welfare matchmaker) and its agreement. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private OldServer server;
    /**
     * Built in start, so every test begins on a fresh registration screen with the member role
     * preselected.
     */
    private RegisterActivity a;

    @Before
    public void start() throws Exception {
        server = new OldServer();
        // the SMS code the server sent to the phone
        server.app.store.insert("codes", row("phone", "13800000001", "code", "5678", "type", "1"));
        // As LoginActivity's register entry opens it: no extras.
        a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Types the given nickname, then a phone, code and password that match the seeded codes row.
     * It ticks the agreement box and picks male. Callers can change a field afterwards, as the
     * wrong-code test does.
     */
    private void fill(String name) {
        ((TextView) a.findViewById(R.id.ar_actv_nickname)).setText(name);
        ((TextView) a.findViewById(R.id.ar_actv_phone)).setText("13800000001");
        ((TextView) a.findViewById(R.id.ar_actv_code)).setText("5678");
        ((TextView) a.findViewById(R.id.ar_actv_psw)).setText("secret1");
        ((CheckBox) a.findViewById(R.id.ar_cb_agree)).setChecked(true);
        // Male is sent as sex "1", which the member test asserts.
        a.findViewById(R.id.ar_male).performClick();
    }

    private String dialogText() {
        // getLatestAlertDialog is null until a dialog has been shown, so each waitFor checks for
        // null before reading the message.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void memberRegistersWithCodeAndSexAndIsToldSo() throws Exception {
        // The padding around the name checks that the screen trims it: the request carries the
        // nickname without spaces.
        fill(" 小周 ");
        a.findViewById(R.id.ar_btn_next).performClick();
        // Registration answers asynchronously. The test waits until the success dialog is the
        // latest one before reading what was sent.
        OldServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && "注册成功".equals(dialogText()));

        // The form fields of the member registration request, keyed by field name.
        Map<String, String> sent = server.sent.get("5_10_6/registerInfo.do");
        assertEquals("小周", sent.get("nickname"));
        assertEquals("13800000001", sent.get("phone"));
        assertEquals("5678", sent.get("verifyCode"));
        assertEquals("1", sent.get("sex"));
        assertEquals("注册成功", dialogText());
        // the password goes out RSA-encrypted; the server decrypts it and keeps it with the new member
        Map<String, Object> member = server.app.store.find("users", "phone", "13800000001");
        assertEquals("小周", member.get("nickname"));
        // The stored password equals the plain text typed into the form, which shows that the
        // encrypted value round-tripped through the server.
        assertEquals("secret1", member.get("password"));
    }

    @Test
    public void matchmakerChoiceRegistersAsPublicMatchmakerWithRealName() throws Exception {
        // Choosing the matchmaker role before fill sends the form to the public-matchmaker path
        // instead of the member path.
        a.findViewById(R.id.ar_rbtn_hn).performClick();
        fill("王红");
        a.findViewById(R.id.ar_btn_next).performClick();
        OldServer.waitFor(() -> server.sent.containsKey("5_10_2/registerPublicMatchmaker.do"));

        // This path carries the typed name as realName.
        assertEquals("王红", server.sent.get("5_10_2/registerPublicMatchmaker.do").get("realName"));
        assertEquals("1", server.app.store.find("users", "phone", "13800000001").get("publicMatchmakerStatus"));
        // Only one registration request goes out: the member path is never called.
        assertFalse(server.sent.containsKey("5_10_6/registerInfo.do"));
    }

    @Test
    public void wrongCodeAfterAskingWithARegisteredPhoneIsClearedForRetyping() throws Exception {
        // The server refuses every codeInfo.do request with this code and message, so asking for a
        // code shows a dialog.
        server.app.refuse("codeInfo.do", "手机号已注册", "该手机号已注册, 请直接登录");
        fill("小周");
        ((TextView) a.findViewById(R.id.ar_actv_phone)).setText("13900000000");
        // The code is asked for with the other phone, 13900000000, which the refusal above
        // answers.
        a.findViewById(R.id.ar_btn_code).performClick();
        OldServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // the member goes back to the phone the code was sent to, and mistypes the code
        ((TextView) a.findViewById(R.id.ar_actv_phone)).setText("13800000001");
        ((TextView) a.findViewById(R.id.ar_actv_code)).setText("5679");
        a.findViewById(R.id.ar_btn_next).performClick();
        // The form is still sent, with 5679 against the stored 5678, so the server decides the
        // code is wrong.
        OldServer.waitFor(() -> server.sent.containsKey("5_10_6/registerInfo.do"));

        assertEquals("验证码错误", dialogText());
        // After the wrong-code dialog the code field is emptied, while the other fields keep what
        // was typed.
        assertEquals("", ((TextView) a.findViewById(R.id.ar_actv_code)).getText().toString());
    }

    @Test
    public void nameLongerThanSevenIsRefusedBeforeSending() throws Exception {
        // Eight characters, one more than the limit of seven.
        fill("一二三四五六七八");
        a.findViewById(R.id.ar_btn_next).performClick();
        OldServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        assertEquals("昵称不能超过七个字哦", dialogText());
        // The length check runs on the device, so nothing reaches the server.
        assertFalse(server.sent.containsKey("5_10_6/registerInfo.do"));
    }

    @Test
    public void agreementLinkOpensTheAgreement() {
        a.findViewById(R.id.ar_tv_xieyi).performClick();
        // Tapping the agreement link starts AgreementActivity, read from the shadow's next started
        // intent.
        assertEquals(AgreementActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
