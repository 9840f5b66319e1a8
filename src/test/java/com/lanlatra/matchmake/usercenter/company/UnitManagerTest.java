/*
 * Exercises the unit-manager flow, covering the upgrade screen, the managed-unit list, and the
 * unit workbench, against the local test server. Setup signs in as u1, an authenticated member of
 * unit c7. It seeds matching users, companies and companyMembers rows and keeps the membership row
 * in the field mine. The tests change adminStatus or add rows before opening a screen, so the
 * server answers with the role under test. Each test then follows the intent that a click starts,
 * checks the parameters sent, and checks the server's rows. Robolectric does not start activities,
 * so each next screen is built from the captured intent.
 */
package com.lanlatra.matchmake.usercenter.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.Button;
import android.widget.TextView;

import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.pay.MyAccountActivity;
import com.lanlatra.matchmake.usercenter.user.UpgradeActivity;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import java.lang.reflect.Field;
import java.util.Map;

/** Old "upgrade to unit manager": the identity screen asks the server, applies / activates, leads to the unit list (a unit opens its account) and the unit workbench. */
@RunWith(RobolectricTestRunner.class)
public class UnitManagerTest {
    private static final String CHECK = "5_00_1/checkActiveManager.do";
    private static final String DETAIL = "5_00_1/getCompanyDetail.do";
    private OldServer server;
    /**
     * The signed-in user; setup and the tests set its company fields before any screen reads them.
     */
    private UserInfoItem me;
    /** My membership of unit c7 on the server. */
    private Map<String, Object> mine;

    @Before
    public void start() throws Exception {
        server = new OldServer();
        me = server.signIn();
        me.setCompanyId("c7");
        me.setCompanyAuthStatus(2);
        me.setIsParentAccount("0");
        me.setUserId("u1");
        server.app.store.insert("users", row("userId", "u1", "userToken", "token-1", "nickname", "王经理"));
        server.app.store.insert("companies", row("companyId", "c7", "companyName", "红星机械厂", "packageNum", 5));
        // insert hands back the stored row. The tests put new values into this same map to change
        // the membership between requests, and read it back to see what the server wrote.
        mine = server.app.store.insert("companyMembers", row("companyId", "c7", "userId", "u1", "authStatus", 2, "adminStatus", 0));
    }

    @After
    public void stop() {
        server.stop();
    }

    /** UpgradeActivity as UserCenterFragment / SettingActivity open it: no extras. */
    private Button upgradeScreenButton(int expectedText) throws Exception {
        // Builds UpgradeActivity without extras and waits until the manager button shows the
        // expected string. That text comes from the server's answer, so it proves the check is
        // done before the caller clicks.
        UpgradeActivity u = Robolectric.buildActivity(UpgradeActivity.class).setup().get();
        Button manager = u.findViewById(R.id.aus_btn_manager_report);
        String text = u.getString(expectedText);
        OldServer.waitFor(() -> text.contentEquals(manager.getText()));
        assertEquals(text, manager.getText().toString());
        return manager;
    }

