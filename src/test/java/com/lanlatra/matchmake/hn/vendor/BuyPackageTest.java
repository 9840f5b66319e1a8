/*
 * Drives the old package purchase through Robolectric against a local OldServer. The confirm
 * screen submits an order built from the signed-in profile and the package extras. The recharge
 * screen then asks for a charge and keeps showing the server's unpaid answer. The balance channel
 * either collects a payment password through an activity result or routes the member to set one.
 * Each test seeds the server store in start and reads back two things: the request parameters
 * recorded in server.sent, keyed by endpoint path, and the rows the server changed.
 */
package com.lanlatra.matchmake.hn.vendor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.util.encrypt.RSAEncrypt;
import com.lanlatra.matchmake.utils.encrypt.ByteFormatUtil;
import com.lanlatra.matchmake.common.bean.hn.HnPackageInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.hn.user.GetAuthCodeActivity;
import com.lanlatra.matchmake.hn.user.HnPayBackGroundActivity;
import com.lanlatra.matchmake.hn.user.HnRechargeActivity;
import com.lanlatra.matchmake.hn.user.adapter.PayTypeItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import java.util.Map;

/** Old "buy a matchmaker package": the order goes out, the pay screen asks for a charge (Ping++ stand-in: unpaid); balance pay needs the payment password. */
@RunWith(RobolectricTestRunner.class)
public class BuyPackageTest {
    private OldServer server;
    private UserInfoItem me;

    @Before
    public void start() throws Exception {
        server = new OldServer();
        // signIn returns the member object the screens read; the fields set below are what the
        // order test expects as userNickname and userMobilePhone.
        me = server.signIn();
        me.setRealName("张三");
        me.setPhoneNumber("13800000000");
        me.setMemberNo("20001");
        // The stored payment password is 135790, not the 123456 the balance test submits, so that
        // test sees the server reject it; the 500 available balance is what it checks stays
        // unchanged.
        server.app.store.insert("users", row("userId", "u1", "userToken", "token-1", "realName", "张三", "paymentPassword", "135790"));
        server.app.store.insert("accounts", row("userId", "u1", "availableBalance", 500, "depositBalance", 0, "depositLevel", 0));
        // the shop's package p1, offered by matchmaker m1 at 1599 (the relation r5)
        server.app.store.insert("shops", row("id", "s1", "shopName", "月老小铺", "level", 1));
        server.app.store.insert("shopPackages", row("shopId", "s1", "packageId", "p1", "packageName", "牵线套餐", "packagePrice", "1999"));
        // The relation r5 and its preparePrice 1599 match the extras confirmScreen passes, so the
        // server can tie the submitted order to this package.
        server.app.store.insert("matchmakerPackages", row("id", "r5", "shopId", "s1", "packageId", "p1", "matchmakerId", "m1",
                "preparePrice", "1599"));
    }

    @After
    public void stop() {
        server.stop();
    }

    /** HnOrderConfirmActivity as HnWebContentActivity.toOrder opens it: the package and the matchmaker. */
    private HnOrderConfirmActivity confirmScreen() {
        // The package arrives as a Gson-parsed HnPackageInfo carrying the relation id r5 and both
        // prices, 1999 and 1599.
        HnPackageInfo pack = new com.google.gson.Gson().fromJson("{\"shopName\":\"月老小铺\",\"packageName\":\"牵线套餐\","
                + "\"packagePrice\":\"1999\",\"preparePrice\":\"1599\",\"matchmakerPackageRelationId\":\"r5\"}", HnPackageInfo.class);
        UserInfoItem hn = new UserInfoItem();
        hn.setNickname("李红娘");
        Intent in = new Intent().putExtra(HnOrderConfirmActivity.INTENT_DATA_HN_SERVICE, pack).putExtra("user_info", hn);
        // setup() takes the activity through create, start and resume, so its views exist before
        // the tests type into them and click them.
        return Robolectric.buildActivity(HnOrderConfirmActivity.class, in).setup().get();
    }

    private HnRechargeActivity payScreen(Intent in) throws Exception {
        HnRechargeActivity pay = Robolectric.buildActivity(HnRechargeActivity.class, in).setup().get();
        ListView channels = pay.findViewById(R.id.ar_listview);
        // Waits until the server's pay channels fill the list, so the click below runs with
        // channel rows present.
        OldServer.waitFor(() -> channels.getAdapter().getCount() > 0);
        ((CheckBox) pay.findViewById(R.id.pl_cb_visibility)).setChecked(true);
        // Clicking next either asks for a charge or, on the balance channel, opens the password or
        // set-password screen, as the tests below show.
        pay.findViewById(R.id.ar_btn_next).performClick();
        return pay;
    }

