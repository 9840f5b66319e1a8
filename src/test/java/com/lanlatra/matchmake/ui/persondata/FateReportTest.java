package com.lanlatra.matchmake.ui.persondata;

import com.lanlatra.matchmake.NewServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.Screen;
import com.lanlatra.matchmake.ZYApp;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * New fate (matching): reporting a member from their profile sends addReport.do with the reported
 * user, the chosen reason and the description, then closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FateReportTest {

    private NewServer server;

    @Before
    public void startServer() throws Exception {
        server = new NewServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void reportMemberSendsReasonAndDescription() throws Exception {
        NewServer.signIn(NewServer.user("zy_r"));
        // As UserDetailActivity's "匿名举报" starts it.
        Intent intent = new Intent(ZYApp.getInstance(), ReportActivity.class);
        intent.putExtra("entityId", "u77");
        intent.putExtra("entityType", "6");
        intent.putExtra("reportedUserId", "u77");
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        // The title bar with 提交 stands first, above the reasons, and the form below it is reached.
        Screen.assertStacked(report.dataBinding.titleBar, Screen.reach("涉嫌信息虚假/欺诈骗钱"));
        assertEquals(0, Screen.seen(report.dataBinding.titleBar).top);
        Screen.reach("补充说明");
        Screen.reach("提交");
        // The pre-selected first reason is drawn apart from the others, and the mark moves with a tap.
        int on = Screen.<TextView>reach("垃圾信息骚扰").getCurrentTextColor();
        int off = Screen.<TextView>reach("涉嫌信息虚假/欺诈骗钱").getCurrentTextColor();
        assertNotEquals("the chosen reason looks like the others", on, off);
        Screen.tap("涉嫌信息虚假/欺诈骗钱");
        assertEquals(on, Screen.<TextView>find("涉嫌信息虚假/欺诈骗钱").getCurrentTextColor());
        assertEquals(off, Screen.<TextView>find("垃圾信息骚扰").getCurrentTextColor());
        Screen.type("补充说明", "fake profile");
        Screen.tap("提交");

        long end = System.currentTimeMillis() + 10000;
        while (!report.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("report closes after sending", report.isFinishing());
        Map<String, Object> body = server.await("addReport.do");
        assertEquals("u77", body.get("reportedUserId"));
        assertEquals("6", body.get("entityType"));
        assertEquals("3", body.get("bType"));
        assertEquals("fake profile", body.get("reportDes"));
        Map<String, Object> kept = server.app.store.find("reports", "reportedUserId", "u77");
        assertEquals("1", kept.get("userId"));
        assertEquals("fake profile", kept.get("reportDes"));
    }
}
