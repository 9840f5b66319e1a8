package com.lanlatra.matchmake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lanlatra.matchmake.events.SwitchIdentifyEvent;
import com.lanlatra.matchmake.ui.DynamicFragment;
import com.lanlatra.matchmake.ui.FateFragment;
import com.lanlatra.matchmake.ui.MessageFragment;
import com.lanlatra.matchmake.ui.MineFragment;
import com.lanlatra.matchmake.ui.WorkbenchFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * MainActivity hosts the four member tabs (switched by show/hide) and, for a unit admin, the
 * workbench alone; switching identity rebuilds the tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class StartMainActivityTest {

    @Before
    public void setUp() {
        NewServer.holdTimers();
    }

    /** The two MainActivities stay registered on EventBus (they are never destroyed): drop them. */
    @After
    public void tearDown() {
        NewServer.resetAppState();
    }

    @Test
    public void hostsMemberTabsAndWorkbenchForUnitAdmin() {
        ZYApp.getInstance().setLoginIdentify(0);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity member = controller.get();
        Fragment fate = find(member, FateFragment.class);
        assertNotNull(fate);
        // The other tabs are added when first shown, so their first-use guides wait for them.
        assertNull(find(member, DynamicFragment.class));
        assertNull(find(member, MessageFragment.class));
        assertNull(find(member, MineFragment.class));
        assertNull(find(member, WorkbenchFragment.class));
        assertFalse(fate.isHidden());

        Screen.tap("消息");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, MainActivity.curPosition);
        Fragment message = find(member, MessageFragment.class);
        assertTrue(fate.isHidden());
        assertFalse(message.isHidden());
        assertNull(find(member, MineFragment.class));
        // A restart on 缘分 brings back the two tabs opened, by their tags, once each.
        Screen.tap("缘分");
        member = controller.recreate().get();
        assertEquals(2, member.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FateFragment || f instanceof MessageFragment).count());
        assertFalse(find(member, FateFragment.class).isHidden());
        assertTrue(find(member, MessageFragment.class).isHidden());

        ZYApp.getInstance().setLoginIdentify(1);
        MainActivity admin = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(find(admin, WorkbenchFragment.class));
        assertNull(find(admin, FateFragment.class));
        assertEquals(View.GONE, admin.dataBinding.tabLayout.getVisibility());

        // The workbench's "switch to member" posts SwitchIdentifyEvent(0): the member tabs return.
        EventBus.getDefault().post(new SwitchIdentifyEvent(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ZYApp.getInstance().getLoginIdentify());
        assertNull(find(admin, WorkbenchFragment.class));
        assertNotNull(find(admin, FateFragment.class));
        assertEquals(View.VISIBLE, admin.dataBinding.tabLayout.getVisibility());
    }

    private static Fragment find(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        return null;
    }
}
