package com.lanlatra.matchmake.ui.login.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.alibaba.security.rp.RPSDK;
import com.lanlatra.matchmake.JobNew2Server;
import com.lanlatra.matchmake.ZYApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Verifying my real identity with the face check. */
@RunWith(RobolectricTestRunner.class)
public class JobNew2IdentityTest {
    private JobNew2Server server;
    private AuthenticationActivity verify;

    @Before
    public void setUp() throws Exception {
        server = new JobNew2Server();
        JobNew2Server.signIn(JobNew2Server.user("zy_alice"));
        shadowOf(ZYApp.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        server.answer("getOCRInfo.do", "{\"result\":\"ok\",\"message\":[\"ok\",\"ok\"],\"userRealNameAuthStatus\":0,\"userAuthWaitCheck\":0}");
        server.answer("getVerifyToken.do", "{\"result\":\"ok\",\"message\":[\"ok\",\"ok\"],\"verifyToken\":\"vt-9\",\"bizId\":\"biz-9\"}");
        // As the real-name gate ("去认证") starts it.
        Intent intent = new Intent(ZYApp.getInstance(), AuthenticationActivity.class).putExtra("isFirstLogin", true);
        verify = Robolectric.buildActivity(AuthenticationActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        RPSDK.answerWith(RPSDK.AUDIT.AUDIT_NOT);
        server.stop();
    }

    @Test
    public void passedFaceCheckIsReportedAndShowsTheVerifiedAccount() throws Exception {
        server.answer("getUpdateOCR.do", "{\"result\":\"ok\",\"message\":[\"ok\",\"ok\"],\"hasMobilePhone\":true,\"mobilePhone\":\"13800000000\"}");
        RPSDK.answerWith(RPSDK.AUDIT.AUDIT_PASS);
        verify.dataBinding.ivAuthentication.performClick();

        server.await("getVerifyToken.do");
        Map<String, Object> sent = server.await("getUpdateOCR.do");
        assertEquals("1", sent.get("status"));
        assertEquals("biz-9", sent.get("bizId"));
        Intent next = shadowOf(verify).getNextStartedActivity();
        assertEquals(AlreadyAuthenticationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.hasExtra("Authentication"));
        assertTrue(verify.isFinishing());
    }

    @Test
    public void failedFaceCheckIsReportedWithoutBizIdAndStays() throws Exception {
        server.answer("getUpdateOCR.do", "{\"result\":\"ok\",\"message\":[\"ok\",\"ok\"],\"hasMobilePhone\":false}");
        RPSDK.answerWith(RPSDK.AUDIT.AUDIT_FAIL);
        verify.dataBinding.ivAuthentication.performClick();

        Map<String, Object> sent = server.await("getUpdateOCR.do");
        assertEquals("2", sent.get("status"));
        assertNull(sent.get("bizId"));
        assertEquals(1, server.all("getOCRInfo.do").size());
        assertNull(shadowOf(verify).getNextStartedActivity());
        assertFalse(verify.isFinishing());
    }

    @Test
    public void cancelledFaceCheckReportsNothing() throws Exception {
        verify.dataBinding.ivAuthentication.performClick();
        server.await("getVerifyToken.do");
        assertFalse(server.got("getUpdateOCR.do"));
        assertNull(shadowOf(verify).getNextStartedActivity());
        assertFalse(verify.isFinishing());
    }

    @Test
    public void checkAwaitingReviewOpensThePendingPage() throws Exception {
        server.answer("getOCRInfo.do", "{\"result\":\"ok\",\"message\":[\"ok\",\"ok\"],\"userRealNameAuthStatus\":0,\"userAuthWaitCheck\":1}");
        verify.dataBinding.ivAuthentication.performClick();
        server.await("getOCRInfo.do");
        assertEquals(AuthIdentityActivity.class.getName(), shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
        assertFalse(server.got("getVerifyToken.do"));
        assertTrue(verify.isFinishing());
    }
}
