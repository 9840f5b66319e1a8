/*
 * Robolectric tests of the unit members screen, run as the main admin of unit c1 with member Bob
 * (u7) seeded in setUp. Each test first adds Bob's unit row with bob() and opens a page with
 * open(), which waits for the list request and returns the RecyclerView of the fragment whose
 * "position" argument matches the page. The test then acts on a row, either through a long-press
 * popup (menu) or through a button inside the row. Last, it checks the request body, the adapter's
 * row count and the row the server stored.
 */
package com.lanlatra.matchmake.ui.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlatra.matchmake.NewServer;
import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.Screen;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.UserInfoBean;
import com.lanlatra.matchmake.common.base.BaseLazyLoadListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Map;

/** Unit-admin workbench: the unit members screen approves member applications, appoints and cancels assistant admins. */
@RunWith(RobolectricTestRunner.class)
public class UnitMembersTest {
    /**
     * Recreated in setUp for each test; the store rows inserted there and by bob() live only as
     * long as this instance.
     */
    private NewServer server;

    @Before
    public void setUp() throws Exception {
        server = new NewServer();
        UserInfoBean me = NewServer.user("zy_alice");
        me.setRealName("Alice Admin");
        NewServer.signIn(me);
        ZYApp.getInstance().setLoginIdentify(1);
        // I am the main admin of unit c1; Bob is single and open to dating.
        server.app.store.insert("companies", row("companyId", "c1", "companyName", "Acme"));
        // adminStatus 1 marks me as the main admin, as against 2, which bob() uses for an
        // assistant admin.
        server.app.store.insert("companyUsers", row("companyId", "c1", "userId", "1", "authStatus", 1, "adminStatus", 1, "realName", "Alice Admin"));
        server.app.store.insert("users", row("userId", "u7", "nickname", "Bob", "realName", "Bob Li", "sex", 1, "makeFriendStatus", 1));
    }

    /** Bob's place in the unit: authStatus 0 waiting / 1 verified, adminStatus 0 / 2 assistant admin. */
    private void bob(int authStatus, int adminStatus) {
        // Adds a second companyUsers row to unit c1 next to mine; for example, bob(1, 2) gives the
        // admin tab two rows, me and Bob, which is the count the cancel test expects.
        server.app.store.insert("companyUsers", row("companyId", "c1", "userId", "u7", "authStatus", authStatus,
                "adminStatus", adminStatus, "departmentName", "Sales"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the screen as the workbench does (companyId, start page), the signed-in user being the main admin. */
    private RecyclerView open(int page) throws Exception {
        Intent intent = new Intent(ZYApp.getInstance(), UnitMembersActivity.class);
        intent.putExtra("companyId", "c1");
        // "position" chooses the page the screen starts on; the loop below matches it against each
        // fragment's own "position" argument.
        intent.putExtra("position", page);
        UnitMembersActivity screen = Robolectric.buildActivity(UnitMembersActivity.class, intent).setup().get();
        // Returns the body of the list request once it has come in; checking companyId ties the
        // load to unit c1 before any row is inspected.
        assertEquals("c1", server.await("getCompanyUserList.do").get("companyId"));
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // The fragment manager can hold the list fragments of several pages; only the one
            // whose argument equals page is returned, so open(4) skips the fragments of every
            // other position.
            if (f instanceof BaseLazyLoadListFragment && f.getArguments().getInt("position") == page) {
                // The window is laid out before the list is handed back, so that the RecyclerView
                // has placed child rows for shown() to walk and measure.
                NewServer.laidOut(screen.getWindow().getDecorView());
                return ((BaseLazyLoadListFragment<?, ?>) f).getRecyclerView();
            }
        }
        throw new AssertionError("no page " + page);
    }

    /** The row of {@code list} that shows {@code word}, as it shows on screen. */
    private static View shown(RecyclerView list, String word) {
        // Only attached children are searched, that is rows already laid out, not every item the
        // adapter holds.
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                // A row that matches but has no visible rectangle fails here, so a match scrolled
                // off screen does not pass.
                assertTrue(list.getChildAt(i).getGlobalVisibleRect(new Rect()));
                // Returns the first matching view inside the row, not the row itself; menu()
                // climbs from it to the long-clickable ancestor.
                return found.get(0);
            }
        }
        throw new AssertionError("no row " + word);
    }

