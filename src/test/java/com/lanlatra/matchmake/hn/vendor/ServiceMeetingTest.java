/*
 * Exercises HnAddServiceLog, where a matchmaker records a meeting on a customer's order. start
 * seeds a serving order o7 and opens the screen with the order JSON the order page passes. fill
 * types the place and the companion, and can pick a date through the date dialog. Saving then has
 * three outcomes. The screen posts the meeting and finishes with RESULT_OK, or it stops on a
 * missing date with a toast, or it shows the server's refusal for a finished order and stays open
 * with the button usable again.
 */
package com.lanlatra.matchmake.hn.vendor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** A shop matchmaker records a service meeting for a customer's order (opened from the order page). */
@RunWith(RobolectricTestRunner.class)
public class ServiceMeetingTest {
    /**
     * Endpoint key under which server.sent records the save request.
     */
    private static final String SAVE = "5_10_0/saveUserOrderMeet.do";
    private OldServer server;
    private HnAddServiceLog activity;

    @Before
    public void start() throws Exception {
        server = new OldServer();
        server.app.store.insert("users", row("userId", "m1u", "userToken", "token-1", "isMatchmaker", "1"));
        server.app.store.insert("customerOrders", row("id", "o7", "userId", "u1", "status", "serving"));
        // As HnWebContentActivity's addMeetRecord passes it.
        Intent intent = new Intent().putExtra("order_json",
                "{\"orderId\":\"o7\",\"packageBusinessFee\":\"100\",\"zyServeMoney\":\"5\",\"serviceFeeRatio\":\"5\"}");
        activity = Robolectric.buildActivity(HnAddServiceLog.class, intent).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    private void fill(boolean withDate) {
        EditText place = activity.findViewById(R.id.hn_see_locate);
        // Robolectric's activity reports focus only as set here (the user is typing in the place field).
        shadowOf(activity).setCurrentFocus(place);
        place.setText("茶馆");
        ((EditText) activity.findViewById(R.id.hn_see_friends)).setText("小王");
        if (withDate) {
            // Clicking the date field opens a dialog; its confirm button, found by text in the
            // dialog's view tree, accepts the date shown.
            activity.findViewById(R.id.hn_see_time).performClick();
            button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        }
    }

    @Test
    public void filledMeetingIsSavedForTheOrder() throws Exception {
        // The fee label shows packageBusinessFee 100 as ￥100, and the ratio label shows
        // serviceFeeRatio 5 as 5%.
        assertEquals("￥100", ((TextView) activity.findViewById(R.id.hn_set_vendor_contact_name)).getText().toString());
        assertEquals("平台服务费(5%)", ((TextView) activity.findViewById(R.id.hn_percent)).getText().toString());
        fill(true);
        activity.getRightBtn().performClick();
        OldServer.waitFor(activity::isFinishing);

        Map<String, String> sent = server.sent.get(SAVE);
        assertEquals("茶馆", server.app.store.find("orderMeets", "orderId", "o7").get("orderMeetAddress"));
        assertEquals("o7", sent.get("orderId"));
        assertEquals("茶馆", sent.get("orderMeetAddress"));
        assertEquals("小王", sent.get("orderMeetTarget"));
        // Only the presence of a time is checked, since it is whatever date the dialog held when
        // confirmed.
        assertTrue(sent.get("orderMeetTime") != null && !sent.get("orderMeetTime").isEmpty());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void withoutADateNothingIsSent() throws Exception {
        fill(false);
        activity.getRightBtn().performClick();
        // Runs the main looper's pending tasks, so anything the click queued has happened before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("约见日期未填", ShadowToast.getTextOfLatestToast());
        assertNull(server.sent.get(SAVE));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void refusedSaveKeepsTheScreenAndLetsTheUserRetry() throws Exception {
        // Marking the order finished makes the server refuse the save with its own message.
        server.app.store.find("customerOrders", "id", "o7").put("status", "finished");
        fill(true);
        activity.getRightBtn().performClick();
        // Waiting for both the request and the re-enabled button means the checks run after the
        // refusal was handled, not while the request is out.
        OldServer.waitFor(() -> server.sent.containsKey(SAVE) && activity.getRightBtn().isEnabled());
        assertTrue(activity.getRightBtn().isEnabled());
        assertFalse(activity.isFinishing());
        assertEquals("订单已结束", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Depth-first search of the view tree for the first Button whose text equals the given text;
     * it returns null when none matches.
     */
    private static Button button(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button b = button(((ViewGroup) view).getChildAt(i), text);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }
}
