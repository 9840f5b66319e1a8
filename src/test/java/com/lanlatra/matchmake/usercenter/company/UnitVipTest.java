/*
 * Checks the unit VIP screen and its operation log against the local test server. Setup makes unit
 * c7 with 5 places and two members: u1 with openCompanyPackageStatus "0" and u5 with "-1". It then
 * waits for the count to read 1/5, which shows that only u1 is counted. Tests confirm the dialog
 * on a row to give or pause VIP, then check the request, the count text, and the stored status.
 * The log tests open OperationRecordActivity and check its paging, including a retry after a
 * failed page.
 */
package com.lanlatra.matchmake.usercenter.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Old "unit-paid VIP": the manager gives / pauses an employee's unit VIP and reads the operation log. */
@RunWith(RobolectricTestRunner.class)
public class UnitVipTest {
    private OldServer server;
    private CompanyVIPActivity vip;
    /**
     * The header text that shows open places over all places, for example 1/5.
     */
    private TextView count;

    @Before
    public void start() throws Exception {
        server = new OldServer();
        server.signIn();
        // unit c7 with 5 VIP places: I (u1, its manager) have one, employee u5 none
        server.app.store.insert("users", row("userId", "u1", "userToken", "token-1", "nickname", "王经理"));
        server.app.store.insert("users", row("userId", "u5", "nickname", "张三"));
        server.app.store.insert("companies", row("companyId", "c7", "companyName", "红星机械厂", "packageNum", 5));
        server.app.store.insert("companyMembers", row("companyId", "c7", "userId", "u1", "authStatus", 2, "adminStatus", 1,
                "openCompanyPackageStatus", "0"));
        server.app.store.insert("companyMembers", row("companyId", "c7", "userId", "u5", "authStatus", 2, "adminStatus", 0,
                "openCompanyPackageStatus", "-1"));
        // As the unit workbench opens it (cell "单位会员管理").
        vip = Robolectric.buildActivity(CompanyVIPActivity.class, new Intent().putExtra("companyId", "c7")).setup().get();
        count = vip.findViewById(R.id.acv_tv_vip_num);
        // The count arrives with the server's answer, so it is polled before the exact text is
        // asserted.
        OldServer.waitFor(() -> count.getText().toString().contains("1/5"));
        assertEquals("当前开通VIP人数（1/5）", count.getText().toString());
    }

    @After
    public void stop() {
        server.stop();
    }

    private void confirmOnRow(int position) {
        ListView list = vip.findViewById(R.id.acv_listview);
        // Clicks a freshly built row view at the given position, then presses the positive button
        // of the confirmation dialog that the click opened.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void givingVipToAnEmployeeCountsItAndTheLogIsListed() throws Exception {
        // Rows: master (0), then the sorted employees (1).
        confirmOnRow(1);
        OldServer.waitFor(() -> count.getText().toString().contains("2/5"));
        // The open request names the chosen employee in beOpenUserIds and the unit in companyId.
        assertEquals("u5", server.sent.get("5_00_8/openPackageForUserCompany.do").get("beOpenUserIds"));
        assertEquals("c7", server.sent.get("5_00_8/openPackageForUserCompany.do").get("companyId"));
        assertEquals("当前开通VIP人数（2/5）", count.getText().toString());

        // The toolbar's right button opens the log screen for the same unit.
        vip.findViewById(R.id.toolbar_right).performClick();
        Intent toLog = shadowOf(vip).getNextStartedActivity();
        assertEquals(OperationRecordActivity.class.getName(), toLog.getComponent().getClassName());
        OperationRecordActivity log = Robolectric.buildActivity(OperationRecordActivity.class, toLog).setup().get();
        UltimateRecyclerView rows = log.findViewById(R.id.ar_recycleview);
        OldServer.waitFor(() -> rows.mRecyclerView.getAdapter().getItemCount() > 0);
        assertEquals("c7", server.sent.get("5_00_8/getAllOpenPackageLog.do").get("companyId"));
        assertEquals("1", server.sent.get("5_00_8/getAllOpenPackageLog.do").get("pageNo"));
        // No log rows were seeded in this test, yet one row is listed after the open.
        assertEquals(1, rows.mRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aLogPageLostOnTheNetworkIsAskedForAgain() throws Exception {
        // 21 log lines: a full first page of 20, then one more
        for (int i = 1; i <= 21; i++) {
            // Twenty-one rows for c7: a first page of 20 holds all but the last one.
            server.app.store.insert("packageLog", row("companyId", "c7", "msg", "开通第" + i + "位", "insetTime", "2024-01-01 10:00:00"));
        }
        OperationRecordActivity log = Robolectric.buildActivity(OperationRecordActivity.class,
                new Intent().putExtra("companyId", "c7")).setup().get();
        UltimateRecyclerView rows = log.findViewById(R.id.ar_recycleview);
        // Waits for the first page before asking for more.
        OldServer.waitFor(() -> rows.mRecyclerView.getAdapter().getItemCount() >= 20);

        // the next request is lost on the way (the server answers 500), the one after gets through
        String path = "5_00_8/getAllOpenPackageLog.do";
        server.loseNext(path);
        // Calls the list's load-more listener directly with 20 and 19, as scrolling to the end of
        // the first page would.
        UltimateRecyclerView.OnLoadMoreListener more = OldServer.loadMoreOf(rows);
        more.loadMore(20, 19);
        // A toast is the sign that the lost request was handled before the second attempt.
        OldServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        more.loadMore(20, 19);
        // Three calls reach the server: the first page, the lost page, and the retry.
        OldServer.waitFor(() -> server.app.calls(path).size() == 3);
        // The retry still asks for page "2", so the failure did not advance the page number.
        assertEquals("2", server.sent.get(path).get("pageNo"));
        // The retry adds the single row of page 2 to the 20 already shown.
        assertEquals(21, rows.mRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void pausingAnActiveVipLeavesTheCount() throws Exception {
        // Row 0 is the manager u1, whose status "0" makes the confirmation pause VIP instead of
        // giving it.
        confirmOnRow(0);
        OldServer.waitFor(() -> server.sent.containsKey("5_00_8/pausePackageForUserCompany.do"));
        assertEquals("u1", server.sent.get("5_00_8/pausePackageForUserCompany.do").get("beUserIds"));
        assertFalse(server.sent.containsKey("5_00_8/openPackageForUserCompany.do"));
        // The count still reads 1/5 right after the pause answer.
        assertEquals("当前开通VIP人数（1/5）", count.getText().toString());
        // The stored status changes from "0" to "1".
        OldServer.waitFor(() -> "1".equals(server.app.store.find("companyMembers", "userId", "u1").get("openCompanyPackageStatus")));
        assertEquals("1", server.app.store.find("companyMembers", "userId", "u1").get("openCompanyPackageStatus"));
    }
}
