/*
 * Opens HotSubjectActivity after signing in, waits for getHotTopicList.do, and checks that tapping
 * a listed topic closes the screen with RESULT_OK. The topic's name, without the leading "#" the
 * row shows, comes back as the topicName extra.
 */
package com.lanlatra.matchmake.ui.dynamic.write;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlatra.matchmake.NewServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Picking a topic for a new dynamic: the hot topics come from the server, and a tap on a listed topic answers
 * WriteDynamicActivity with its name.
 */
@RunWith(RobolectricTestRunner.class)
public class HotSubjectActivityTest {

    @Test
    public void tappedTopicIsAnsweredByName() throws Exception {
        NewServer server = new NewServer();
        // There is no @After here, so the finally block stops the server even when an assertion
        // fails.
        try {
            NewServer.signIn(NewServer.user("zy_me"));
            HotSubjectActivity activity = Robolectric.buildActivity(HotSubjectActivity.class).setup().get();
            server.await("getHotTopicList.do");
            RecyclerView list = activity.findViewById(R.id.rv_hot_subject);
            // data.json's topics, newest first.
            assertEquals(3, list.getAdapter().getItemCount());

            // The row shows "#读书", while the result below carries "读书".
            Screen.tap("#读书");

            ShadowActivity shadow = shadowOf(activity);
            assertTrue(activity.isFinishing());
            assertEquals(Activity.RESULT_OK, shadow.getResultCode());
            assertEquals("读书", shadow.getResultIntent().getStringExtra("topicName"));
        } finally {
            server.stop();
        }
    }
}