    private static void clickRow(Activity a, int listId, int position) {
        UltimateRecyclerView list = a.findViewById(listId);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
        // wait for the list or screen to load first.
        list.mRecyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private CompanyWorkPlatformActivity workbench(int adminStatus) throws Exception {
        // Must be set before the activity is built, since the workbench asks the server for the
        // role while it opens.
        mine.put("adminStatus", adminStatus);
        Intent in = new Intent().putExtra("companyId", "c7");
        CompanyWorkPlatformActivity w = Robolectric.buildActivity(CompanyWorkPlatformActivity.class, in).setup().get();
        TextView name = w.findViewById(R.id.acwp_tv_name);
        // The unit name appearing shows the unit details have arrived, which the grid depends on.
        OldServer.waitFor(() -> "红星机械厂".contentEquals(name.getText()));
        return w;
    }

    @Test
    public void reportedManagerPicksAUnitAndItsAccountOpens() throws Exception {
        // The app user and the server membership both say 2, so the button reads R.string.reported
        // and opens the unit list instead of applying.
        me.setCompanyAdminAuthStatus(2);
        mine.put("adminStatus", 2);
        Button manager = upgradeScreenButton(R.string.reported);
        manager.performClick();
        // The button's context is UpgradeActivity, whose shadow holds the intent the click
        // started.
        Activity upgrade = (Activity) manager.getContext();
        Intent toList = shadowOf(upgrade).getNextStartedActivity();
        assertEquals(CompanyManangerFragment.class.getName(), toList.getComponent().getClassName());

        // CompanyManangerFragment is an activity, built from the captured intent so it gets the
        // same extras.
        CompanyManangerFragment units = Robolectric.buildActivity(CompanyManangerFragment.class, toList).setup().get();
        UltimateRecyclerView list = units.findViewById(R.id.fm_list_manager);
        OldServer.waitFor(() -> list.mRecyclerView.getChildCount() > 0);
        clickRow(units, R.id.fm_list_manager, 0);
        Intent toAccount = shadowOf(units).getNextStartedActivity();
        assertEquals(MyAccountActivity.class.getName(), toAccount.getComponent().getClassName());
        assertEquals("c7", toAccount.getStringExtra("companyId"));
        // Type 1 is the extra MyAccountActivity receives when opened from a unit row.
        assertEquals(1, toAccount.getIntExtra(MyAccountActivity.TYPE_INTGER, 0));
    }

    @Test
    public void authedMemberAppliesToBeManager() throws Exception {
        // With admin auth 0, the button offers to apply; a successful apply moves the in-memory
        // user to 1 and relabels the button.
        me.setCompanyAdminAuthStatus(0);
        Button manager = upgradeScreenButton(R.string.waiting_auth_btn);
        manager.performClick();
        OldServer.waitFor(() -> me.getCompanyAdminAuthStatus() == 1);
        assertEquals("c7", server.sent.get("5_00_1/applyCompanyManage.do").get("companyId"));
        assertEquals(1, me.getCompanyAdminAuthStatus());
        // The server wrote adminAuthStatus into the same row map that setup kept in mine.
        assertEquals(1, mine.get("adminAuthStatus"));
        assertEquals(manager.getContext().getString(R.string.waiting_auth_manager_btn), manager.getText().toString());
    }

    @Test
    public void activeAdminActivatesTheFirstUnit() throws Exception {
        // I was made manager of units c9 and c10 and have not taken it up yet
        for (String unit : new String[] {"c9", "c10"}) {
            // Two more memberships with adminStatus 1 and managerActive false; c7 itself stays at
            // adminStatus 0.
            server.app.store.insert("companies", row("companyId", unit, "companyName", "单位" + unit));
            server.app.store.insert("companyMembers", row("companyId", unit, "userId", "u1", "authStatus", 2, "adminStatus", 1,
                    "managerActive", false));
        }
        Button manager = upgradeScreenButton(R.string.reporting_manager_btn);
        manager.performClick();
        // The request alone is not enough: the wait also covers the button being disabled after
        // the answer arrives.
        OldServer.waitFor(() -> server.sent.containsKey("5_00_1/activeManager.do") && !manager.isClickable());
        // Only c9, the first pending unit, is sent, and only its row becomes active.
        assertEquals("c9", server.sent.get("5_00_1/activeManager.do").get("companyId"));
        assertEquals(true, server.app.store.find("companyMembers", "companyId", "c9").get("managerActive"));
        assertEquals(manager.getContext().getString(R.string.waiting_auth_btn), manager.getText().toString());
    }

    @Test
    public void aRefreshAfterMyLastUnitWasTakenAwayEmptiesTheList() throws Exception {
        mine.put("adminStatus", 2);
        CompanyManangerFragment units = Robolectric.buildActivity(CompanyManangerFragment.class, new Intent()).setup().get();
        UltimateRecyclerView list = units.findViewById(R.id.fm_list_manager);
        OldServer.waitFor(() -> list.mRecyclerView.getChildCount() > 0);

        // I am no longer a manager of c7; I pull the list down
        mine.put("adminStatus", 0);
        // SwipeRefreshLayout keeps its listener in the private field mListener; calling it through
        // reflection runs the same refresh that a pull-down gesture would.
        Field pulled = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pulled.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pulled.get(list.mSwipeRefreshLayout)).onRefresh();
        // The refreshed answer has no units because adminStatus is now 0, so the list must drop
        // the row it already showed.
        OldServer.waitFor(() -> list.mRecyclerView.getChildCount() == 0);
        assertEquals(0, list.mRecyclerView.getChildCount());
    }

    @Test
    public void assistantMenuOpensUnitSystemManagementAtItsLastCell() throws Exception {
        CompanyWorkPlatformActivity w = workbench(2);
        UltimateRecyclerView grid = w.findViewById(R.id.acwp_recycleview);
        // With adminStatus 2 the workbench shows 7 cells, so position 6 is the last one.
        assertEquals(7, grid.mRecyclerView.getAdapter().getItemCount());
        clickRow(w, R.id.acwp_recycleview, 6);
        Intent next = shadowOf(w).getNextStartedActivity();
        assertEquals("单位体系管理", next.getStringExtra("title"));
        // The web page's URL is built with the unit's id in its query.
        assertTrue(next.getStringExtra("URL").contains("companyId=c7"));
    }
}
