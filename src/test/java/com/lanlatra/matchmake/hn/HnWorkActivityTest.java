/*
 * Drives HnWorkActivity, the landing screen for a matchmaker (isMatchmaker "1"). It covers which
 * fragment shows first, switching to the "mine" tab, entries that stay inert when shop info fails,
 * and the deposit warning. The first test only sets the shared BaseInfo user. The others start
 * OldServer, sign in, seed or refuse requests, and stop the server in finally so a failure does
 * not leave it running.
 */
package com.lanlatra.matchmake.hn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.hn.user.HnCashWithdrawActivity;
import com.lanlatra.matchmake.hn.user.adapter.AccountInfoItem;
import com.lanlatra.matchmake.hn.vendor.HnWorkPlatfromFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.Store;

/**
 * A shop matchmaker lands on the work platform; the bottom menu's "mine" tab shows the
 * matchmaker's own page.
 */
@RunWith(RobolectricTestRunner.class)
public class HnWorkActivityTest {

    @Test
    public void opensOnTheWorkPlatformAndSwitchesToMine() {
        UserInfoItem matchmaker = new UserInfoItem();
        // With isMatchmaker "1" the user is treated as a matchmaker, so the screen opens on the
        // work platform.
        matchmaker.setIsMatchmaker("1");
        BaseInfo.getInstance().setmUserInfo(matchmaker);

        HnWorkActivity activity = Robolectric.buildActivity(HnWorkActivity.class).setup().get();
        // Runs the main looper so queued fragment transactions are committed before the manager is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // The first fragment in the manager is the work platform, and it is visible.
        assertTrue(fragments.get(0) instanceof HnWorkPlatfromFragment);
        assertFalse(fragments.get(0).isHidden());

        activity.findViewById(R.id.ahw_rb_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        fragments = activity.getSupportFragmentManager().getFragments();
        // The mine fragment is added on the first tap, so it is the last in the list; the platform
        // is hidden rather than removed.
        Fragment mine = fragments.get(fragments.size() - 1);
        assertTrue(mine instanceof HnUserCenterFragment);
        assertFalse(mine.isHidden());
        assertTrue(fragments.get(0).isHidden());
    }

    @Test
    public void entriesNeedingTheShopDoNothingWhenItsInfoFailedToLoad() throws Exception {
        OldServer server = new OldServer();
        try {
            // signIn returns the user object the app sees, and the flags are set on it afterwards.
            UserInfoItem me = server.signIn();
            me.setIsMatchmaker("1");
            // Sets up a failing answer for getMatchmakerShopInfo.do, with "1" and a message, so
            // the shop info never loads.
            server.app.refuse("getMatchmakerShopInfo.do", "1", "查询失败");
            HnWorkActivity activity = Robolectric.buildActivity(HnWorkActivity.class).setup().get();
            // Waits until the screen has asked for shop info before tapping anything.
            OldServer.waitFor(() -> server.sent.containsKey("5_10_2/getMatchmakerShopInfo.do"));

            activity.findViewById(R.id.hn_package_manager).performClick();
            activity.findViewById(R.id.hn_activity_manager).performClick();
            activity.findViewById(R.id.setItemView_resource_manage).performClick();
            // None of the three taps started a screen.
            assertNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            server.stop();
        }
    }

    @Test
    public void firstTapOnTheDepositWarningOpensTheDepositScreen() throws Exception {
        OldServer server = new OldServer();
        try {
            UserInfoItem me = server.signIn();
            me.setIsMatchmaker("1");
            // The status flags and shop id mark the user as running opened shop s1.
            me.setMatchmakerStatus("1");
            me.setMatchmakerShopStatus("1");
            me.setShopId("s1");
            server.app.store.insert("users", Store.row("userId", "u1", "userToken", "token-1", "isMatchmaker", "1", "shopId", "s1"));
            // an opened shop whose deposit is not paid
            server.app.store.insert("shops", Store.row("id", "s1", "userId", "u1", "shopName", "月老小铺",
                    "matchmakerShopStatus", "1", "auditStatus", "1"));
            // An account with 300 available and deposit 0 at level 0 counts as an unpaid deposit.
            server.app.store.insert("accounts", Store.row("userId", "u1", "availableBalance", 300, "depositBalance", 0, "depositLevel", 0));

            HnWorkActivity activity = Robolectric.buildActivity(HnWorkActivity.class).setup().get();
            TextView warning = activity.findViewById(R.id.hn_promise_warnning);
            // The warning appears only after the account data has loaded, so the test waits for
            // the unpaid text.
            OldServer.waitFor(() -> warning.getVisibility() == View.VISIBLE && warning.getText().toString().startsWith("未缴纳"));

            warning.performClick();
            // The tap fetches account info before opening the next screen.
            OldServer.waitFor(() -> server.sent.containsKey("5_10_0/getMatchmakerAccountInfo.do"));
            Intent open = shadowOf(activity).getNextStartedActivity();
            assertEquals(HnCashWithdrawActivity.class.getName(), open.getComponent().getClassName());
            // The deposit screen receives the account item, whose available balance of 300 comes
            // from the seeded row.
            assertEquals(300, ((AccountInfoItem) open.getSerializableExtra("intent_accountinfoitem")).getAvailableBalance().intValue());
        } finally {
            server.stop();
        }
    }
}
