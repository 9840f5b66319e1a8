package com.lanlatra.matchmake.hn;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.hn.vendor.HnWorkPlatfromFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * A shop matchmaker lands on the work platform; the bottom menu's "mine" tab shows the
 * matchmaker's own page.
 */
@RunWith(RobolectricTestRunner.class)
public class HnWorkActivityTest {

    @Test
    public void opensOnTheWorkPlatformAndSwitchesToMine() {
        UserInfoItem matchmaker = new UserInfoItem();
        matchmaker.setIsMatchmaker("1");
        BaseInfo.getInstance().setmUserInfo(matchmaker);

        HnWorkActivity activity = Robolectric.buildActivity(HnWorkActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        assertTrue(fragments.get(0) instanceof HnWorkPlatfromFragment);
        assertFalse(fragments.get(0).isHidden());

        activity.findViewById(R.id.ahw_rb_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        fragments = activity.getSupportFragmentManager().getFragments();
        Fragment mine = fragments.get(fragments.size() - 1);
        assertTrue(mine instanceof HnUserCenterFragment);
        assertFalse(mine.isHidden());
        assertTrue(fragments.get(0).isHidden());
    }
}
