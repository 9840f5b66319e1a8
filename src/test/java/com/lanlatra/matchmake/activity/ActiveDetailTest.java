/*
 * Drives ActiveDetailActivity against a local OldServer whose store is seeded with users, one
 * activity, its reports and its units. Each test builds the screen through open(), which waits
 * until the comment list request has reached the server, then taps a control and checks two
 * things: the parameters the server recorded in server.sent under each request path, and what the
 * user sees (button text, latest toast, next started intent). The tests differ only in the creator
 * id and the number of places given to open(). start signs in as u1 before every test, and stop
 * shuts the server after it.
 */
package com.lanlatra.matchmake.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Viewing an offline activity as ActivityFragment opens it: sign up, comment, members, units. */
@RunWith(RobolectricTestRunner.class)
public class ActiveDetailTest {
    /**
     * Key into server.sent for the detail request; its recorded parameters show which activity the
     * screen asked for.
     */
    private static final String INFO = "5_10_1/getOutlineActiveInfo.do";
    /**
     * Key for the sign-up request; the creator test checks it is absent, proving no sign-up went
     * out.
     */
    private static final String SIGN_UP = "5_10_1/reportOutlineActive.do";
    /**
     * A new server is made in start and stopped in stop, so each test begins with an empty store
     * and an empty sent map.
     */
    private OldServer server;

    @Before
    public void start() throws Exception {
        server = new OldServer();
        // The signed-in user is given id u1 so that it matches the store row below. That row gives
        // u1 the token token-1 and a nickname.
        UserInfoItem me = server.signIn();
        me.setUserId("u1");
        me.setCompanyAuthStatus(2);
        server.app.store.insert("users", row("userId", "u1", "userToken", "token-1", "nickname", "小周"));
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Opens activity a1 of the creator given, with this many places (one already taken by u5). */
    private ActiveDetailActivity open(String createrId, int places) throws Exception {
        // allReportCount is the number of places. u5's report row, with status "2", holds one of
        // them, so open(…, 1) leaves no free place.
        server.app.store.insert("activities", row("id", "a1", "activeName", "联谊会", "createrId", createrId,
                "activeFee", "30", "allReportCount", places, "status", "1", "isEnd", "0"));
        server.app.store.insert("users", row("userId", "u5", "nickname", "小王"));
        server.app.store.insert("activeReports", row("outlineActiveId", "a1", "userId", "u5", "status", "2"));
        server.app.store.insert("activeCompanies", row("outlineActiveId", "a1", "companyId", "c1", "companyName", "江南机械厂"));
        Intent intent = new Intent();
        intent.putExtra("outLineActiveId", "a1");
        intent.putExtra("isEnd", "0");
        ActiveDetailActivity a = Robolectric.buildActivity(ActiveDetailActivity.class, intent).setup().get();
        // The screen loads asynchronously, so open() returns only after the comment list request
        // has been recorded.
        OldServer.waitFor(() -> server.sent.containsKey("5_10_8/queryOutlineActiveCommentList.do"));
        return a;
    }

    @Test
    public void signingUpIsSentAndTheButtonShowsEnrolled() throws Exception {
        // Creator u9 is not the signed-in u1, so the button offers 报名 (sign up) rather than member
        // review.
        ActiveDetailActivity a = open("u9", 6);
        assertEquals("a1", server.sent.get(INFO).get("outlineActiveId"));
        assertEquals("联谊会", ((TextView) a.findViewById(R.id.aad_tv_title)).getText().toString());
        assertEquals("30元/人", ((TextView) a.findViewById(R.id.aad_tv_charge)).getText().toString());
        Button signUp = (Button) a.findViewById(R.id.aad_btn_report);
        assertEquals("报名", signUp.getText().toString());

        signUp.performClick();
        // The reply arrives off the main thread, so the test waits for the button text to change
        // before checking.
        OldServer.waitFor(() -> "已报名".contentEquals(signUp.getText()));
        assertEquals("a1", server.sent.get(SIGN_UP).get("outlineActiveId"));
        assertEquals("已报名", signUp.getText().toString());
        assertEquals("恭喜你，报名成功", ShadowToast.getTextOfLatestToast());
        // Two report rows for a1: u5's seeded one plus the one this sign-up stored.
        assertEquals(2, server.app.store.where("activeReports", "outlineActiveId", "a1").size());
    }

    @Test
    public void signUpUnderReviewKeepsTheGroupChatClosed() throws Exception {
        // the one place is taken: the sign-up waits for the creator's review
        ActiveDetailActivity a = open("u9", 1);
        // With allReportCount 1 already taken by u5, the server's answer turns the button to 等待审核
        // (awaiting review) instead of 已报名 (signed up).
        Button signUp = (Button) a.findViewById(R.id.aad_btn_report);
        signUp.performClick();
        OldServer.waitFor(() -> "等待审核".contentEquals(signUp.getText()));
        assertEquals("等待审核", signUp.getText().toString());
        assertEquals("已报名成功，请等待审核", ShadowToast.getTextOfLatestToast());

        // Tapping join-group while the sign-up is still under review only shows a toast.
        a.findViewById(R.id.all_ll_join_group).performClick();
        assertEquals("您报名的活动还在审核中，您还不能加群讨论！", ShadowToast.getTextOfLatestToast());
        // No screen is started, so the group chat stays closed.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void creatorReviewsMembersInsteadOfSigningUp() throws Exception {
        // Creator u1 is the signed-in user, so the button becomes member review. The comment list
        // is also queried with searchAll "1".
        ActiveDetailActivity a = open("u1", 6);
        assertEquals("1", server.sent.get("5_10_8/queryOutlineActiveCommentList.do").get("searchAll"));
        Button review = (Button) a.findViewById(R.id.aad_btn_report);
        assertEquals("审核成员", review.getText().toString());
        review.performClick();
        // The review tap opens CheckActiveMemberActivity for a1, and no sign-up request is sent.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CheckActiveMemberActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("a1", next.getStringExtra("outLineActiveId"));
        assertFalse(server.sent.containsKey(SIGN_UP));
    }

    @Test
    public void commentIsSentAndARefusalShowsTheServerReason() throws Exception {
        ActiveDetailActivity a = open("u9", 6);
        // refuse makes the server answer saveOutlineActiveComment.do with "fail" and this reason.
        // The test expects the app to toast the reason text unchanged.
        server.app.refuse("saveOutlineActiveComment.do", "fail", "含有敏感词");
        // comment() is called directly on the activity rather than through the input views.
        a.comment("几点集合？");
        OldServer.waitFor(() -> "含有敏感词".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("几点集合？", server.sent.get("5_10_8/saveOutlineActiveComment.do").get("commentContent"));
        assertEquals("a1", server.sent.get("5_10_8/saveOutlineActiveComment.do").get("outlineActiveId"));
        assertEquals("含有敏感词", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void participatingUnitsOpenWithTheListFromTheDetail() throws Exception {
        ActiveDetailActivity a = open("u9", 6);
        a.findViewById(R.id.aad_join_com).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(JoinedCompanyActivity.class.getName(), next.getComponent().getClassName());
        // The store holds one unit row (c1) for a1, so the list handed to JoinedCompanyActivity
        // has exactly one entry.
        assertEquals(1, ((java.util.List<?>) next.getSerializableExtra("companyItems")).size());
    }
}
