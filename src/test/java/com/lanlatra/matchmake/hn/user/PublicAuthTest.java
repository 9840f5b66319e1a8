/*
 * Tests the public-welfare matchmaker certification screen HnAuthActivity for a user whose earlier
 * application was refused. Setup stores that refused application with its images and refusal
 * reason, opens the screen and waits until the reason is shown, so every test starts from a loaded
 * form. Sending goes through HnAgreementActivity: the certification screen checks the id number,
 * then starts the agreement screen, and only after its box is checked is the application request
 * sent and the stored application reset. A separate test checks the camera intent's output
 * address.
 */
package com.lanlatra.matchmake.hn.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.publicmatchmaker.HnAgreementActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** A refused public-welfare matchmaker corrects the application and sends it again after agreeing. */
@RunWith(RobolectricTestRunner.class)
public class PublicAuthTest {
    /**
     * Path of the application request; a null entry under it means nothing was sent.
     */
    private static final String APPLY = "5_11_4/applyPublicMatchmakerAuth.do";
    private OldServer server;
    private HnAuthActivity auth;

    @Before
    public void start() throws Exception {
        server = new OldServer();
        UserInfoItem me = server.signIn();
        me.setPublicMatchmakerStatus("1");
        // Auth status "2" is the refused state that the seeded application below also carries.
        me.setPublicMatchmakerAuthStatus("2");
        server.app.store.insert("users", row("userId", "u1", "userToken", "token-1", "publicMatchmakerAuthStatus", "2"));
        // the earlier application, refused for its id number
        server.app.store.insert("publicAuths", row("userId", "u1", "authAuditStatus", "2", "realName", "周敏",
                "idNo", "110105194912310020", "idNoRefuseReason", "身份证号与姓名不符", "cardPositive", "a/front.jpg",
                "cardNegative", "a/back.jpg", "handHeld", "a/hand.jpg", "householdRegister", "a/house.jpg"));
        // As the own page's certification entry opens it.
        auth = Robolectric.buildActivity(HnAuthActivity.class).setup().get();
        TextView reason = auth.findViewById(R.id.aha_tv_wrong_id);
        // The refusal reason under the id field only appears once the earlier application has
        // loaded, so the form is filled when tests begin.
        OldServer.waitFor(() -> "身份证号与姓名不符".contentEquals(reason.getText()));
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void correctedApplicationIsSentAfterAgreeing() throws Exception {
        assertEquals("周敏", ((EditText) auth.findViewById(R.id.aha_et_name)).getText().toString());
        ((EditText) auth.findViewById(R.id.aha_et_id_card)).setText("11010519491231002X");
        // The title bar's left button checks the form and opens the agreement screen for a result.
        auth.getMLeftBTN().performClick();
        Intent agree = shadowOf(auth).getNextStartedActivityForResult().intent;
        assertEquals(HnAgreementActivity.class.getName(), agree.getComponent().getClassName());

        HnAgreementActivity agreement = Robolectric.buildActivity(HnAgreementActivity.class, agree).setup().get();
        agreement.findViewById(R.id.haa_btn_compele).performClick();
        // Runs main-thread work so the toast from the unchecked agreement can be read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先同意公益红娘协议", ShadowToast.getTextOfLatestToast());
        // Without the checked box, no application request is sent.
        assertNull(server.sent.get(APPLY));

        ((CheckBox) agreement.findViewById(R.id.haa_cb_check)).setChecked(true);
        agreement.findViewById(R.id.haa_btn_compele).performClick();
        OldServer.waitFor(agreement::isFinishing);
        Map<String, String> sent = server.sent.get(APPLY);
        assertEquals("周敏", sent.get("realName"));
        assertEquals("11010519491231002X", sent.get("idNo"));
        // Image fields are sent from the earlier application, so a correction need not take the
        // photos again.
        assertEquals("a/front.jpg", sent.get("cardPositive"));
        assertEquals("a/house.jpg", sent.get("householdRegister"));
        // The stored audit status goes from refused "2" to "0" after the new application.
        assertEquals("0", server.app.store.find("publicAuths", "userId", "u1").get("authAuditStatus"));
        assertEquals(Activity.RESULT_OK, shadowOf(agreement).getResultCode());
    }

    @Test
    public void takingAnIdPhotoHandsTheCameraAnAddressOfTheAppsFileProvider() {
        auth.findViewById(R.id.aha_iv_front).performClick();
        Intent capture = shadowOf(auth).getNextStartedActivityForResult().intent;
        // The camera gets a content address from the app's FileProvider authority rather than a
        // file path, and the write grant flag lets the camera app write to it.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertEquals("com.lanlatra.matchmake.fileprovider", output.getAuthority());
        assertTrue((capture.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
    }

    @Test
    public void invalidIdNumberIsNotSent() {
        ((EditText) auth.findViewById(R.id.aha_et_id_card)).setText("110105194912310021");
        // An id number the screen's check rejects stops here with a toast: no agreement screen is
        // started and the screen stays open.
        auth.getMLeftBTN().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("身份证号码输入有误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(auth).getNextStartedActivity());
        assertFalse(auth.isFinishing());
    }
}
