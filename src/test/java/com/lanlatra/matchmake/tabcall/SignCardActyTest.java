package com.lanlatra.matchmake.tabcall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lanlatra.matchmake.OldServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Legacy check-in: the sign card posts the sign and, when the server accepts it, hands HASSIGN
 * back to the calendar.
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
        Button sign = findButton(activity.getWindow().getDecorView());
        sign.performClick();
        OldServer.waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertTrue(server.sent.containsKey("3_4_9/significancePoint.do"));
        assertEquals(1, server.app.store.rows("signCards").size());
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(shadow.getResultIntent().getBooleanExtra("HASSIGN", false));
    }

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
