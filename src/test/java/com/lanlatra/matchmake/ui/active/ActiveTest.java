/*
 * Robolectric tests for the offline-activity screens: the list, the detail page, sign-up, refunds,
 * sharing, paying, cancelling, member review and the member list. Each test seeds rows into the
 * server's store, launches a screen, drives it through Screen taps and typing, then checks the
 * request parameters the server received and the store rows that changed. setUp creates a fresh
 * NewServer and signs in a user before every test, and tearDown stops it, so no store content or
 * requests carry over between tests. The activity, item, openReview and reviewOffersEdit helpers
 * build the shared fixtures.
 */
package com.lanlatra.matchmake.ui.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.lanlatra.matchmake.NewServer;
import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.Screen;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.ActiveItem;
import com.lanlatra.matchmake.bean.UserInfoBean;
import com.lanlatra.matchmake.ui.pay.ApplyRefundActivity;
import com.lanlatra.matchmake.ui.pay.ApplyRefundDetailActivity;
import com.lanlatra.matchmake.ui.pay.Pay;
import com.lanlatra.matchmake.ui.dynamic.partner.Activity;
import com.lanlatra.matchmake.ui.dynamic.partner.ActivityFragment;
import com.lanlatra.matchmake.ui.dynamic.partner.ReportPeopleActivity;
import com.lanlatra.matchmake.utils.BoxUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Offline activities: browsing activities and companion posts. */
@RunWith(RobolectricTestRunner.class)
public class ActiveTest {
    /**
     * Recreated for every test in setUp; all seeding and request checks go through this instance.
     */
    private NewServer server;

