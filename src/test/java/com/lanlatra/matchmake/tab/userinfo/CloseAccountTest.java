/*
 * Drives UserShutupAccountActy's next-step row, checks that the started intent targets
 * UserShutupAccountConfirmActy, builds that screen from the same intent, and checks its TitleBar
 * title and that its back arrow finishes it. No server is started.
 */
package com.lanlatra.matchmake.tab.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.view.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Legacy "close my profile account": the next-step row leads to the confirmation screen, which
 * shows its title, and its back arrow closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class CloseAccountTest {

    @Test
    public void nextStepOpensTheConfirmation() {
        UserShutupAccountActy activity = Robolectric.buildActivity(UserShutupAccountActy.class).setup().get();
        activity.findViewById(R.id.shut_rl_next).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserShutupAccountConfirmActy.class.getName(), next.getComponent().getClassName());

        // Building from the captured intent hands the confirmation screen any extras the first
        // screen set.
        UserShutupAccountConfirmActy confirm = Robolectric.buildActivity(UserShutupAccountConfirmActy.class, next).setup().get();
        TitleBar bar = confirm.findViewById(R.id.title_bar);
        assertEquals("关闭资料账户", bar.title.getText().toString());
        // The TitleBar's title and back views are read as fields, not found by id.
        bar.back.performClick();
        assertTrue(confirm.isFinishing());
    }
}
