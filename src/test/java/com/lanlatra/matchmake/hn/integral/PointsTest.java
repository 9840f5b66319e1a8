/*
 * Tests the points task list, the daily check-in and the points mall against OldServer. The
 * in-memory user is given 100 points while the server row holds 120. Because the two sources
 * differ, every figure on screen shows which one a screen uses. The worked sums are: the claimed
 * task adds 10 (120 → 130), check-in adds 5 (120 → 125), and the only gift costs 100 (120 → 20).
 * With 50 points the exchange is refused and the mall offers to send the user to the tasks.
 */
package com.lanlatra.matchmake.hn.integral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.usercenter.CheckInActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Old "me" tab: points tasks (claim a reward, go to check-in) and the daily check-in. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {
    private OldServer server;
    private UserInfoItem me;

    @Before
    public void start() throws Exception {
        server = new OldServer();
        me = server.signIn();
        me.setPhoneNumber("13800000001");
        // Deliberately differs from the server's 120, so a screen showing 120 proves it read the
        // server's figure.
        me.setPoints("100");
        // task type 110 in finishedTasks is done but not yet claimed, which puts a claim button on
        // the task list.
        server.app.store.insert("users", row("userId", "u1", "userToken", "token-1", "points", 120));
        // the mate conditions were filled in: that task is done, its points not yet claimed
        server.app.store.insert("finishedTasks", row("userId", "u1", "taskType", 110));
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * The one-element array hands the activity back to the caller while the method returns the
     * list.
     */
    private RecyclerView openTasks(IntegralTaskActivity[] out) throws Exception {
        IntegralTaskActivity a = Robolectric.buildActivity(IntegralTaskActivity.class).setup().get();
        out[0] = a;
        RecyclerView list = (RecyclerView) a.findViewById(R.id.aid_recycleview);
        // Three tasks come back. Laying out the list afterwards creates its children, so
        // getChildAt can find them.
        OldServer.waitFor(() -> list.getAdapter().getItemCount() == 3);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 3000);
        return list;
    }

    @Test
    public void finishedTaskRewardIsClaimedAndAdded() throws Exception {
        IntegralTaskActivity[] a = new IntegralTaskActivity[1];
        RecyclerView list = openTasks(a);
        // The header shows the server's 120, not the local 100.
        assertEquals("120", ((TextView) a[0].findViewById(R.id.aid_tv_integral)).getText().toString());

        // With every row laid out inside 3000 pixels, child index equals adapter position. Child 2
        // is the finished task 110.
        TextView claim = (TextView) list.getChildAt(2).findViewById(R.id.iit_tv_action);
        assertEquals("领取", claim.getText().toString());
        claim.performClick();
        OldServer.waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("110", server.sent.get("5_10_5/gainAccumpointsTask.do").get("taskType"));
        // 120 + 10 = 130. The same total must reach the in-memory user, the header and the server
        // row.
        assertEquals("130", BaseInfo.getInstance().getmUserInfo().getPoints());
        assertEquals("130", ((TextView) a[0].findViewById(R.id.aid_tv_integral)).getText().toString());
        assertEquals(130, ((Number) server.app.store.find("users", "userId", "u1").get("points")).intValue());
        // The claimed task leaves the list: 3 → 2.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void unfinishedCheckInTaskOpensCheckIn() throws Exception {
        IntegralTaskActivity[] a = new IntegralTaskActivity[1];
        RecyclerView list = openTasks(a);
        // Child 1 is the unfinished check-in task, whose button reads as the check-in action.
        TextView checkIn = (TextView) list.getChildAt(1).findViewById(R.id.iit_tv_action);
        assertTrue(checkIn.isShown());
        assertEquals("签到", checkIn.getText().toString());
        // Taps the row itself. The test expects CheckInActivity to start and no reward request to
        // be sent.
        list.getChildAt(1).performClick();

        // Robolectric records the started intent instead of launching the activity, so the started
        // class is read from it.
        assertEquals(CheckInActivity.class.getName(), shadowOf(a[0]).getNextStartedActivity().getComponent().getClassName());
        assertFalse(server.sent.containsKey("5_10_5/gainAccumpointsTask.do"));
    }

    @Test
    public void checkInShowsPointsRulesAndDate() throws Exception {
        CheckInActivity c = Robolectric.buildActivity(CheckInActivity.class).setup().get();
        TextView day = (TextView) c.findViewById(R.id.txtView_current_day);
        // The date label is filled only after the month's sign records load.
        OldServer.waitFor(() -> day.getText().length() > 0);

        assertEquals("1", server.sent.get("5_10_5/getSignRecordsForMonth.do").get("type"));
        // Opening the screen checks the user in: the toast reports 5 points, and the store goes
        // from 120 to 125.
        assertEquals("签到成功，获得5积分", ShadowToast.getTextOfLatestToast());
        // Compared with today's date formatted in the same pattern, read from the device clock.
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日").format(new Date()), day.getText().toString());
        assertEquals(125, ((Number) server.app.store.find("users", "userId", "u1").get("points")).intValue());
        assertEquals("每日签到得5分\n连续7天得20分", ((TextView) c.findViewById(R.id.txtView_rule)).getText().toString());
    }

    /** Opens the mall, taps the only gift and confirms the exchange. */
    private IntegralMallActivity exchangeTheGift() throws Exception {
        IntegralMallActivity a = Robolectric.buildActivity(IntegralMallActivity.class).setup().get();
        RecyclerView grid = (RecyclerView) a.findViewById(R.id.aem_recyclerview);
        // One gift comes back. Laying out the grid then creates the child to tap.
        OldServer.waitFor(() -> grid.getAdapter().getItemCount() == 1);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1500);
        grid.getChildAt(0).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The confirm dialog states the cost (100 points) and the 30-day validity before any
        // request is sent.
        assertEquals("确认使用100积分兑换解锁券？\n有效期：30天", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return a;
    }

    @Test
    public void pointsBuyAGiftInTheMall() throws Exception {
        exchangeTheGift();
        OldServer.waitFor(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("g1", server.sent.get("5_10_4/exchangeGoods.do").get("goodsId"));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // 120 − 100 = 20 points left on the server row.
        assertEquals(20, ((Number) server.app.store.find("users", "userId", "u1").get("points")).intValue());
    }

    @Test
    public void tooFewPointsSendsTheUserToTheTasks() throws Exception {
        // Changes the server row directly to 50, below the gift's cost of 100.
        server.app.store.find("users", "userId", "u1").put("points", 50);
        IntegralMallActivity a = exchangeTheGift();
        // Waits both for the exchange request to be recorded and for the refusal alert to be
        // showing.
        OldServer.waitFor(() -> server.sent.containsKey("5_10_4/exchangeGoods.do")
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());

        AlertDialog poor = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您的积分不足，快去完成任务赚取积分吧", shadowOf(poor).getMessage().toString());
        // Accepting the insufficient-points alert finishes the mall.
        poor.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }
}
