/*
 * Tests of CompanyDetailActivity against OldServer: unit c5 is inserted, with a follow row for u1
 * when asked, and the screen is opened by its id extra. open waits until the detail reply has set
 * the name, so every test starts from a loaded page; clickFollow presses the follow button and
 * waits for its label to flip. Checks cover the parameters recorded per path in server.sent, the
 * follow rows left in the store, and the toast and unchanged label when the server refuses.
 */
package com.lanlatra.matchmake.usercenter.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static server.Store.row;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Old "a unit's page": the detail loads with its introduction; following / unfollowing the unit and its member tab reach the server. */
@RunWith(RobolectricTestRunner.class)
public class CompanyFollowTest {
    /**
     * Used both for the follow request and for the refusal set up in
     * refusedFollowShowsTheReasonAndKeepsTheButton.
     */
    private static final String CONCERN = "5_00_1/concernCompany.do";
    private OldServer server;

    @Before
    public void start() throws Exception {
        server = new OldServer();
        server.signIn().setUserId("u1");
        server.app.store.insert("users", row("userId", "u1", "userToken", "token-1", "nickname", "小李"));
    }

    @After
    public void stop() {
        server.stop();
    }

    /** CompanyDetailActivity as SearchCompanyActivity / CompanyItemAdapter open it: the "companyId" extra. */
    private CompanyDetailActivity open(boolean followed) throws Exception {
        // The unit row is inserted on every call, so each test opens the screen once.
        server.app.store.insert("companies", row("companyId", "c5", "companyName", "红星厂", "description", "一家老厂"));
        // With a follow row already stored, the page starts in the followed state and the button
        // unfollows.
        if (followed) {
            server.app.store.insert("companyFollows", row("userId", "u1", "companyId", "c5"));
        }
        Intent in = new Intent().putExtra(CompanyDetailActivity.COMPANY_ID, "c5");
        CompanyDetailActivity a = Robolectric.buildActivity(CompanyDetailActivity.class, in).setup().get();
        TextView name = a.findViewById(R.id.acd_tv_name);
        OldServer.waitFor(() -> "红星厂".contentEquals(name.getText()));
        assertEquals("红星厂", name.getText().toString());
        return a;
    }

    private static Button clickFollow(CompanyDetailActivity a, String expected) throws Exception {
        Button follow = a.findViewById(R.id.btn_focus);
        follow.performClick();
        // The label changes only after the reply, so waiting on it means the request has been
        // answered; the button is returned for further asserts.
        OldServer.waitFor(() -> expected.contentEquals(follow.getText()));
        return follow;
    }

    @Test
    public void followingTheUnitSendsItsId() throws Exception {
        CompanyDetailActivity a = open(false);
        assertEquals("c5", server.sent.get("5_00_1/getCompanyDetail.do").get("companyId"));
        assertEquals("一家老厂", ((TextView) a.findViewById(R.id.acd_tv_description)).getText().toString());
        Button follow = clickFollow(a, "取消关注");
        assertEquals("c5", server.sent.get(CONCERN).get("companyId"));
        assertEquals("取消关注", follow.getText().toString());
        // Following once leaves exactly one follow row for u1.
        assertEquals(1, server.app.store.where("companyFollows", "userId", "u1").size());
    }

    @Test
    public void unfollowingSendsTheConcernedUnit() throws Exception {
        CompanyDetailActivity a = open(true);
        Button follow = clickFollow(a, "关注单位");
        // Unfollowing uses its own path and sends the unit id as concernCompanyId rather than
        // companyId.
        assertEquals("c5", server.sent.get("5_00_1/cancelConcernCompany.do").get("concernCompanyId"));
        assertEquals("关注单位", follow.getText().toString());
        assertTrue(server.app.store.where("companyFollows", "userId", "u1").isEmpty());
    }

    @Test
    public void refusedFollowShowsTheReasonAndKeepsTheButton() throws Exception {
        // The server answers the follow path with code "1" and this message; the toast shows that
        // message and the label stays on the follow text.
        server.app.refuse(CONCERN, "1", "关注失败");
        CompanyDetailActivity a = open(false);
        a.findViewById(R.id.btn_focus).performClick();
        OldServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("关注失败", ShadowToast.getTextOfLatestToast());
        assertEquals("关注单位", ((Button) a.findViewById(R.id.btn_focus)).getText().toString());
    }

    @Test
    public void memberTabAsksForTheUnitsMembers() throws Exception {
        CompanyDetailActivity a = open(false);
        // Picking the member tab must send the member-list request for the same unit.
        a.findViewById(R.id.company_member_rb).performClick();
        OldServer.waitFor(() -> server.sent.containsKey("5_11_2/getCompanyUserList.do"));
        assertEquals("c5", server.sent.get("5_11_2/getCompanyUserList.do").get("companyId"));
    }
}
