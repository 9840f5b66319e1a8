/*
 * Drives HnDetailActivity under Robolectric against an OldServer whose in-memory store is seeded
 * in start(), then checks both what the page shows and the requests it sent, which server.sent
 * records by endpoint path. Every test opens the page through open() and taps through the real
 * views. The follow tests go through follow() and the confirm dialog, and server.app.refuse
 * decides whether the follow succeeds. The tip test walks the reward dialog in order: amount,
 * order, payment channel, charge.
 */
package com.lanlatra.matchmake.hn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Old "public-welfare matchmakers": a matchmaker's page loads with their single-people resources, and the user follows them. */
@RunWith(RobolectricTestRunner.class)
public class PublicMatchmakerTest {
    /**
     * Endpoint key used three ways: to read the follow request's parameters, to make the server
     * refuse it, and to prove no request went out.
     */
    private static final String CONCERN = "5_11_4/concernSomeone.do";
    private OldServer server;
    private UserInfoItem me;

    @Before
    public void start() throws Exception {
        server = new OldServer();
        me = server.signIn();
        // The signed-in user gets the same id, u1, as the users row inserted below. Status "0" is
        // the case where following is allowed, and one test switches it to "1" before opening the
        // page.
        me.setUserId("u1");
        me.setPublicMatchmakerStatus("0");
        server.app.store.insert("users", row("userId", "u1", "userToken", "token-1", "nickname", "小周"));
        // the public-welfare matchmaker h3, twelve fans and two of her single people
        server.app.store.insert("users", row("userId", "h3", "realName", "李红娘", "memberNo", "10086", "huanxinId", "zy_h3"));
        // Twelve follows rows target h3. The page must show "12" fans, and one successful follow
        // must leave 12 + 1 = 13 rows.
        for (int i = 0; i < 12; i++) {
            server.app.store.insert("follows", row("userId", "f" + i, "targetId", "h3"));
        }
        // Two single-people resources owned by h3, served in answer to the resource request that
        // open() waits for.
        server.app.store.insert("publicResources", row("id", "r1", "userId", "h3", "realName", "张丽", "sex", "2"));
        server.app.store.insert("publicResources", row("id", "r2", "userId", "h3", "realName", "王强", "sex", "1"));
    }

    @After
    public void stop() {
        server.stop();
    }

    /** HnDetailActivity as AdvertiseForHnFragment opens it (lunchToHnDetailActivity): the HN_ID extra. */
    private HnDetailActivity open() throws Exception {
        // The HN_ID extra "h3" picks the matchmaker. The detail request and the resource request
        // both carry it as toUserId.
        Intent in = new Intent().putExtra(HnDetailActivity.HN_ID, "h3");
        HnDetailActivity a = Robolectric.buildActivity(HnDetailActivity.class, in).setup().get();
        // setup() does not wait for the network. Polling until the resource request is recorded
        // keeps the later reads of server.sent from racing the page's loading.
        OldServer.waitFor(() -> server.sent.containsKey("5_10_0/getOtherHnResource.do"));
        return a;
    }

    private static TextView follow(HnDetailActivity a) {
        TextView follow = a.findViewById(R.id.follow_tv);
        // Depending on the signed-in user's status, the tap opens a confirm dialog or only shows a
        // toast.
        follow.performClick();
        return follow;
    }

    @Test
    public void matchmakersPageListsTheirResourcesAndFollowingIsSent() throws Exception {
        HnDetailActivity a = open();
        assertEquals("h3", server.sent.get("5_11_4/getPublicMatchmakerDetail.do").get("toUserId"));
        assertEquals("h3", server.sent.get("5_10_0/getOtherHnResource.do").get("toUserId"));
        assertEquals("李红娘", ((TextView) a.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("12", ((TextView) a.findViewById(R.id.fans_num_tv)).getText().toString());

        TextView follow = follow(a);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The label changes only after the server answers the follow, so the test waits for it
        // before checking the request and the store.
        OldServer.waitFor(() -> "已关注".contentEquals(follow.getText()));
        assertEquals("h3", server.sent.get(CONCERN).get("toUserId"));
        assertEquals("已关注", follow.getText().toString());
        // 12 seeded follows plus the one just made gives 13.
        assertEquals(13, server.app.store.where("follows", "targetId", "h3").size());
    }

    @Test
    public void aPublicMatchmakerMayNotFollowAnother() throws Exception {
        // Set before the page opens and the button is tapped. With status "1" the tap ends in the
        // fllow_hn_tip toast, and no follow request is sent.
        me.setPublicMatchmakerStatus("1");
        HnDetailActivity a = open();
        follow(a);
        assertEquals(a.getString(R.string.fllow_hn_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(server.sent.containsKey(CONCERN));
    }

    @Test
    public void refusedFollowShowsTheReasonAndKeepsTheButton() throws Exception {
        // The server will answer the follow endpoint with code "1" and this message. The page is
        // expected to toast the message and leave the button unfollowed.
        server.app.refuse(CONCERN, "1", "关注失败");
        HnDetailActivity a = open();
        TextView follow = follow(a);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        OldServer.waitFor(() -> "关注失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("关注失败", ShadowToast.getTextOfLatestToast());
        // The label stays at its unfollowed text because the refused answer does not change it.
        assertEquals("加关注", follow.getText().toString());
    }

    @Test
    public void tipIsOrderedAndChargedAndTheUnpaidAnswerIsShown() throws Exception {
        HnDetailActivity a = open();
        a.findViewById(R.id.rewarding_tv).performClick();
        // Runs the main looper so the tip dialog opened by the click is showing before
        // getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog tip = ShadowDialog.getLatestDialog();
        ((EditText) tip.findViewById(R.id.amount_et)).setText("8.8");
        // Submits the tip order with the amount typed above. The dialog hides top_rl once the
        // order is placed, and the wait uses that as its signal.
        tip.findViewById(R.id.reward_tv).performClick();
        OldServer.waitFor(() -> tip.findViewById(R.id.top_rl).getVisibility() == View.GONE);
        assertEquals("h3", server.sent.get("5_10_0/submitUserRewardOrder.do").get("toUserId"));
        assertEquals("8.8", server.sent.get("5_10_0/submitUserRewardOrder.do").get("amount"));

        // Chooses the payment channel. The charge request is later asserted to carry "alipay".
        tip.findViewById(R.id.zhi_rl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tip.findViewById(R.id.pay_tv).performClick();
        // The Ping++ stand-in answers unpaid ("invalid"): the page says so and nothing is counted as paid.
        String unpaid = "您还未安装微信，安装后才能使用";
        // Waits until an alert shows this message in answer to the charge request. Both checks are
        // needed because an earlier alert may already be the latest.
        OldServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && unpaid.contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        // The order row for h3 links the two requests: its id must equal the orderId sent with the
        // charge, and its status must still be "unpaid".
        Map<String, Object> order = server.app.store.find("rewardOrders", "toUserId", "h3");
        assertEquals(order.get("id"), server.sent.get("5_10_0/createUserRewardCharge.do").get("orderId"));
        assertEquals("unpaid", order.get("status"));
        assertEquals("alipay", server.sent.get("5_10_0/createUserRewardCharge.do").get("channel"));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The page stays open with the alert showing after the unpaid answer.
        assertFalse(a.isFinishing());
    }
}