    /** Long-presses the member {@code name} and clicks {@code label} in its menu. */
    private static void menu(RecyclerView list, String name, String label) {
        View row = shown(list, name);
        // The matched text view is not long-clickable itself, so the loop climbs parents until it
        // reaches the view that carries the long-press.
        while (!row.isLongClickable()) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        // The menu is read from the application's latest popup window, so the long press must have
        // shown one; its content view's direct TextView children are the entries.
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (menu.getChildAt(i) instanceof TextView && label.equals(((TextView) menu.getChildAt(i)).getText().toString())) {
                menu.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no menu entry " + label);
    }

    @Test
    public void mainAdminAppointsASingleMemberAssistantAdmin() throws Exception {
        bob(1, 0);
        RecyclerView list = open(1);
        // Page 1 holds only Bob's row, even though both my row and his are verified.
        assertEquals(1, list.getAdapter().getItemCount());
        // The list has the whole page: the empty and error views take no room.
        Screen.reach("Bob");
        // The list's on-screen rectangle must equal that of the view pager R.id.vp, so no other
        // view takes part of the page.
        assertEquals(Screen.seen(list.getRootView().findViewById(R.id.vp)), Screen.seen(list));
        NewServer.assertDark("已结婚");
        menu(list, "Bob", "指定副管理员");

        Map<String, Object> sent = server.await("appointComapnyAdmin.do");
        assertEquals("c1", sent.get("companyId"));
        assertEquals("u7", sent.get("operatedUserId"));
        // managerName carries the real name set on the signed-in user in setUp.
        assertEquals("Alice Admin", sent.get("managerName"));
        // A second getCompanyUserList.do request shows that the list reloads after the
        // appointment.
        assertTrue(server.all("getCompanyUserList.do").size() > 1);
        // The stored adminStatus moves from 0 to 2, the assistant-admin value bob() documents.
        assertEquals(2, server.app.store.find("companyUsers", "userId", "u7").get("adminStatus"));
    }

    @Test
    public void mainAdminCancelsAnAssistantAdminOnTheAdminTab() throws Exception {
        bob(1, 2);
        RecyclerView list = open(4);
        // The main admin (me) first, then the assistant.
        assertEquals(2, list.getAdapter().getItemCount());
        menu(list, "Bob", "撤销管理");

        Map<String, Object> sent = server.await("cancelComapnyAdmin.do");
        assertEquals("c1", sent.get("companyId"));
        assertEquals("u7", sent.get("operatedUserId"));
        // Cancelling sets the stored adminStatus back from 2 to 0.
        assertEquals(0, server.app.store.find("companyUsers", "userId", "u7").get("adminStatus"));
    }

    @Test
    public void restoringAMarriedMemberToSingleListsHimUnderSingle() throws Exception {
        bob(1, 0);
        // The user row is changed in the store after insertion, before the screen opens, so the
        // first load already lists Bob under 已结婚.
        server.app.store.find("users", "userId", "u7").put("marriageHistoryStatus", "4");
        open(0);
        Screen.tap("已结婚");
        OldServer.waitFor(() -> Screen.shown("Bob") != null);
        View married = Screen.find("Bob");
        // The married tab's list belongs to a different fragment from the one open(0) returned, so
        // the test climbs from Bob's text to the RecyclerView that holds it.
        while (!(married instanceof RecyclerView)) {
            married = (View) married.getParent();
        }
        menu((RecyclerView) married, "Bob", "恢复单身");
        // makeFriendStatus is sent as the string "1".
        assertEquals("1", server.await("updateMakeFriendStatus.do").get("makeFriendStatus"));

        // After the restore, Bob must show up under the 单身 tab.
        Screen.tap("单身");
        OldServer.waitFor(() -> Screen.shown("Bob") != null);
        Screen.find("Bob");
    }

    @Test
    public void memberWhoseVerificationIsCancelledStaysOutOfTheSearch() throws Exception {
        bob(1, 0);
        RecyclerView list = open(1);
        menu(list, "Bob", "取消认证");
        assertEquals("u7", server.await("delCompanyUser.do").get("operatedUserId"));
        // Once delCompanyUser.do is sent, Bob's row leaves the page at once and the count drops
        // from 1 to 0.
        assertEquals(0, list.getAdapter().getItemCount());

        Screen.type("请输入昵称或会员号", "Bob");
        // The search filters off the main thread and publishes on it.
        OldServer.waitFor(() -> true);
        // The search for Bob's nickname still gives no rows, so the cancelled member is not
        // brought back.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void adminApprovesAMemberApplicationAndTheRowGoes() throws Exception {
        // authStatus 0 makes Bob a waiting applicant, so page 0 shows him with the 拒绝 and 同意
        // buttons.
        bob(0, 0);
        RecyclerView list = open(0);
        assertEquals(1, list.getAdapter().getItemCount());
        // A refusal waits for its reason: 确定 takes no tap until one is typed.
        Screen.tap((View) shown(list, "Bob Li").getParent(), "拒绝");
        assertFalse(Screen.find("确定").isEnabled());
        Screen.type("请输入拒绝理由", "No");
        assertTrue(Screen.find("确定").isEnabled());
        // Cancelling the refusal dialog sends no refusal, which leaves the row in place for 同意.
        ShadowDialog.getLatestDialog().cancel();
        Screen.tap((View) shown(list, "Bob Li").getParent(), "同意");

        Map<String, Object> sent = server.await("updateUserAuth.do");
        assertEquals("c1", sent.get("companyId"));
        assertEquals("u7", sent.get("authUserId"));
        // The request carries authStatus as the string "1", while the store keeps the number 1, as
        // the last assertion checks.
        assertEquals("1", sent.get("authStatus"));
        // An approved application leaves the page: the count goes from 1 to 0.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(1, server.app.store.find("companyUsers", "userId", "u7").get("authStatus"));
    }
}