    @Before
    public void setUp() throws Exception {
        // The server has to exist before signing in, because every screen a test builds sends its
        // requests here.
        server = new NewServer();
        UserInfoBean me = NewServer.user("zy_alice");
        me.setNickname("Alice");
        NewServer.signIn(me);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Puts an activity (identity type 2) or companion post (1) by member 99 into the server's store. */
    private void activity(String id, String name, int identityType, String fee) {
        // Dates in 2099 lie after the present clock, so the seeded activity has neither started
        // nor passed its sign-up deadline. Member 99 differs from the signed-in user's id "1", so
        // the user is never its organiser here.
        server.app.store.insert("activities", row("outlineActiveId", id, "activeName", name, "identityType", identityType,
                "activeFee", fee, "createrId", "99", "startTime", "2099-12-20 10:00", "endTime", "2099-12-20 16:00",
                "expiryDate", "2099-12-19 10:00", "sexLimit", 0));
    }

    @Test
    public void activitiesAndCompanionPostsAreListedAndOpenTheActivity() throws Exception {
        // One row of identity type 2 and two of type 1: the list screen must request both kinds to
        // show both tabs.
        activity("a1", "Hiking", 2, "0");
        activity("p1", "Tea", 1, "0");
        activity("p2", "Film", 1, "0");
        ActiveWithListActivity activity = Robolectric.buildActivity(ActiveWithListActivity.class).setup().get();
        // Waits for at least one list request before reading what was sent.
        server.await("queryOutlineActiveList.do");

        // Each list request carries its identityType, so collecting them shows the screen asked
        // for activities (2) and companion posts (1) separately.
        List<String> types = new ArrayList<>();
        for (Map<String, Object> sent : server.all("queryOutlineActiveList.do")) {
            types.add(String.valueOf(sent.get("identityType")));
        }
        assertTrue(types.contains("2"));
        assertTrue(types.contains("1"));

        // The way back and the tabs stand above the rows.
        Screen.assertStacked(Screen.reach("活动"), Screen.reach("Hiking"));
        // The 活动 tab's row is on screen; its cover (a picture, no word) opens the activity. The stub's activity
        // has no cover: the cover still has its place, for a finger's tap to reach.
        View row = (View) Screen.find("Hiking").getParent();
        // The row is reached from its name's parent view, because the cover has no text to search
        // by.
        Screen.reach(row.findViewById(R.id.imageView8)).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("a1", next.getStringExtra("outlineActiveId"));

        // Switching to the 约伴 tab must mark that tab as dark and show both type-1 posts seeded
        // above.
        Screen.tap("约伴");
        NewServer.assertDark("约伴");
        Screen.find("Tea");
        Screen.find("Film");
    }

    /**
     * Builds the ActiveItem that the share and pay screens take as an Intent extra; identityType
     * selects an activity (2) or a companion post (1).
     */
    private static ActiveItem item(int identityType) {
        ActiveItem item = new ActiveItem();
        item.setOutlineActiveId("a1");
        item.setActiveName("Hiking");
        item.setStartTime("2026-12-20 10:00");
        item.setEndTime("2026-12-20 16:00");
        item.setActiveFee("30");
        item.setIdentityType(identityType);
        return item;
    }

    @Test
    public void refundRequestCarriesActivityAndReason() throws Exception {
        activity("a1", "Hiking", 2, "30");
        // passFlag 1 means the sign-up has passed. userId "1" is the signed-in user's id, as the
        // userId asserted on the refund request below shows.
        server.app.store.insert("signUps", row("outlineActiveId", "a1", "userId", "1", "passFlag", 1));
        // orderStatus "1" with a createTime: a paid order, whose time the refund detail later
        // prints as 订单时间.
        server.app.store.insert("orders", row("orderId", "o9", "outlineActiveId", "a1", "userId", "1", "amount", "30",
                "orderStatus", "1", "createTime", "2026-12-01 10:00:00"));
        // My paid sign-up passed: "取消报名" on the activity page goes to the refund request.
        Intent page = new Intent(ZYApp.getInstance(), Activity.class).putExtra("outlineActiveId", "a1");
        Activity detail = Robolectric.buildActivity(Activity.class, page).setup().get();
        server.await("getOutlineActiveInfo.do");
        // Its 查看全部 lists the members under a 男 / 女 tab each.
        Screen.tap("查看全部");
        // The member list is built from the Intent the detail page started, just as a real tap
        // would deliver it.
        ReportPeopleActivity people = Robolectric.buildActivity(ReportPeopleActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        server.await("queryOutlineActiveAgreedUserList.do");
        NewServer.assertDark("0男");
        // The tabs and the search stand above the members.
        Screen.assertStacked(Screen.reach("0男"), Screen.reach("搜索"), people.findViewById(R.id.rv_number_list));
        // The detail page hosts its content in an ActivityFragment, so the fragment is fetched to
        // read its binding directly.
        ActivityFragment info = (ActivityFragment) detail.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ActivityFragment).findFirst().get();
        assertEquals("取消报名", info.mDataBinding.tvLeft.getText().toString());
        // Tapping the left button and confirming the dialog's tv_sure starts the refund screen for
        // a result, which is captured on the next line.
        info.mDataBinding.rlGoGroup.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        ShadowActivity.IntentForResult refund = shadowOf(detail).getNextStartedActivityForResult();
        ApplyRefundActivity activity = Robolectric.buildActivity(ApplyRefundActivity.class, refund.intent).setup().get();
        assertEquals("Hiking", activity.dataBinding.textView50.getText().toString());
        // The title bar with 提交 comes first, above the order.
        Screen.reach("提交");
        Screen.assertStacked(Screen.reach("申请退款"), Screen.reach("Hiking"));
        Screen.type("退款原因", "cannot come");
        Screen.tap("提交");

        Map<String, Object> sent = server.await("applicationForDrawback.do");
        assertEquals("a1", sent.get("outlineActiveId"));
        assertEquals("cannot come", sent.get("reason"));
        assertEquals("1", sent.get("userId"));
        // Result code 2 is what the refund screen returns after submitting; it is fed back to the
        // detail page below with the same value.
        assertEquals(2, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        assertEquals("cannot come", server.app.store.find("refunds", "outlineActiveId", "a1").get("reason"));
        // Back on the activity page the sign-up is withdrawn, and the refund shows.
        shadowOf(detail).receiveResult(refund.intent, 2, null);
        server.await("deleteOutlineActiveReportUser.do");
        // The button's text changes after the withdrawal's response, so the test polls for it
        // before asserting.
        OldServer.waitFor(() -> "退款中".equals(info.mDataBinding.btnRight.getText().toString()));
        assertEquals("退款中", info.mDataBinding.btnRight.getText().toString());
        // The refund's detail: its order and reason.
        Screen.tap("退款中");
        View refundDetail = Robolectric.buildActivity(ApplyRefundDetailActivity.class, shadowOf(detail).getNextStartedActivity())
                .setup().get().getWindow().getDecorView();
        Screen.find(refundDetail, "订单时间：2026-12-01 10:00:00");
        Screen.find(refundDetail, "¥30");
        Screen.find(refundDetail, "cannot come");
    }

    @Test
    public void sharingActivityPostsItToMyFeed() throws Exception {
        Intent intent = new Intent(ZYApp.getInstance(), ShareActiveActivity.class);
        // The shared post is a companion post (identityType 1), and the saveTimeline request must
        // pass that type through as "1".
        intent.putExtra("forward_activity", item(1));
        ShareActiveActivity activity = Robolectric.buildActivity(ShareActiveActivity.class, intent).setup().get();
        Screen.type("这一刻的想法…", "join us");
        Screen.tap("发布");

        Map<String, Object> sent = server.await("saveTimeline.do");
        assertEquals("a1", sent.get("outlineActiveId"));
        assertEquals("join us", sent.get("content"));
        assertEquals("1", sent.get("identityType"));
        assertTrue(activity.isFinishing());
        // The timeline row is stored under userId "1", the signed-in user.
        assertEquals("a1", server.app.store.find("timelines", "userId", "1").get("outlineActiveId"));
    }

    @Test
    public void activityFeeChargeIsCreatedAndUnpaidAnswerConfirmsNothing() throws Exception {
        activity("a1", "Hiking", 2, "30");
        // As the activity page's sign-up leaves it (addOutlineActiveOrder.do): an unpaid order.
        server.app.store.insert("orders", row("orderId", "o9", "outlineActiveId", "a1", "userId", "1", "amount", "30", "orderStatus", "0"));
        // The extras match the seeded unpaid order: price "30", orderId "o9" and outlineId "a1",
        // all of which reappear in the createCharge request.
        Intent intent = new Intent(ZYApp.getInstance(), Pay.class);
        intent.putExtra("price", "30");
        intent.putExtra("orderId", "o9");
        intent.putExtra("orderType", "1");
        intent.putExtra("outlineId", "a1");
        intent.putExtra("title", "Hiking");
        intent.putExtra("outlineActiveInfo", item(2));
        Pay activity = Robolectric.buildActivity(Pay.class, intent).setup().get();
        assertEquals("30", activity.dataBinding.tvPrice.getText().toString());
        Screen.tap("微信支付");
        Screen.tap("确认支付");

        Map<String, Object> sent = server.await("createCharge.do");
        assertEquals("wx", sent.get("channel"));
        assertEquals("o9", sent.get("orderId"));
        assertEquals("a1", sent.get("outlineId"));
        // The payment stand-in answers unpaid (client not installed): the order is not confirmed.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // With an unpaid answer the client must not report success, and the pay screen stays open.
        assertFalse(server.got("chargeSuccessOutlineActiveOrder.do"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void refusedChargeCanBeTriedAgain() throws Exception {
        // Makes the server answer every createCharge with an error, so the first tap fails.
        server.app.refuse("createCharge.do", "error", "支付服务繁忙");
        Intent intent = new Intent(ZYApp.getInstance(), Pay.class);
        intent.putExtra("price", "30");
        intent.putExtra("orderId", "o9");
        intent.putExtra("outlineActiveInfo", item(2));
        // Only the order id and price are given; the test checks that the button retries, not the
        // request's contents.
        Robolectric.buildActivity(Pay.class, intent).setup();
        Screen.tap("确认支付");
        server.await("createCharge.do");

        // The pay button takes a second tap after the refusal.
        Screen.tap("确认支付");
        // Waits for a further createCharge after the first; counting all of them then proves
        // exactly two went out, one per tap.
        server.awaitNext("createCharge.do", 1);
        assertEquals(2, server.all("createCharge.do").size());
    }

    @Test
    public void viewingAFreeActivityAndSigningUpWaitsForReview() throws Exception {
        // These profile fields are changed on the stored user bean before the page opens, so the
        // page reads them when deciding whether sign-up is offered.
        UserInfoBean me = BoxUtil.getInstance().getUserInfoBean();
        me.setCompanyAuthStatus("2");
        me.setMakeFriendStatus(1);
        BoxUtil.getInstance().setUserInfoBean(me);
        activity("a1", "Hiking", 2, "0");
        Intent intent = new Intent(ZYApp.getInstance(), Activity.class);
        intent.putExtra("outlineActiveId", "a1");
        Activity activity = Robolectric.buildActivity(Activity.class, intent).setup().get();
        assertEquals("a1", server.await("getOutlineActiveInfo.do").get("outlineActiveId"));
        // The last ActivityFragment found is kept; the assertions below fail on null if the page
        // holds none.
        ActivityFragment detail = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ActivityFragment) {
                detail = (ActivityFragment) f;
            }
        }
        assertEquals("Hiking", detail.mDataBinding.tvActivityName.getText().toString());
        assertEquals("我要报名", detail.mDataBinding.btnRight.getText().toString());

        Screen.tap("我要报名");
        Screen.tap("确定参加");
        assertEquals("a1", server.await("reportOutlineActive.do").get("outlineActiveId"));
        // After sign-up the button reads 审核中, and the stored sign-up has passFlag 0, meaning it
        // waits for the organiser's review.
        assertEquals("审核中", detail.mDataBinding.btnRight.getText().toString());
        assertEquals(0, server.app.store.find("signUps", "userId", "1").get("passFlag"));
    }

    @Test
    public void organiserCancelsTheActivity() throws Exception {
        // createrId "1" makes the signed-in user the organiser, so the page offers 取消活动.
        server.app.store.insert("activities", row("outlineActiveId", "a1", "activeName", "Hiking", "identityType", 2,
                "createrId", "1", "startTime", "2099-12-20 10:00", "endTime", "2099-12-20 16:00", "expiryDate", "2099-12-19 10:00"));
        Intent intent = new Intent(ZYApp.getInstance(), Activity.class);
        intent.putExtra("outlineActiveId", "a1");
        Activity activity = Robolectric.buildActivity(Activity.class, intent).setup().get();
        server.await("getOutlineActiveInfo.do");
        Screen.tap("取消活动");
        Screen.tap("确定");

        assertEquals("a1", server.await("deleteOutlineActive.do").get("outlineActiveId"));
        assertTrue(activity.isFinishing());
        // The activity row is removed from the store, so find returns null.
        assertEquals(null, server.app.store.find("activities", "outlineActiveId", "a1"));
    }

    /** Opens the organiser's review list as the activity page's "审核成员" does, with one waiting member. */
    private void openReview() throws Exception {
        // My activity, and Bob's sign-up waiting for review.
        server.app.store.insert("activities", row("outlineActiveId", "a1", "activeName", "Hiking", "identityType", 2,
                "createrId", "1", "startTime", "2099-12-20 10:00", "endTime", "2099-12-20 16:00", "expiryDate", "2099-12-19 10:00"));
        // Bob (userId 7, sex 1) has a sign-up with passFlag 0, the state the review list asks for.
        server.app.store.insert("users", row("userId", "7", "nickname", "Bob", "sex", 1));
        server.app.store.insert("signUps", row("outlineActiveId", "a1", "userId", "7", "passFlag", 0));
        Intent intent = new Intent(ZYApp.getInstance(), AuditingMumberActivity.class);
        // This screen's extra key is spelled outLineActiveId, unlike the outlineActiveId used
        // elsewhere; the request must still carry "a1".
        intent.putExtra("outLineActiveId", "a1");
        Robolectric.buildActivity(AuditingMumberActivity.class, intent).setup();
        assertEquals("a1", server.await("queryOutlineActiveWaitUserList.do").get("outlineActiveId"));
    }

    @Test
    public void organiserApprovesAWaitingSignUp() throws Exception {
        openReview();
        Screen.find("Bob");
        // The list of sign-ups starts right below the search: no empty row views stand between.
        View field = Screen.reach("搜索");
        // The search field's bottom edge and the list's top edge must be the same pixel row, so
        // nothing is laid out between them.
        assertEquals(Screen.seen(field).bottom, Screen.seen(field.getRootView().findViewById(R.id.rv)).top);
        Screen.tap("通过");

        Map<String, Object> sent = server.await("checkOutlineActiveReport.do");
        assertEquals("7", sent.get("checkUserId"));
        assertEquals("a1", sent.get("outlineActiveId"));
        // passFlag may arrive as a number parsed as a double: String.valueOf(1.0) gives "1.0", and
        // stripping ".0" leaves "1".
        assertEquals("1", String.valueOf(sent.get("passFlag")).replace(".0", ""));
        Screen.find("已通过");
        assertEquals(1, server.app.store.find("signUps", "userId", "7").get("passFlag"));
    }

    @Test
    public void organiserRejectsASignUpAndOnlyTheRejectionShows() throws Exception {
        openReview();
        Screen.tap("拒绝");

        // Rejection sends passFlag 2, compared in the same way ("2.0" becomes "2").
        assertEquals("2", String.valueOf(server.await("checkOutlineActiveReport.do").get("passFlag")).replace(".0", ""));
        View row = (View) Screen.find("已拒绝").getParent();
        // Once decided, the row hides its agree button.
        assertEquals(View.GONE, row.findViewById(R.id.tv_agree).getVisibility());
        // A decided row no longer sends on "agree".
        row.findViewById(R.id.tv_agree).performClick();
        // Runs any work the click posted to the main looper, so a late request would be counted
        // before the check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, server.all("checkOutlineActiveReport.do").size());
    }

    @Test
    public void clearingTheReviewSearchListsEveryWaitingSignUpAgain() throws Exception {
        // Carol is inserted before openReview, so the first list request already returns both
        // waiting members; her memberNo "8008" is what the search matches.
        server.app.store.insert("users", row("userId", "8", "nickname", "Carol", "sex", 2, "memberNo", "8008"));
        server.app.store.insert("signUps", row("outlineActiveId", "a1", "userId", "8", "passFlag", 0));
        openReview();
        EditText search = Screen.find("搜索");
        search.setText("8008");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search sends its text as memberNoOrActiveNumber in a second list request.
        assertEquals("8008", server.awaitNext("queryOutlineActiveWaitUserList.do", 1).get("memberNoOrActiveNumber"));
        Screen.find("Carol");
        // Only Carol matches "8008", so Bob's row is gone.
        assertNull(Screen.shown("Bob"));

        search.setText("");
        // Clearing the text triggers a new unfiltered query without an editor action; the test
        // polls until Bob reappears.
        OldServer.waitFor(() -> Screen.shown("Bob") != null);
        Screen.find("Bob");
        Screen.find("Carol");
    }

    @Test
    public void aFollowedMemberStillShowsFollowedAfterSwitchingTabs() throws Exception {
        // A fresh sign-in with these profile fields replaces the one from setUp.
        UserInfoBean me = NewServer.user("zy_alice");
        me.setCompanyAuthStatus("2");
        me.setMakeFriendStatus(1);
        NewServer.signIn(me);
        activity("a1", "Hiking", 2, "0");
        server.app.store.insert("users", row("userId", "7", "nickname", "Bob", "sex", 1));
        server.app.store.insert("users", row("userId", "8", "nickname", "Carol", "sex", 2));
        // Two passed sign-ups, Bob (sex 1) and Carol (sex 2), so the tabs read "1男" and "1女".
        server.app.store.insert("signUps", row("outlineActiveId", "a1", "userId", "7", "passFlag", 1));
        server.app.store.insert("signUps", row("outlineActiveId", "a1", "userId", "8", "passFlag", 1));
        Intent intent = new Intent(ZYApp.getInstance(), ReportPeopleActivity.class).putExtra("outlineActiveId", "a1");
        Robolectric.buildActivity(ReportPeopleActivity.class, intent).setup();
        server.await("queryOutlineActiveAgreedUserList.do");
        // The tab labels show only once the member counts are loaded.
        OldServer.waitFor(() -> Screen.shown("1女") != null);
        Screen.tap("关注ta");
        assertEquals("7", server.await("concernSomeone.do").get("toUserId"));
        Screen.find("已关注");

        // Switching to 女 and back to 男 rebuilds Bob's row, which must still read 已关注 after the
        // follow.
        Screen.tap("1女");
        Screen.find("Carol");
        Screen.tap("1男");
        Screen.find("Bob");
        Screen.find("已关注");
    }

    /** Opens the page of a companion post with a review; answers whether 编辑 shows. */
    private boolean reviewOffersEdit(String id, String createrId) throws Exception {
        // The post's name is its id, so the page can be waited on by that text.
        activity(id, id, 1, "0");
        // find returns the stored row, and putAll overwrites its createrId and adds a review in
        // place, before the page loads it.
        server.app.store.find("activities", "outlineActiveId", id).putAll(row("createrId", createrId, "wonderfulReview", "<p>Fun</p>"));
        Intent intent = new Intent(ZYApp.getInstance(), Activity.class).putExtra("outlineActiveId", id);
        Robolectric.buildActivity(Activity.class, intent).setup();
        OldServer.waitFor(() -> Screen.shown(id) != null);
        return Screen.shown("编辑") != null;
    }

    @Test
    public void onlyTheOrganiserIsOfferedToEditTheReview() throws Exception {
        // Member 99 is someone else, so no 编辑 shows; "1" is the signed-in user, so it does.
        assertFalse(reviewOffersEdit("p1", "99"));
        assertTrue(reviewOffersEdit("p2", "1"));
    }
}
