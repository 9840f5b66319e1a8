/*
 * Drives the old customer-side order screens against OldServer: HnOrderActivity lists orders,
 * OrderCommentActivity rates a meeting and HnAppealActivity files an appeal. Before each test,
 * start signs in u1 and seeds order o1 from shop s1 together with its meeting m4. The helper
 * methods open each screen with the same extras their callers pass, then tests check the
 * parameters the server recorded for each request path. Validation tests check that a blank appeal
 * or a missing rating stops at a toast and sends nothing.
 */
package com.lanlatra.matchmake.hn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static server.Store.row;

import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.Screen;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.hn.consumer.OrderCommentActivity;
import com.lanlatra.matchmake.hn.user.HnAppealActivity;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import java.util.Map;

/** Old "my matchmaker orders": the order list loads, a meeting is rated, an appeal is filed. */
@RunWith(RobolectricTestRunner.class)
public class MatchmakerOrdersTest {
    /**
     * Request paths whose recorded parameters the tests read.
     */
    private static final String COMMENT = "5_00_1/addOrderMeetComment.do";
    private static final String APPEAL = "5_10_0/saveUserOrderMeetAppeal.do";
    private OldServer server;

    @Before
    public void start() throws Exception {
        // A fresh server per test, so recorded requests and store rows do not carry over between
        // tests.
        server = new OldServer();
        UserInfoItem me = server.signIn();
        me.setUserId("u1");
        server.app.store.insert("users", row("userId", "u1", "userToken", "token-1", "nickname", "小周"));
        // an order of a shop's package, and a meeting the matchmaker recorded for it
        server.app.store.insert("customerOrders", row("id", "o1", "userId", "u1", "shopId", "s1", "packageId", "p1",
                "shopName", "月老小铺", "packageName", "牵线套餐", "packagePrice", 199, "packagePreparePrice", 99,
                "status", "serving"));
        // The meeting m4 belongs to o1; the comment and appeal both refer to it.
        server.app.store.insert("orderMeets", row("id", "m4", "orderId", "o1", "orderMeetAddress", "茶馆"));
    }

    @After
    public void stop() {
        server.stop();
    }

    /** HnOrderActivity as UserCenterFragment opens it: no extras, a customer (not a matchmaker). */
    private HnOrderActivity orders() throws Exception {
        // After setup, the store-name view exists only once a row has loaded, so its presence
        // marks the end of the first load.
        HnOrderActivity a = Robolectric.buildActivity(HnOrderActivity.class).setup().get();
        OldServer.waitFor(() -> a.findViewById(R.id.txtView_store_name) != null);
        return a;
    }

    /** OrderCommentActivity as HnWebContentActivity.toCommentServiceRecord opens it: the meeting record as JSON. */
    private OrderCommentActivity commentScreen() {
        // The meeting record arrives as JSON; its orderMeetId is what the comment request sends.
        Intent in = new Intent().putExtra("intent_data_order_json_info", "{\"orderMeetId\":\"m4\",\"packageName\":\"牵线套餐\"}");
        return Robolectric.buildActivity(OrderCommentActivity.class, in).setup().get();
    }

    /** HnAppealActivity as HnWebContentActivity.meetRecordAppeal opens it. */
    private HnAppealActivity appealScreen(String content) {
        // The order and meeting ids become the appeal's orderId and orderMeetId.
        Intent in = new Intent().putExtra(HnAppealActivity.ORDER_ID, "o1").putExtra(HnAppealActivity.ORDER_MEET_ID, "m4");
        HnAppealActivity a = Robolectric.buildActivity(HnAppealActivity.class, in).setup().get();
        ((EditText) a.findViewById(R.id.report_edit)).setText(content);
        // Submits at once; callers check the toast, the recorded request or the screen finishing.
        a.findViewById(R.id.btn_commit).performClick();
        return a;
    }

