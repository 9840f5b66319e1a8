/*
 * Opens ReportActy with a toId extra, picks the list row at position 1, presses commit, and checks
 * the blackAndReport request and that the screen finished with RESULT_OK.
 */
package com.lanlatra.matchmake.tab.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Legacy "report a user": pick a reason, commit, the report goes out and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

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
    public void chosenReasonIsReportedAndScreenCloses() throws Exception {
        Intent intent = new Intent().putExtra("toId", "u42");
        ReportActy activity = Robolectric.buildActivity(ReportActy.class, intent).setup().get();
        ListView lv = activity.findViewById(R.id.listView);
        // Without populateItems the ListView has no child views and getChildAt(1) would be null.
        shadowOf(lv).populateItems();
        // The second row (position 1) is the reason the assertions below expect to arrive as type
        // 2.
        lv.performItemClick(lv.getChildAt(1), 1, 1);
        activity.findViewById(R.id.tlt_commit).performClick();
        // The screen closes only after the server has replied, so the wait comes before the
        // assertions.
        OldServer.waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        Map<String, String> sent = server.sent.get("3_4_9/blackAndReport.do");
        assertEquals("u42", sent.get("toId"));
        assertEquals("2", sent.get("type"));
        assertEquals("1", sent.get("flag"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
