package com.lanlatra.matchmake.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.util.FragmentA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * About 170 old screens are ToolBarActivity pages: the page gets the tool bar with the title the
 * caller gives, the hosted page shows, and the back area closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolBarActivityTest {
    @Test
    public void toolbarScreenShowsTitleAndBackCloses() {
        Intent intent = new Intent();
        intent.putExtra(JokeActivity.INTENT_DATA_TITLE, "笑话");
        intent.putExtra(JokeActivity.INTENT_DATA_FRAGMENT, FragmentA.class);
        ActivityController<JokeActivity> c = Robolectric.buildActivity(JokeActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        JokeActivity a = c.get();
        assertEquals("笑话", a.getMTitleTV().getText().toString());
        assertNotNull(a.findViewById(R.id.toolbar));
        assertNotNull(a.getSupportFragmentManager().findFragmentById(R.id.fragment_content));
        a.getLeftLayout().performClick();
        assertTrue(a.isFinishing());
    }
}