    @Test
    public void ordersAreListedAndAMeetingIsRatedAndAppealed() throws Exception {
        HnOrderActivity list = orders();
        assertEquals("月老小铺", ((TextView) list.findViewById(R.id.txtView_store_name)).getText().toString());
        assertTrue(server.sent.containsKey("5_00_1/getCustomerOrderList.do"));

        OrderCommentActivity rate = commentScreen();
        View stars = rate.findViewById(R.id.ratingbar);
        long now = SystemClock.uptimeMillis();
        // A touch-up one pixel inside the right edge of the rating bar picks the highest rating,
        // which is sent as commentStar "5".
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, stars.getWidth() - 1, 1, 0));
        // The "good" button is sent as commentLevel "1".
        rate.findViewById(R.id.btn_good).performClick();
        ((EditText) rate.findViewById(R.id.dynamic_content)).setText("红娘很用心");
        rate.findViewById(R.id.btn_submit).performClick();
        OldServer.waitFor(rate::isFinishing);
        Map<String, String> comment = server.sent.get(COMMENT);
        assertEquals("m4", comment.get("orderMeetId"));
        assertEquals("5", comment.get("commentStar"));
        assertEquals("1", comment.get("commentLevel"));
        assertEquals("红娘很用心", comment.get("commentContent"));
        // The server stored the comment under meeting m4.
        assertEquals("红娘很用心", server.app.store.find("meetComments", "orderMeetId", "m4").get("commentContent"));

        HnAppealActivity appeal = appealScreen("对方没有到场");
        // The appeal screen finishes once the server accepts the appeal.
        OldServer.waitFor(appeal::isFinishing);
        Map<String, String> sent = server.sent.get(APPEAL);
        assertEquals("o1", sent.get("orderId"));
        assertEquals("m4", sent.get("orderMeetId"));
        assertEquals("对方没有到场", sent.get("appealContent"));
    }

    @Test
    public void statusTabsTurnTheOrderPages() throws Exception {
        HnOrderActivity list = orders();
        list.findViewById(R.id.btn_serving).performClick();
        // The serving tab turns the pager to the serving page.
        assertEquals(HnOrderActivity.INDEX_PAGE_SERVING, ((ViewPager) list.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void moreOrdersLoadBelowTheFirstPage() throws Exception {
        // eleven more orders: a full first page of ten, then two on the second
        for (int i = 2; i <= 12; i++) {
            server.app.store.insert("customerOrders", row("id", "o" + i, "userId", "u1", "shopId", "s1", "packageId", "p1",
                    "shopName", i == 12 ? "最后一家" : "月老小铺", "packageName", "牵线套餐", "packagePrice", 199,
                    "packagePreparePrice", 99, "status", "serving"));
        }
        HnOrderActivity list = orders();
        // Counts the list requests made so far, so the wait below detects the next-page request.
        int first = server.app.calls("5_00_1/getCustomerOrderList.do").size();
        RecyclerView rows = ((UltimateRecyclerView) list.findViewById(R.id.pub_recyclerview_activity)).mRecyclerView;
        // Scrolling far past the end makes the list ask for the next page.
        rows.scrollBy(0, 100000);
        OldServer.waitFor(() -> server.app.calls("5_00_1/getCustomerOrderList.do").size() > first);
        // A second scroll brings the newly added rows into view before Screen.find looks for the
        // last order.
        rows.scrollBy(0, 100000);
        Screen.find(rows, "最后一家");
    }

    @Test
    public void blankAppealIsNotSent() {
        HnAppealActivity appeal = appealScreen("   ");
        // Spaces alone count as blank content.
        assertEquals("申诉内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(server.sent.containsKey(APPEAL));
        assertFalse(appeal.isFinishing());
    }

    @Test
    public void unratedCommentIsNotSent() {
        OrderCommentActivity rate = commentScreen();
        ((EditText) rate.findViewById(R.id.dynamic_content)).setText("还行");
        rate.findViewById(R.id.btn_submit).performClick();
        // With no rating chosen, submitting shows a toast and no comment request is made.
        assertEquals("请评分！", ShadowToast.getTextOfLatestToast());
        assertFalse(server.sent.containsKey(COMMENT));
    }
}
