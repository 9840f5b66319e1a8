/*
 * Robolectric tests that start MainActy with the extra "id" "1" and expect exactly one fragment, a
 * visible GroupFragment. After setup and after recreate, idling the main looper lets pending
 * fragment transactions run before the fragments are counted.
 */
package com.lanlatra.matchmake.tab.baseacty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.RadioGroup;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.tab.gathering.GroupFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/**
 * The oldest main screen opens on the tab its caller names: "id" "1" is 联谊 (GroupFragment), as
 * GroupDetailActy asks after leaving a social.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActyTest {

    @Test
    public void recreatedScreenKeepsOneCopyOfTheTab() {
        Intent intent = new Intent();
        intent.putExtra("id", "1");
        ActivityController<MainActy> controller = Robolectric.buildActivity(MainActy.class, intent).setup();
        // Idling lets the tab's fragment transaction commit before recreation.
        shadowOf(Looper.getMainLooper()).idle();

        // as after rotating the device
        MainActy activity = controller.recreate().get();
        // After recreate() the fragments come back from saved state, so a tab added again on top
        // of the restored one would make the count two.
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        assertEquals(1, fragments.size());
        assertTrue(fragments.get(0) instanceof GroupFragment);
        assertFalse(fragments.get(0).isHidden());
    }

    @Test
    public void idOneOpensTheSocialsTab() {
        Intent intent = new Intent();
        intent.putExtra("id", "1");
        MainActy activity = Robolectric.buildActivity(MainActy.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RadioGroup tabs = activity.findViewById(R.id.amain_rg_tab);
        // The 联谊 radio button is checked along with the fragment being shown.
        assertEquals(R.id.amain_rb_group, tabs.getCheckedRadioButtonId());
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        assertEquals(1, fragments.size());
        assertTrue(fragments.get(0) instanceof GroupFragment);
        assertFalse(fragments.get(0).isHidden());
    }
}
