/*
 * Drives the real-name face-check screen under Robolectric against a NewServer that each test
 * starts and stops. setUp signs a member in, grants the camera permission and opens
 * AuthenticationActivity with isFirstLogin true, then checks that its verification image got a
 * real size. Each test scripts the RPSDK audit answer, taps 开始认证, waits for the server calls in
 * turn and checks the posted fields, the store rows and the activity started next. tearDown puts
 * RPSDK back to AUDIT_NOT, so the cancel case, which scripts no answer, gets that state from the
 * previous test.
 */
package com.lanlatra.matchmake.ui.login.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.alibaba.security.rp.RPSDK;
import com.lanlatra.matchmake.NewServer;
import com.lanlatra.matchmake.MainActivity;
import com.lanlatra.matchmake.Screen;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.UserInfoBean;
import com.lanlatra.matchmake.ui.login.StartAccountTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Verifying my real identity with the face check. */
@RunWith(RobolectricTestRunner.class)
public class IdentityTest {
    /**
     * A new instance per test, created in setUp and stopped in tearDown.
     */
    private NewServer server;
    /**
     * Built fully in setUp (create through resume), so every test starts on a resumed screen.
     */
    private AuthenticationActivity verify;

    @Before
    public void setUp() throws Exception {
        server = new NewServer();
        // The tests read this member's server row as userId "1".
        UserInfoBean me = NewServer.user("zy_alice");
        me.setPhone("13800000000");
        NewServer.signIn(me);
        shadowOf(ZYApp.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        // As the real-name gate ("去认证") starts it.
        Intent intent = new Intent(ZYApp.getInstance(), AuthenticationActivity.class).putExtra("isFirstLogin", true);
        // The intent is handed to buildActivity so the activity reads the isFirstLogin extra as it
        // would in the app.
        verify = Robolectric.buildActivity(AuthenticationActivity.class, intent).setup().get();
        NewServer.laidOut(verify.getWindow().getDecorView());
        // laidOut on the decor view gives the views real sizes; without it the width and height
        // would stay 0.
        assertTrue(verify.dataBinding.ivAuthentication.getWidth() > 0 && verify.dataBinding.ivAuthentication.getHeight() > 0);
    }

    @After
    public void tearDown() {
        RPSDK.answerWith(RPSDK.AUDIT.AUDIT_NOT);
        server.stop();
    }

    @Test
    public void passedFaceCheckOfAnIdentityAnotherMemberHoldsShowsThatAccount() throws Exception {
        // Bob's account already holds the identity that my face check reads.
        server.app.store.find("users", "userId", "1").put("identityNo", "110101199001011234");
        server.app.store.insert("users", row("userId", "7", "nickname", "Bob", "phone", "13900000007",
                "identityNo", "110101199001011234"));
        RPSDK.answerWith(RPSDK.AUDIT.AUDIT_PASS);
        Screen.tap("开始认证");

        // Awaited in this order: the verify token comes first, and the result is posted only after
        // the check.
        server.await("getVerifyToken.do");
        Map<String, Object> sent = server.await("getUpdateOCR.do");
        // A passed check reports status "1" with a bizId that starts with "biz-".
        assertEquals("1", sent.get("status"));
        assertTrue(String.valueOf(sent.get("bizId")).startsWith("biz-"));
        // The server marks the member's real-name status as 1 even though the identity belongs to
        // another account.
        assertEquals(1, ((Number) server.app.store.find("users", "userId", "1").get("userRealNameAuthStatus")).intValue());
        Intent next = shadowOf(verify).getNextStartedActivity();
        assertEquals(AlreadyAuthenticationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(verify.isFinishing());
        // The started intent is reused so the page gets the extras that name the other account.
        AlreadyAuthenticationActivity other = Robolectric.buildActivity(AlreadyAuthenticationActivity.class, next).setup().get();
        Screen.find("Bob");
        Screen.find("13900000007");
        // With Bob's portrait drawn as a photo is, 去登录 and 重新绑定手机号 stay on screen below it.
        NewServer.drawPhoto(other.dataBinding.roundedImageView2, 600, 800);
        Screen.reach("去登录");
        Screen.reach("重新绑定手机号");
    }

    @Test
    public void passedFaceCheckOfANewIdentityGoesIn() throws Exception {
        RPSDK.answerWith(RPSDK.AUDIT.AUDIT_PASS);
        Screen.tap("开始认证");

        server.await("getUpdateOCR.do");
        // waitForStart waits for the start to happen instead of reading the next started activity
        // at once.
        Intent next = StartAccountTest.waitForStart(verify);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("您已通过身份认证", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedFaceCheckIsReportedWithoutBizIdAndStays() throws Exception {
        RPSDK.answerWith(RPSDK.AUDIT.AUDIT_FAIL);
        Screen.tap("开始认证");

        Map<String, Object> sent = server.await("getUpdateOCR.do");
        // A failed check reports status "2" and sends no bizId at all.
        assertEquals("2", sent.get("status"));
        assertNull(sent.get("bizId"));
        // getOCRInfo.do is expected exactly once per tap.
        assertEquals(1, server.all("getOCRInfo.do").size());
        assertNull(shadowOf(verify).getNextStartedActivity());
        assertFalse(verify.isFinishing());
    }

    @Test
    public void cancelledFaceCheckReportsNothing() throws Exception {
        // With no answer scripted, RPSDK keeps AUDIT_NOT, and the check counts as cancelled.
        Screen.tap("开始认证");
        server.await("getVerifyToken.do");
        // The token call is awaited first, so this check runs after the check has started and
        // ended.
        assertFalse(server.got("getUpdateOCR.do"));
        assertNull(shadowOf(verify).getNextStartedActivity());
        assertFalse(verify.isFinishing());
    }

    @Test
    public void checkAwaitingReviewOpensThePendingPage() throws Exception {
        // userAuthWaitCheck 1, together with a type 1 certificate row whose status is "0", sends
        // the tap to the pending page instead of the face check.
        server.app.store.find("users", "userId", "1").put("userAuthWaitCheck", 1);
        server.app.store.insert("certificates", row("userId", "1", "type", 1, "status", "0", "realName", "Alice",
                "identityNo", "110101199001011234", "frontPhoto", "1/f", "backPhoto", "1/b", "groupPhoto", "1/g"));
        Screen.tap("开始认证");
        server.await("getOCRInfo.do");
        Intent next = shadowOf(verify).getNextStartedActivity();
        assertEquals(AuthIdentityActivity.class.getName(), next.getComponent().getClassName());
        // The verify token is never fetched on this path.
        assertFalse(server.got("getVerifyToken.do"));
        assertTrue(verify.isFinishing());

        // The pending page shows what was sent: with the three ID photos drawn, the ID number can still be scrolled to.
        AuthIdentityActivity pending = Robolectric.buildActivity(AuthIdentityActivity.class, next).setup().get();
        server.await("getUserCarAuthInfo.do");
        // Idling the main looper applies the certificate info reply before the button text is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("审核中", pending.dataBinding.auiBtnComplete.getText().toString());
        for (ImageView photo : new ImageView[]{pending.dataBinding.ahaIvBackground, pending.dataBinding.ahaIvIdCard, pending.dataBinding.ahaIvFront}) {
            // Three 640x400 photos stack above the ID field; the check below needs it to stay
            // reachable by scrolling.
            NewServer.drawPhoto(photo, 640, 400);
        }
        assertEquals("110101199001011234", Screen.reach(pending.dataBinding.ahaEtIdCard).getText().toString());
        Screen.reach("审核中");
    }
}
