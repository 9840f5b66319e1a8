/*
 * Tests of the old check-in flow against OldServer. The first builds SignCardActy, clicks the
 * first Button that findButton finds in its view tree, and checks the sign request, the single
 * signCards row and the RESULT_OK result carrying HASSIGN. The second opens SignCalendarTab with a
 * streak of 0, starts the card from the calendar's sign-in button, and feeds the card's result
 * back to the calendar by hand. It then reads the streak and total counters.
 */
package com.lanlatra.matchmake.tabcall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.SignCalendarTab;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Legacy check-in: the sign card posts the sign and, when the server accepts it, hands HASSIGN
 * back to the calendar, which counts it.
 */
@RunWith(RobolectricTestRunner.class)
public class SignCardActyTest {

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
    public void acceptedSignReturnsHasSign() throws Exception {
        Intent intent = new Intent();
        intent.putExtra("signType", 2);
        SignCardActy activity = Robolectric.buildActivity(SignCardActy.class, intent).setup().get();
        // The button is found by searching the decor view, not by id; the first Button in
        // depth-first order is taken.
        Button sign = findButton(activity.getWindow().getDecorView());
        sign.performClick();
        OldServer.waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertTrue(server.sent.containsKey("3_4_9/significancePoint.do"));
        // Exactly one row shows that one click stored one sign.
        assertEquals(1, server.app.store.rows("signCards").size());
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(shadow.getResultIntent().getBooleanExtra("HASSIGN", false));
    }

    @Test
    public void firstSignOfTheDayCountsInTheCalendarsStreakAndTotal() throws Exception {
        SignCalendarTab calendar = Robolectric.buildActivity(SignCalendarTab.class).setup().get();
        TextView streak = calendar.findViewById(R.id.ascv_tv_sign_days);
        // An empty streak text means the calendar has not loaded yet, so the starting value is
        // read only after text appears.
        OldServer.waitFor(() -> streak.length() > 0);
        assertEquals("连续签到0天", streak.getText().toString());

        calendar.findViewById(R.id.ascv_btn_sign_in).performClick();
        // The intent is taken from the start-for-result record so that the same intent can be
        // handed back with the result.
        Intent toSign = shadowOf(calendar).getNextStartedActivityForResult().intent;
        SignCardActy card = Robolectric.buildActivity(SignCardActy.class, toSign).setup().get();
        findButton(card.getWindow().getDecorView()).performClick();
        OldServer.waitFor(card::isFinishing);
        // Activities built separately are not linked, so the card's result code and intent are
        // passed to the calendar explicitly through receiveResult.
        shadowOf(calendar).receiveResult(toSign, shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());

        // With no earlier signs, one accepted sign should make both the streak and the total 1.
        assertEquals("连续签到1天", streak.getText().toString());
        assertEquals("累计签到1天", ((TextView) calendar.findViewById(R.id.ascv_tv_sign_alldays)).getText().toString());
    }

    /**
     * Recursive depth-first search returning the first Button in child order, or null when the
     * tree has none; for example, a decor view holding a frame that holds a text view and then a
     * button returns that button.
     */
    private static Button findButton(View view) {
        if (view instanceof Button) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button b = findButton(((ViewGroup) view).getChildAt(i));
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }
}
