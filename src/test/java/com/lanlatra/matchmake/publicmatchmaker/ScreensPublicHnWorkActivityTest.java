package com.lanlatra.matchmake.publicmatchmaker;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.hn.vendor.HnMsgContactFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * A public-welfare matchmaker lands on the own page (HnMineFragment); the menu's message tab shows
 * the conversations and contacts.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensPublicHnWorkActivityTest {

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
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity.getSupportFragmentManager().getFragments()) instanceof HnMineFragment);

        activity.findViewById(R.id.aphw_rb_message).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment messages = shown(activity.getSupportFragmentManager().getFragments());
        assertTrue(messages instanceof HnMsgContactFragment);
        assertFalse(messages.isHidden());
    }
}
