package com.lanlatra.matchmake.usercenter.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlatra.matchmake.JobOldServer;
import com.lanlatra.matchmake.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Old "unit-paid VIP": the manager gives / pauses an employee's unit VIP and reads the operation log. */
@RunWith(RobolectricTestRunner.class)
public class JobOld2UnitVipTest {
    private JobOldServer server;
    private CompanyVIPActivity vip;
    private TextView count;

    @Before
    public void start() throws Exception {
        server = new JobOldServer();
        server.signIn();
        server.answers.put("5_00_8/getCompanyUserOpenCompanyPackageList.do", "{\"result\":\"ok\",\"message\":[\"ok\",\"\"],"
                + "\"masterManagerList\":[{\"id\":\"u1\",\"nickname\":\"王经理\",\"openCompanyPackageStatus\":\"0\"}],"
                + "\"assistantManagerList\":[],"
                + "\"normalUserList\":[{\"id\":\"u5\",\"nickname\":\"张三\",\"openCompanyPackageStatus\":\"-1\"}],"
                + "\"alreadyOpenPackageNum\":1,\"hasOpenPackageNum\":5}");
        // As the unit workbench opens it (cell "单位会员管理").
        vip = Robolectric.buildActivity(CompanyVIPActivity.class, new Intent().putExtra("companyId", "c7")).setup().get();
        count = vip.findViewById(R.id.acv_tv_vip_num);
        JobOldServer.waitFor(() -> count.getText().toString().contains("1/5"));
        assertEquals("当前开通VIP人数（1/5）", count.getText().toString());
    }

    @After
    public void stop() {
        server.stop();
    }

    private void confirmOnRow(int position) {
        ListView list = vip.findViewById(R.id.acv_listview);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void givingVipToAnEmployeeCountsItAndTheLogIsListed() throws Exception {
        // Rows: master (0), then the sorted employees (1).
        confirmOnRow(1);
        JobOldServer.waitFor(() -> count.getText().toString().contains("2/5"));
        assertEquals("u5", server.sent.get("5_00_8/openPackageForUserCompany.do").get("beOpenUserIds"));
        assertEquals("c7", server.sent.get("5_00_8/openPackageForUserCompany.do").get("companyId"));
        assertEquals("当前开通VIP人数（2/5）", count.getText().toString());

        vip.findViewById(R.id.toolbar_right).performClick();
        Intent toLog = shadowOf(vip).getNextStartedActivity();
        assertEquals(OperationRecordActivity.class.getName(), toLog.getComponent().getClassName());
        server.answers.put("5_00_8/getAllOpenPackageLog.do", "{\"result\":\"ok\",\"message\":[\"ok\",\"\"],"
                + "\"listMap\":[{\"msg\":\"为张三开通会员\",\"insetTime\":\"2026-12-01\"}]}");
        OperationRecordActivity log = Robolectric.buildActivity(OperationRecordActivity.class, toLog).setup().get();
        UltimateRecyclerView rows = log.findViewById(R.id.ar_recycleview);
        JobOldServer.waitFor(() -> rows.mRecyclerView.getAdapter().getItemCount() > 0);
        assertEquals("c7", server.sent.get("5_00_8/getAllOpenPackageLog.do").get("companyId"));
        assertEquals("1", server.sent.get("5_00_8/getAllOpenPackageLog.do").get("pageNo"));
    }

    @Test
    public void pausingAnActiveVipLeavesTheCount() throws Exception {
        confirmOnRow(0);
        JobOldServer.waitFor(() -> server.sent.containsKey("5_00_8/pausePackageForUserCompany.do"));
        assertEquals("u1", server.sent.get("5_00_8/pausePackageForUserCompany.do").get("beUserIds"));
        assertFalse(server.sent.containsKey("5_00_8/openPackageForUserCompany.do"));
        assertEquals("当前开通VIP人数（1/5）", count.getText().toString());
    }
}
