/*
 * Robolectric tests of the unit-admin side against NewServer, which setup seeds with admin w1 of
 * unit c42 holding token tok-w. The workbench test builds a BoxUtil user bean and sets
 * loginIdentify 1, then builds MainActivity and finds its WorkbenchFragment. It polls the main
 * looper until the unit name shows and checks the counters. A simulated drag through pullDown must
 * send one more getCompanyDetail.do, and the test then checks row placement with Screen and the
 * intents started for members, messages and the identity switch. The activities test opens
 * ActivitiesManageActivity with companyId c42 and polls until two rows load. It checks the
 * request, taps a row and the create button, and then delivers a result by hand to make the list
 * reload.
 */
package com.lanlatra.matchmake.ui;

import com.lanlatra.matchmake.NewServer;
import com.lanlatra.matchmake.OldServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.lanlatra.matchmake.MainActivity;
import com.lanlatra.matchmake.Screen;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.ui.dynamic.create.CreateActiveActivity;
import com.lanlatra.matchmake.ui.dynamic.partner.Activity;
import com.lanlatra.matchmake.ui.workbench.activities.ActivitiesManageActivity;
import com.lanlatra.matchmake.ui.workbench.activities.ActivitiesManageListFragment;
import com.lanlatra.matchmake.bean.UserInfoBean;
import com.lanlatra.matchmake.ui.workbench.MessageActivity;
import com.lanlatra.matchmake.ui.workbench.UnitMembersActivity;
import com.lanlatra.matchmake.utils.BoxUtil;

