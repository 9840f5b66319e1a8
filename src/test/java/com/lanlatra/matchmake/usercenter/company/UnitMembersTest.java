/*
 * Checks the manager's member list for unit c7 against the local test server. Setup seeds three
 * members: u1 as manager, u8 as an authenticated member with a pending assistant-manager request
 * (adminAuthStatus 1), and u9 with a pending membership (authStatus 1). It opens
 * CompanyMemberActivity with the extras the workbench passes and waits until all three rows are in
 * the adapter. Each test then clicks an agree or refuse button, or a whole row. It checks the
 * request sent, the toast, the next started activity, and the companyMembers rows in the server's
 * store.
 */
package com.lanlatra.matchmake.usercenter.company;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.content.Intent;
import android.widget.ListView;

import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.usercenter.user.UserInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Old "approve and manage unit members": the manager's member list answers pending members and admins. */
@RunWith(RobolectricTestRunner.class)
public class UnitMembersTest {
    private static final String LIST = "5_11_2/getCompanyUserList.do";
    private OldServer server;
    /**
     * Opened once per test in setup; the tests read its started intents through its shadow.
     */
    private CompanyMemberActivity members;
    private ListView list;

    @Before
    public void start() throws Exception {
        server = new OldServer();
        UserInfoItem me = server.signIn();
        me.setUserId("u1");
        me.setRealName("王经理");
        // unit c7, which I (u1) manage: u8 asks to be an assistant manager, u9 asks to join
        server.app.store.insert("users", row("userId", "u1", "userToken", "token-1", "nickname", "王经理"));
        server.app.store.insert("users", row("userId", "u8", "nickname", "小李"));
        server.app.store.insert("users", row("userId", "u9", "nickname", "小张"));
        server.app.store.insert("companies", row("companyId", "c7", "companyName", "红星机械厂"));
        server.app.store.insert("companyMembers", row("companyId", "c7", "userId", "u1", "authStatus", 2, "adminStatus", 1));
        server.app.store.insert("companyMembers", row("companyId", "c7", "userId", "u8", "authStatus", 2, "adminStatus", 0, "adminAuthStatus", 1));
        server.app.store.insert("companyMembers", row("companyId", "c7", "userId", "u9", "authStatus", 1, "adminStatus", 0));
        // As the unit workbench opens it (CompanyWorkPlatformActivity, cell "单位成员").
        Intent in = new Intent().putExtra("companyId", "c7").putExtra("editable", true)
                .putExtra("isCompanyMember", true).putExtra("company_admin_status", 1);
        members = Robolectric.buildActivity(CompanyMemberActivity.class, in).setup().get();
        list = members.findViewById(R.id.acm_recycle_view);
        // The adapter fills only after the list request is answered, so the count is polled before
        // it is asserted.
        OldServer.waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals(3, list.getAdapter().getCount());
    }

    @After
    public void stop() {
        server.stop();
    }

    private void click(int row, int button) {
        // Builds a fresh row view through the adapter instead of using an on-screen child. The
        // click reaches the activity only because getView attaches the button listeners itself.
        list.getAdapter().getView(row, null, list).findViewById(button).performClick();
    }

    @Test
    public void approvingAPendingAdminSendsTheDecision() throws Exception {
        // Rows: pending admin (0), pending member (1), master (2).
        click(0, R.id.im_btn_agree);
        // The toast shows the approval was answered, so the request parameters can be read after
        // it.
        OldServer.waitFor(() -> "已通过此人的副管理员申请".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> sent = server.sent.get("5_00_1/updateComapnyAdminAuth.do");
        assertEquals("c7", sent.get("companyId"));
        assertEquals("u8", sent.get("authUserId"));
        assertEquals("1", sent.get("authStatus"));
        assertEquals("王经理", sent.get("managerName"));
        assertEquals("已通过此人的副管理员申请", ShadowToast.getTextOfLatestToast());
        // Approval turns u8's adminStatus in the store into 2.
        assertEquals(2, server.app.store.find("companyMembers", "userId", "u8").get("adminStatus"));
    }

    @Test
    public void acceptingAPendingMemberOpensTheirApplication() {
        // Agreeing to a pending member does not send a decision; it opens the application screen
        // for that member.
        click(1, R.id.im_btn_agree);
        Intent next = shadowOf(members).getNextStartedActivity();
        assertEquals(AuthMemberDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c7", next.getStringExtra("company_id"));
        assertEquals("u9", next.getStringExtra("user_id"));
    }

    @Test
    public void tappingMyOwnRowOpensOnlyMyProfile() {
        // Row 2 is the master, me (u1).
        list.getAdapter().getView(2, null, list).performClick();
        // Tapping one's own row opens the profile screen with no toUserId extra.
        Intent mine = shadowOf(members).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), mine.getComponent().getClassName());
        assertEquals(null, mine.getStringExtra("toUserId"));
        // getNextStartedActivity removes each intent it returns, so a second null shows the tap
        // started only one screen.
        assertEquals(null, shadowOf(members).getNextStartedActivity());
    }

    @Test
    public void refusingAPendingMemberDropsOnlyThatRow() throws Exception {
        click(1, R.id.im_btn_refuse);
        // Refusing removes u9's row from the adapter without touching the others, leaving 2.
        OldServer.waitFor(() -> list.getAdapter().getCount() == 2);
        Map<String, String> sent = server.sent.get("5_00_2/updateUserAuth.do");
        assertEquals("u9", sent.get("authUserId"));
        assertEquals("2", sent.get("authStatus"));
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("已拒绝此用户的单位认证", ShadowToast.getTextOfLatestToast());
        // The refused membership is deleted from the store, so find returns null.
        assertEquals(null, server.app.store.find("companyMembers", "userId", "u9"));
    }
}
