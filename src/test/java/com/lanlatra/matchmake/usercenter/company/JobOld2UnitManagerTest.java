package com.lanlatra.matchmake.usercenter.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.lanlatra.matchmake.JobOldServer;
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

/** Old "upgrade to unit manager": the identity screen asks the server, applies / activates, leads to the unit list (a unit opens its account) and the unit workbench. */
@RunWith(RobolectricTestRunner.class)
public class JobOld2UnitManagerTest {
    private static final String CHECK = "5_00_1/checkActiveManager.do";
    private static final String DETAIL = "5_00_1/getCompanyDetail.do";
    private JobOldServer server;
    private UserInfoItem me;

    @Before
    public void start() throws Exception {
        server = new JobOldServer();
        me = server.signIn();
        me.setCompanyId("c7");
        me.setCompanyAuthStatus(2);
        me.setIsParentAccount("0");
        server.answers.put(CHECK, "{\"result\":\"ok\",\"message\":[\"ok\",\"\"],\"activeAdminCompanyList\":[]}");
    }

    @After
    public void stop() {
        server.stop();
    }

    /** UpgradeActivity as UserCenterFragment / SettingActivity open it: no extras. */
    private Button upgradeScreenButton(int expectedText) throws Exception {
        UpgradeActivity u = Robolectric.buildActivity(UpgradeActivity.class).setup().get();
        Button manager = u.findViewById(R.id.aus_btn_manager_report);
        String text = u.getString(expectedText);
        JobOldServer.waitFor(() -> text.contentEquals(manager.getText()));
        assertEquals(text, manager.getText().toString());
        return manager;
    }

    private static void clickRow(Activity a, int listId, int position) {
        UltimateRecyclerView list = a.findViewById(listId);
        list.mRecyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private CompanyWorkPlatformActivity workbench(int adminStatus) throws Exception {
        server.answers.put(DETAIL, "{\"result\":\"ok\",\"message\":[\"ok\",\"\"],\"company\":{\"companyId\":\"c7\","
                + "\"companyName\":\"红星机械厂\"},\"companyAdminStatus\":" + adminStatus + ",\"companyPicList\":[],"
                + "\"isOpenCompanyPackage\":\"1\"}");
        Intent in = new Intent().putExtra("companyId", "c7");
        CompanyWorkPlatformActivity w = Robolectric.buildActivity(CompanyWorkPlatformActivity.class, in).setup().get();
        TextView name = w.findViewById(R.id.acwp_tv_name);
        JobOldServer.waitFor(() -> "红星机械厂".contentEquals(name.getText()));
        return w;
    }

    @Test
    public void reportedManagerPicksAUnitAndItsAccountOpens() throws Exception {
        me.setCompanyAdminAuthStatus(2);
        Button manager = upgradeScreenButton(R.string.reported);
        manager.performClick();
        Activity upgrade = (Activity) manager.getContext();
        Intent toList = shadowOf(upgrade).getNextStartedActivity();
        assertEquals(CompanyManangerFragment.class.getName(), toList.getComponent().getClassName());

        server.answers.put("5_00_2/getUserManageCompanyList.do", "{\"result\":\"ok\",\"message\":[\"ok\",\"\"],"
                + "\"managerCompanyList\":[{\"companyId\":\"c7\",\"companyName\":\"红星机械厂\"}]}");
        CompanyManangerFragment units = Robolectric.buildActivity(CompanyManangerFragment.class, toList).setup().get();
        UltimateRecyclerView list = units.findViewById(R.id.fm_list_manager);
        JobOldServer.waitFor(() -> list.mRecyclerView.getChildCount() > 0);
        clickRow(units, R.id.fm_list_manager, 0);
        Intent toAccount = shadowOf(units).getNextStartedActivity();
        assertEquals(MyAccountActivity.class.getName(), toAccount.getComponent().getClassName());
        assertEquals("c7", toAccount.getStringExtra("companyId"));
        assertEquals(1, toAccount.getIntExtra(MyAccountActivity.TYPE_INTGER, 0));
    }

    @Test
    public void authedMemberAppliesToBeManager() throws Exception {
        me.setCompanyAdminAuthStatus(0);
        Button manager = upgradeScreenButton(R.string.waiting_auth_btn);
        manager.performClick();
        JobOldServer.waitFor(() -> me.getCompanyAdminAuthStatus() == 1);
        assertEquals("c7", server.sent.get("5_00_1/applyCompanyManage.do").get("companyId"));
        assertEquals(1, me.getCompanyAdminAuthStatus());
        assertEquals(manager.getContext().getString(R.string.waiting_auth_manager_btn), manager.getText().toString());
    }

    @Test
    public void activeAdminActivatesTheFirstUnit() throws Exception {
        server.answers.put(CHECK, "{\"result\":\"ok\",\"message\":[\"ok\",\"\"],"
                + "\"activeAdminCompanyList\":[{\"companyId\":\"c9\"},{\"companyId\":\"c10\"}]}");
        Button manager = upgradeScreenButton(R.string.reporting_manager_btn);
        manager.performClick();
        JobOldServer.waitFor(() -> server.sent.containsKey("5_00_1/activeManager.do") && !manager.isClickable());
        assertEquals("c9", server.sent.get("5_00_1/activeManager.do").get("companyId"));
        assertEquals(manager.getContext().getString(R.string.waiting_auth_btn), manager.getText().toString());
    }

    @Test
    public void assistantMenuOpensUnitSystemManagementAtItsLastCell() throws Exception {
        CompanyWorkPlatformActivity w = workbench(2);
        UltimateRecyclerView grid = w.findViewById(R.id.acwp_recycleview);
        assertEquals(7, grid.mRecyclerView.getAdapter().getItemCount());
        clickRow(w, R.id.acwp_recycleview, 6);
        Intent next = shadowOf(w).getNextStartedActivity();
        assertEquals("单位体系管理", next.getStringExtra("title"));
        assertTrue(next.getStringExtra("URL").contains("companyId=c7"));
    }
}