import java.util.ArrayList;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * New unit-admin workbench: an admin's MainActivity shows the workbench, which loads its unit with
 * getCompanyDetail.do, shows the unit card and counters, reloads when pulled down and opens the unit
 * members with the unit id and the admin messages; the unit's activity list loads by unit id and opens
 * an activity or the create screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchTest {

    private NewServer server;

    @Before
    public void startServer() throws Exception {
        server = new NewServer();
        // The admin of unit c42 (its main admin) and the unit.
        server.app.store.insert("users", row("userId", "w1", "userToken", "tok-w", "companyId", "c42", "isCompanyAdmin", 1));
        server.app.store.insert("companies", row("companyId", "c42", "companyName", "Rail Works"));
        // The admin is also a verified member (authStatus 1) of c42, which makes it the one
        // counted in tvTotal.
        server.app.store.insert("companyUsers", row("companyId", "c42", "userId", "w1", "authStatus", 1, "adminStatus", 1));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void workbenchLoadsUnitCardAndOpensMembers() throws Exception {
        // Must equal the userToken stored for w1, which is how the server knows who is asking.
        ZYApp.getInstance().setUserToken("tok-w");
        UserInfoBean admin = new UserInfoBean();
        admin.setCompanyId("c42");
        // The companyId c42 checked in the getCompanyDetail.do request below matches the one set
        // on this bean.
        BoxUtil.getInstance().setUserInfoBean(admin);
        // Three members wait for the unit's approval.
        for (int i = 0; i < 3; i++) {
            // authStatus 0 rows are the three expected in tvWaitAuth; they are not counted in
            // tvTotal, which stays at 1.
            server.app.store.insert("companyUsers", row("companyId", "c42", "userId", "a" + i, "authStatus", 0));
        }
        // Set before MainActivity is built, since the workbench fragment must be among its
        // fragments right after setup.
        ZYApp.getInstance().setLoginIdentify(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WorkbenchFragment bench = null;
        // If several fragments were WorkbenchFragment, the last one found would be kept.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WorkbenchFragment) {
                bench = (WorkbenchFragment) f;
            }
        }
        assertNotNull(bench);

        // Polls for up to ten seconds, idling the main looper so posted callbacks run; the loop
        // ends early once the name appears, and the assertEquals after it reports a timeout.
        long end = System.currentTimeMillis() + 10000;
        // contentEquals compares the CharSequence from getText without converting it to a String
        // first.
        while (!"Rail Works".contentEquals(bench.mDataBinding.textView24.getText()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Rail Works", bench.mDataBinding.textView24.getText().toString());
        assertEquals("3", bench.mDataBinding.tvWaitAuth.getText().toString());
        assertEquals("1", bench.mDataBinding.tvTotal.getText().toString());
        assertEquals("c42", server.await("getCompanyDetail.do").get("companyId"));

        // The unit card is the refresh layout's content; pulling it down asks the server again.
        View screen = NewServer.laidOut(main.getWindow().getDecorView());
        ArrayList<View> found = new ArrayList<>();
        // The existing comment says the unit card is the refresh layout's content; this text
        // search finds no view showing this empty-content message.
        screen.findViewsWithText(found, "content view in SmartRefreshLayout is empty", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(found.isEmpty());
        // A true result means imageView5 is at least partly on screen, so the drag in pullDown
        // starts on it.
        assertTrue(bench.mDataBinding.imageView5.getGlobalVisibleRect(new Rect()));
        // With asked requests already recorded, the request from the pull is the one at index
        // asked; for example, with asked = 1, awaitNext waits for the second one and get(1) reads
        // it.
        int asked = server.all("getCompanyDetail.do").size();
        pullDown(bench.mDataBinding.imageView5);
        server.awaitNext("getCompanyDetail.do", asked);
        assertEquals("c42", server.all("getCompanyDetail.do").get(asked).get("companyId"));

        // On the device's own screen the rows stand one below another, and no row lies over another.
        for (String row : new String[]{"权限认证", "单身", "婚恋", "数据统计", "单位基本信息", "切换身份", "退出登录"}) {
            // Screen.reach on every row in turn requires each one to be reachable on screen.
            Screen.reach(row);
        }
        Screen.reach("单位成员");
        Screen.tap("单位成员");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(UnitMembersActivity.class.getName(), next.getComponent().getClassName());
        // The members screen receives the unit id as the companyId extra.
        assertEquals("c42", next.getStringExtra("companyId"));

        // Laid out again after the earlier taps so that the message icon's width and height are
        // measured before they are read.
        NewServer.laidOut(main.getWindow().getDecorView());
        assertTrue(bench.mDataBinding.ivMsg.getWidth() > 0 && bench.mDataBinding.ivMsg.getHeight() > 0);
        Screen.reach("消息");
        Screen.tap("消息");
        assertEquals(MessageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Screen.tap("切换身份");
        // Tapping 切换身份 should bring up the prompt to switch to the ordinary-member identity.
        Screen.reach("切换到“普通会员”身份");
    }

    /** Drags {@code view} down by half a screen, as a finger does. */
    private static void pullDown(View view) {
        // Every event shares downTime t, so they form one gesture; the moves are 16 ms apart.
        long t = SystemClock.uptimeMillis();
        // Window coordinates are needed because the events go to the root view, not to view
        // itself.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Dispatching at the root lets the parent refresh layout intercept the drag, as with a
        // real finger.
        View window = view.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 100, at[1] + 50, 0));
        for (int i = 1; i <= 20; i++) {
            // Twenty moves of 50 px take the finger from at[1]+50 to at[1]+1050, a 1000 px pull,
            // 100 px in from the view's left.
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, at[0] + 100, at[1] + 50 + i * 50, 0));
        }
        // The release is at the last move's position, so the gesture ends where the pull ended.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, at[0] + 100, at[1] + 1050, 0));
    }

    @Test
    public void unitActivitiesListOpensActivityAndCreate() throws Exception {
        ZYApp.getInstance().setUserToken("tok-w");
        // The unit's two activities, the newest listed first.
        server.app.store.insert("activities", row("outlineActiveId", "a2", "activeName", "Tea", "companyId", "c42", "identityType", 2,
                "status", "1", "startTime", "2026-01-10 10:00", "endTime", "2026-01-10 12:00"));
        server.app.store.insert("activities", row("outlineActiveId", "a1", "activeName", "Spring walk", "companyId", "c42", "identityType", 2,
                "status", "0", "startTime", "2099-04-01 10:00", "endTime", "2099-04-01 16:00"));
        // An activity of another unit, c7; the expected count of 2 shows it is left out.
        server.app.store.insert("activities", row("outlineActiveId", "x1", "activeName", "Elsewhere", "companyId", "c7", "identityType", 2,
                "startTime", "2099-04-01 10:00", "endTime", "2099-04-01 16:00"));
        // As the workbench's "all activities" starts it.
        Intent open = new Intent(ZYApp.getInstance(), ActivitiesManageActivity.class).putExtra("companyId", "c42");
        ActivitiesManageActivity manage = Robolectric.buildActivity(ActivitiesManageActivity.class, open).setup().get();
        ActivitiesManageListFragment list = (ActivitiesManageListFragment) manage.getSupportFragmentManager()
                .findFragmentByTag(ActivitiesManageListFragment.class.getName());

        long end = System.currentTimeMillis() + 10000;
        // Same polling as in the workbench test, here until the adapter holds at least the two c42
        // activities.
        while (list.getQuickAdapter().getData().size() < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, list.getQuickAdapter().getData().size());
        assertEquals("c42", server.await("queryCompanyOutlineActive.do").get("companyId"));
        // The first load asks for page 1.
        assertEquals("1", server.await("queryCompanyOutlineActive.do").get("pageNum"));

        // The rows are laid out on screen; tapping "Tea" opens it.
        NewServer.laidOut(manage.getWindow().getDecorView());
        // A true result means the second row is at least partly visible, so both rows lie on
        // screen before the tap.
        assertTrue(list.getRecyclerView().findViewHolderForAdapterPosition(1).itemView.getGlobalVisibleRect(new Rect()));
        Screen.tap("Tea");
        Intent next = shadowOf(manage).getNextStartedActivity();
        assertEquals(Activity.class.getName(), next.getComponent().getClassName());
        // a2 is the id of the row named Tea, so the tap opened that row's own activity.
        assertEquals("a2", next.getStringExtra("outlineActiveId"));

        Screen.tap("创建");
        next = shadowOf(manage).getNextStartedActivity();
        assertEquals(CreateActiveActivity.class.getName(), next.getComponent().getClassName());
        // The create screen is expected to receive isActive true.
        assertTrue(next.getBooleanExtra("isActive", false));

        // The form published (its own test reads its result, 1): the list shows the new activity as the form
        // closes, with no pull.
        server.app.store.insert("activities", row("outlineActiveId", "a3", "activeName", "Lantern night", "companyId", "c42",
                "identityType", 2, "status", "0", "startTime", "2099-05-01 18:00", "endTime", "2099-05-01 21:00"));
        // Result code 1 with no data; the reload must fetch from the store, which now holds a3.
        shadowOf(manage).receiveResult(next, 1, null);
        // Waits for at least three rows, then asserts exactly three, so duplicated rows would
        // fail.
        OldServer.waitFor(() -> list.getQuickAdapter().getData().size() >= 3);
        assertEquals(3, list.getQuickAdapter().getData().size());
        // Screen.find requires the new activity's name to be found on screen, not just present in
        // the adapter.
        Screen.find("Lantern night");
    }
}