    @Test
    public void orderedPackageIsChargedAndAnUnpaidAnswerKeepsThePayScreen() throws Exception {
        HnOrderConfirmActivity confirm = confirmScreen();
        ((TextView) confirm.findViewById(R.id.edtTxt_msg)).setText("周末见面");
        confirm.findViewById(R.id.btn_commit).performClick();
        // The confirm screen finishes after the order goes out, so the order parameters are read
        // only once it has.
        OldServer.waitFor(confirm::isFinishing);
        Map<String, String> order = server.sent.get("5_10_0/submitCustomerOrder.do");
        assertEquals("r5", order.get("packageRelationId"));
        // The amount is the 1599 preparePrice, not the 1999 packagePrice.
        assertEquals("1599", order.get("amount"));
        assertEquals("张三", order.get("userNickname"));
        assertEquals("13800000000", order.get("userMobilePhone"));
        assertEquals("周末见面", order.get("userRemark"));
        Intent toPay = shadowOf(confirm).getNextStartedActivity();
        assertEquals(HnRechargeActivity.class.getName(), toPay.getComponent().getClassName());

        HnRechargeActivity pay = payScreen(toPay);
        // The Ping++ stand-in answers unpaid ("invalid"): the pay screen says so and stays.
        String unpaid = "您还未安装微信，安装后才能使用";
        // Waits for the alert carrying the unpaid message before reading what the pay screen sent.
        OldServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && unpaid.contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        Map<String, String> charge = server.sent.get("5_10_0/createCustomerCharge.do");
        Map<String, Object> stored = server.app.store.find("customerOrders", "userId", "u1");
        // The server created this order row on submit; both the charge request and the countdown
        // request must name that row's id.
        assertEquals(stored.get("id"), charge.get("orderId"));
        assertEquals("alipay", charge.get("channel"));
        assertEquals(stored.get("id"), server.sent.get("5_10_0/getCustomerOrderSecondCountDown.do").get("orderId"));
        assertEquals("unpaid", stored.get("status"));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(pay.isFinishing());
        // The next button is enabled again, so the user can retry the payment from the same
        // screen.
        assertTrue(pay.findViewById(R.id.ar_btn_next).isEnabled());
    }

    @Test
    public void orderWithoutAPhoneIsNotSent() {
        HnOrderConfirmActivity confirm = confirmScreen();
        ((EditText) confirm.findViewById(R.id.edtTxt_tel)).setText("  ");
        confirm.findViewById(R.id.btn_commit).performClick();
        assertEquals("请填写服务联系电话", ShadowToast.getTextOfLatestToast());
        assertFalse(server.sent.containsKey("5_10_0/submitCustomerOrder.do"));
    }

    /** HnRechargeActivity as HnCashWithdrawActivity opens it: the balance channel and the price. */
    private Intent balancePay() {
        PayTypeItem balance = new PayTypeItem();
        balance.setName("余额支付");
        balance.setValue("ZY_PAY");
        // intent_price is a double, so the amount goes out as the text 99.0.
        return new Intent().putExtra("intent_paytype_item", balance).putExtra("intent_price", 99.0);
    }

    @Test
    public void balancePayAsksForThePasswordAndSendsIt() throws Exception {
        me.setHasPaymentPassword(true);
        HnRechargeActivity pay = payScreen(balancePay());
        Intent ask = shadowOf(pay).getNextStartedActivity();
        assertEquals(HnPayBackGroundActivity.class.getName(), ask.getComponent().getClassName());

        // Feeds back the password screen's result as if the user had entered 123456, which differs
        // from the stored 135790.
        shadowOf(pay).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra(HnPayBackGroundActivity.INTENT_PASSWORD, "123456"));
        OldServer.waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> sent = server.sent.get("5_10_0/payMatchmakerDepositByBalance.do");
        // The password travels RSA-encrypted (hex); the server decrypted it and found it is not the member's.
        assertEquals("123456", new String(RSAEncrypt.decrypt(ByteFormatUtil.hexStringToBytes(sent.get("password")))));
        assertEquals("99.0", sent.get("amount"));
        assertFalse(pay.isFinishing());
        // The rejected password leaves the 500 available balance untouched, within a 0.001
        // tolerance.
        assertEquals(500.0, ((Number) server.app.store.find("accounts", "userId", "u1").get("availableBalance")).doubleValue(), 0.001);
    }

    @Test
    public void balancePayWithoutAPasswordGoesToSetOne() throws Exception {
        me.setHasPaymentPassword(false);
        HnRechargeActivity pay = payScreen(balancePay());
        // With no payment password set, next opens the code screen to set one, and no balance
        // payment is requested.
        assertEquals(GetAuthCodeActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        assertFalse(server.sent.containsKey("5_10_0/payMatchmakerDepositByBalance.do"));
    }
}
