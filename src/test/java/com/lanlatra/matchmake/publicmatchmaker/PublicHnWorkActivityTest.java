/*
 * Puts a public-welfare matchmaker with status "1" and auth status "1" straight into BaseInfo,
 * then builds PublicHnWorkActivity. It checks which tab fragment is visible before and after
 * tapping the message button. It then follows the message tab's add menu through a granted camera
 * permission to CaptureActivity.
 */
package com.lanlatra.matchmake.publicmatchmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.hn.vendor.HnMsgContactFragment;
import com.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * A public-welfare matchmaker lands on the own page (HnMineFragment); the menu's message tab shows
 * the conversations and contacts.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicHnWorkActivityTest {

    /**
     * Returns the only fragment that is not hidden, or null if all are hidden. It fails the test
     * if two fragments are visible at once.
     */
    private static Fragment shown(List<Fragment> fragments) {
        Fragment shown = null;
        for (Fragment fragment : fragments) {
            if (!fragment.isHidden()) {
                assertTrue("only one tab is shown", shown == null);
                shown = fragment;
            }
        }
        return shown;
    }

    @Test
    public void opensOnTheOwnPageAndSwitchesToMessages() {
        UserInfoItem matchmaker = new UserInfoItem();
        matchmaker.setPublicMatchmakerStatus("1");
        matchmaker.setPublicMatchmakerAuthStatus("1");
        BaseInfo.getInstance().setmUserInfo(matchmaker);

        PublicHnWorkActivity activity = Robolectric.buildActivity(PublicHnWorkActivity.class).setup().get();
        // Idling the main looper lets the fragment transactions commit before the fragment list is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity.getSupportFragmentManager().getFragments()) instanceof HnMineFragment);

        // Tapping the message button has to hide the own page and show the message fragment.
        activity.findViewById(R.id.aphw_rb_message).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment messages = shown(activity.getSupportFragmentManager().getFragments());
        assertTrue(messages instanceof HnMsgContactFragment);
        assertFalse(messages.isHidden());

        // The add menu's scan entry asks for the camera; once it is granted, the scanner opens.
        messages.getView().findViewById(R.id.img_add).performClick();
        // The add button opens a dialog, and its scan entry triggers the camera permission
        // request.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtView_scan).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Answers with the request code and permissions Robolectric recorded, marked granted, the
        // way the system would reply.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Once the permission is granted, CaptureActivity is started.
        assertEquals(new ComponentName(activity, CaptureActivity.class),
                shadowOf(activity).getNextStartedActivity().getComponent());
    }
}
