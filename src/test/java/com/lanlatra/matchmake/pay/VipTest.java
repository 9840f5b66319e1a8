/*
 * Walks the VIP purchase path: pick a package in VipNewActivity, submit the order, open
 * PayActivity, choose a channel and pay. Pingpp's test answer decides how the payment channel
 * responds. Each test starts with non-VIP user u1 and one unpaid order o77. After any pay attempt,
 * isVIPUser must still be 0 and orderStatus must still be 0. The unit-package tests open
 * VipNewActivity with isShowCompany and read rows from fcv_recyclerview.
 */
package com.lanlatra.matchmake.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.pingplusplus.android.Pingpp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Old "me" tab: buy a VIP package. The payment channel stand-in answers unpaid; VIP is never granted then. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {
    private OldServer server;
    private UserInfoItem me;

    @Before
    public void start() throws Exception {
        server = new OldServer();
        me = server.signIn();
        me.setPhoneNumber("13800000001");
        // isVIPUser is 0 both in the cached user and in the server row, so the checks for 0 after
        // paying show that nothing raised it.
        me.setIsVIPUser(0);
        me.setUserId("u1");
        server.app.store.insert("users", row("userId", "u1", "userToken", "token-1", "nickname", "小李", "isVIPUser", 0));
        // an unpaid order of mine from a moment ago
        server.app.store.insert("orders", row("id", "o77", "userId", "u1", "personalPackageId", "p3", "personalPackageName", "三个月会员",
                "finalPrice", 98.0, "createTime", "2026-12-01 10:00:00", "createdAt", System.currentTimeMillis(), "orderStatus", 0));
    }

    @After
    public void stop() {
        // Resets Pingpp to the invalid/channel_not_installed answer after each test, so one test's
        // setTestAnswer does not reach the next.
        Pingpp.setTestAnswer("invalid", "channel_not_installed");
        server.stop();
    }

    /** As FragmentPerson opens it after the order is submitted. */
    private PayActivity openPay(String orderId) throws Exception {
        // price and orderId match the extras the first test reads from the intent VipNewActivity
        // starts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("price", "98").putExtra("orderId", orderId).putExtra("orderType", "1");
        PayActivity a = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        // PayActivity requests the order's countdown on start, and waiting for it means the page
        // is loaded before any pay click.
        OldServer.waitFor(() -> server.sent.containsKey("5_00_3/getOrderSecondCountDown.do"));
        return a;
    }

    @Test
    public void packageIsOrderedAndTheUnpaidAnswerGrantsNoVip() throws Exception {
        VipNewActivity v = Robolectric.buildActivity(VipNewActivity.class).setup().get();
        RecyclerView grid = (RecyclerView) v.findViewById(R.id.pub_recyclerview_activity);
        // the packages of data.json: p1, p3, p12
        OldServer.waitFor(() -> grid.getAdapter().getItemCount() == 3);
        grid.measure(0, 0);
        // measure and layout give the RecyclerView a layout pass, so getChildAt has children to
        // return.
        grid.layout(0, 0, 900, 600);
        // Child 1 is the second package, p3, as the submitOrder check confirms.
        grid.getChildAt(1).performClick();
        // Clicking companypay submits the order for the selected package and starts PayActivity.
        v.findViewById(R.id.companypay).performClick();
        OldServer.waitFor(() -> shadowOf(v).peekNextStartedActivity() != null);

        assertEquals("p3", server.sent.get("5_00_3/submitOrder.do").get("packageId"));
        Intent next = shadowOf(v).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());
        // Row 0 is o77 from start, so row 1 is the order this submit created.
        Map<String, Object> order = server.app.store.rows("orders").get(1);
        assertEquals("p3", order.get("personalPackageId"));
        assertEquals(order.get("id"), next.getStringExtra("orderId"));
        assertEquals("98", next.getStringExtra("price"));

        // PayActivity is built here from the order's id, because the started intent is only
        // recorded and no activity is launched from it.
        PayActivity pay = openPay((String) order.get("id"));
        ((CheckBox) pay.findViewById(R.id.pl_cb_visibility)).setChecked(true);
        // The terms box is ticked first; without it the pay click only shows a toast, as
        // payingWithoutAcceptingTheTermsSendsNothing checks.
        pay.findViewById(R.id.clickpay).performClick();
        OldServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        assertEquals(order.get("id"), server.sent.get("5_00_3/createCharge.do").get("orderId"));
        // alipay is the channel when none is tapped; the failed-payment test taps ap_weixin to
        // send "wx".
        assertEquals("alipay", server.sent.get("5_00_3/createCharge.do").get("channel"));
        assertEquals("您还未安装微信，安装后才能使用", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The cached user keeps isVIPUser 0, and the order row keeps orderStatus 0.
        assertEquals(0, BaseInfo.getInstance().getmUserInfo().getIsVIPUser());
        assertEquals(0, order.get("orderStatus"));
    }

    @Test
    public void unitPackagesSpecialLinkOpensThePrivilegesOnTheFirstTap() throws Exception {
        // isShowCompany true puts the unit-package list into fcv_recyclerview.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VipNewActivity.class).putExtra(VipNewActivity.isShowCompany, true);
        VipNewActivity v = Robolectric.buildActivity(VipNewActivity.class, intent).setup().get();
        RecyclerView rows = (RecyclerView) v.findViewById(R.id.fcv_recyclerview);
        // the unit packages of data.json: g1, g2
        OldServer.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        rows.measure(0, 0);
        // A 3000-pixel-tall layout lets both rows be laid out, so
        // findViewHolderForAdapterPosition(1) returns a holder.
        rows.layout(0, 0, 900, 3000);
        // A single click on row 1's clickspecial has to start MoreVipChoiceActivity; no second tap
        // is made.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.clickspecial).performClick();

        Intent next = shadowOf(v).getNextStartedActivity();
        assertEquals(MoreVipChoiceActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void unitPackageOnPromotionShowsItsPromotionPrice() throws Exception {
        // 单位银卡 is on promotion for another hour
        ((Map<String, Object>) server.app.store.list("unitPackages").get(0)).put("secondCountDown", "3600");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VipNewActivity.class).putExtra(VipNewActivity.isShowCompany, true);
        VipNewActivity v = Robolectric.buildActivity(VipNewActivity.class, intent).setup().get();
        RecyclerView rows = (RecyclerView) v.findViewById(R.id.fcv_recyclerview);
        OldServer.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        rows.measure(0, 0);
        rows.layout(0, 0, 900, 3000);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;

        // price1 holds the list price and discountprice1 the promotion price, each with a ￥
        // prefix.
        assertEquals("￥3000", ((TextView) row.findViewById(R.id.price1)).getText().toString());
        assertEquals("￥2400", ((TextView) row.findViewById(R.id.discountprice1)).getText().toString());
    }

    @Test
    public void failedPaymentOffersToPayAgainAndGrantsNoVip() throws Exception {
        // "fail" makes the payment channel report a failed payment.
        Pingpp.setTestAnswer("fail", "");
        PayActivity pay = openPay("o77");
        ((CheckBox) pay.findViewById(R.id.pl_cb_visibility)).setChecked(true);
        // Taps WeChat, so createCharge goes out with channel "wx".
        pay.findViewById(R.id.ap_weixin).performClick();
        pay.findViewById(R.id.clickpay).performClick();
        OldServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        assertEquals("wx", server.sent.get("5_00_3/createCharge.do").get("channel"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("支付失败，请重新支付", shadowOf(dialog).getMessage().toString());
        assertEquals(0, BaseInfo.getInstance().getmUserInfo().getIsVIPUser());
        // The activity is not finishing, so the pay page stays open for another try.
        assertFalse(pay.isFinishing());
    }

    @Test
    public void payingWithoutAcceptingTheTermsSendsNothing() throws Exception {
        PayActivity pay = openPay("o77");
        pay.findViewById(R.id.clickpay).performClick();
        // No request is expected, so one main-looper idle is enough for the click's toast.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("请阅读服务支付条款", ShadowToast.getTextOfLatestToast());
        assertFalse(server.sent.containsKey("5_00_3/createCharge.do"));
    }

    @Test
    public void myAccountShowsTheExpiredMembershipAndMyVipOrders() throws Exception {
        // With expiryDays 12, the account page shows the membership as expired by 12 days.
        me.setExpiryDays(12);
        MyPayActivity a = Robolectric.buildActivity(MyPayActivity.class).setup().get();
        OldServer.waitFor(() -> server.sent.containsKey("5_00_3/getPersonalPackageList.do"));
        assertEquals("已过期12天", ((TextView) a.findViewById(R.id.amv_tv_time)).getText().toString());

        // This entry starts MyVipOrderActivity.
        a.findViewById(R.id.setItemView_activity_manager).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MyVipOrderActivity.class.getName(), next.getComponent().getClassName());

        // Builds the order list from the same intent MyPayActivity started.
        MyVipOrderActivity orders = Robolectric.buildActivity(MyVipOrderActivity.class, next).setup().get();
        MyVipOrderFragment list = (MyVipOrderFragment) orders.getSupportFragmentManager().findFragmentById(R.id.amvo_fragment_order);
        // The list loads asynchronously; o77 is u1's only order in the store, so one row is
        // expected.
        OldServer.waitFor(() -> list.orders.size() == 1);

        // pageNum "1" shows the list asks for the first page.
        assertEquals("1", server.sent.get("5_00_3/getOrder.do").get("pageNum"));
        assertEquals("o77", list.orders.get(0).getId());
    }
}
