/*
 * Follows a shop matchmaker's money screens under Robolectric against a seeded OldServer: the
 * account screen and its withdrawal, deposit level, deposit refund, top-up and bills. Setup signs
 * in a matchmaker with a payment password, an account of 1500 available and a 1000 deposit at
 * level 2, and one bank card c7. Screens that need a password start HnPayBackGroundActivity for a
 * result; the test returns the password in the extra "intent_password", after which the screen
 * sends its request. Deposit and refund screens get the account from an intent extra built by
 * withAccount instead of the account screen. Top-up tests set a static Pingpp test answer, which
 * stays set until changed.
 */
package com.lanlatra.matchmake.hn.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.hn.user.adapter.AccountInfoItem;
import com.lanlatra.matchmake.hn.user.adapter.PayTypeItem;
import com.lanlatra.matchmake.hn.user.adapter.TypeOfPayAdapter;
import com.pingplusplus.android.Pingpp;
import com.renneza.view.SetItemTxtAndArrowView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Map;

/** A shop matchmaker's money: balance, deposit level and its upgrade, deposit refund, top-up, withdrawal to a bank card, bills. */
@RunWith(RobolectricTestRunner.class)
public class ShopMoneyTest {
    private OldServer server;
    /**
     * Kept so a test can change the signed-in user's flags, such as the payment password, before
     * opening a screen.
     */
    private UserInfoItem me;

    @Before
    public void start() throws Exception {
        server = new OldServer();
        me = server.signIn();
        me.setIsMatchmaker("1");
        // The local flag and the stored paymentPassword 135790 must agree: the flag decides
        // whether a password is asked for, the stored value is what the server checks.
        me.setHasPaymentPassword(true);
        server.app.store.insert("users", row("userId", "u1", "userToken", "token-1", "isMatchmaker", "1",
                "paymentPassword", "135790"));
        // Both screens and assertions below derive their numbers from this row: 1500 available,
        // 1000 deposit at level 2.
        server.app.store.insert("accounts", row("userId", "u1", "availableBalance", 1500, "depositBalance", 1000, "depositLevel", 2));
        server.app.store.insert("bankCards", row("id", "c7", "userId", "u1", "bankCardNo", "6222020000001234", "openBankName", "工商银行"));
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Opens the account screen and from it the withdrawal screen, as the account's withdraw row does. */
    private HnWithdrawDepositActivity openWithdrawal() throws Exception {
        HnAccountActivity account = Robolectric.buildActivity(HnAccountActivity.class).setup().get();
        TextView balance = account.findViewById(R.id.aha_tv_account_balance);
        // The balance text "1500" shows the account answer has arrived before the rows are used.
        OldServer.waitFor(() -> "1500".contentEquals(balance.getText()));
        // Deposit level 2 is shown as "BV2".
        assertEquals("BV2", ((SetItemTxtAndArrowView) account.findViewById(R.id.setItemView_hn_cash_deposit))
                .getDescription().toString());
        account.findViewById(R.id.setItemView_hn_withdraw_deposit).performClick();
        Intent open = shadowOf(account).getNextStartedActivityForResult().intent;
        assertEquals(HnWithdrawDepositActivity.class.getName(), open.getComponent().getClassName());
        HnWithdrawDepositActivity withdraw = Robolectric.buildActivity(HnWithdrawDepositActivity.class, open).setup().get();
        TextView card = withdraw.findViewById(R.id.awd_include).findViewById(R.id.ibc_card_num);
        // The card row shows the last four digits of the stored card once the card list has
        // loaded, so the withdrawal form has its card.
        OldServer.waitFor(() -> card.getText().toString().startsWith("尾号1234"));
        return withdraw;
    }

    @Test
    public void amountIsWithdrawnToThePreferredCard() throws Exception {
        HnWithdrawDepositActivity withdraw = openWithdrawal();
        ((EditText) withdraw.findViewById(R.id.awd_et_money)).setText("200");
        // For an amount of 200 the shown fee is 2.00.
        assertEquals("手续费：2.00元", ((TextView) withdraw.findViewById(R.id.awd_tv_handling_charge)).getText().toString());
        withdraw.findViewById(R.id.awd_btn_next).performClick();
        Intent password = shadowOf(withdraw).getNextStartedActivityForResult().intent;
        assertEquals(HnPayBackGroundActivity.class.getName(), password.getComponent().getClassName());

        // Returning the password as the password screen would sends the withdrawal request.
        shadowOf(withdraw).receiveResult(password, Activity.RESULT_OK, new Intent().putExtra("intent_password", "135790"));
        OldServer.waitFor(withdraw::isFinishing);
        Map<String, String> sent = server.sent.get("5_10_0/addMatchmakerWithdrawals.do");
        assertEquals("200", sent.get("amount"));
        assertEquals("c7", sent.get("bankCardId"));
        // The stored balance falls by the amount: 1500 - 200 = 1300.
        assertEquals(1300.0, ((Number) server.app.store.find("accounts", "userId", "u1").get("availableBalance")).doubleValue(), 0.001);
        assertEquals(Activity.RESULT_OK, shadowOf(withdraw).getResultCode());
        // After a withdrawal the screen also starts HnUnderWithdrawActivity.
        assertEquals(HnUnderWithdrawActivity.class.getName(), shadowOf(withdraw).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void amountBelowTheMinimumCannotGoOn() throws Exception {
        HnWithdrawDepositActivity withdraw = openWithdrawal();
        Button next = withdraw.findViewById(R.id.awd_btn_next);
        ((EditText) withdraw.findViewById(R.id.awd_et_money)).setText("99");
        // The next button follows the amount as it is typed: 99 is below the minimum of 100, so it
        // stays disabled, while 100 enables it.
        assertFalse(next.isEnabled());
        ((EditText) withdraw.findViewById(R.id.awd_et_money)).setText("100");
        assertTrue(next.isEnabled());
        // the limit is 1000: half a yuan above it goes on no more than a whole one
        ((EditText) withdraw.findViewById(R.id.awd_et_money)).setText("1000.5");
        assertFalse(next.isEnabled());
    }

    @Test
    public void withoutAPaymentPasswordOneIsSetFirst() throws Exception {
        // Must be set before openWithdrawal, because the screen reads the flag when next is
        // pressed.
        me.setHasPaymentPassword(false);
        HnWithdrawDepositActivity withdraw = openWithdrawal();
        ((EditText) withdraw.findViewById(R.id.awd_et_money)).setText("300");
        withdraw.findViewById(R.id.awd_btn_next).performClick();
        // Without a payment password the next button starts GetAuthCodeActivity for a result
        // instead of the password screen.
        assertEquals(GetAuthCodeActivity.class.getName(),
                shadowOf(withdraw).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /** The account item the account screen hands on (deposit 1000 at level 2). */
    private static Intent withAccount(Class<?> screen) {
        // Gson builds the same numbers the store holds, with canReturnDeposit true, as the extra
        // "intent_accountinfoitem" the deposit and refund screens read.
        AccountInfoItem item = new Gson().fromJson("{\"availableBalance\":1500,\"depositLevel\":2,"
                + "\"depositBalance\":1000,\"canReturnDeposit\":true}", AccountInfoItem.class);
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("intent_accountinfoitem", item);
    }

    @Test
    public void higherDepositLevelIsPaidForByTheDifference() throws Exception {
        HnCashWithdrawActivity deposit = Robolectric.buildActivity(HnCashWithdrawActivity.class,
                withAccount(HnCashWithdrawActivity.class)).setup().get();
        ListView levels = deposit.findViewById(R.id.listview);
        // Three deposit levels are listed once their answer arrives.
        OldServer.waitFor(() -> levels.getAdapter().getCount() == 3);
        assertEquals("BV2", ((TextView) deposit.findViewById(R.id.acd_tv_level)).getText().toString());

        shadowOf(levels).performItemClick(0);
        shadowOf(levels).performItemClick(1);
        // Clicking levels 0 and 1 starts nothing.
        assertNull(shadowOf(deposit).getNextStartedActivity());
        shadowOf(levels).performItemClick(2);
        Intent pay = shadowOf(deposit).getNextStartedActivityForResult().intent;
        assertEquals(HnRechargeActivity.class.getName(), pay.getComponent().getClassName());
        // Level 2 starts the top-up screen with an INTENT_PRICE of 2000.
        assertEquals(2000.0, pay.getDoubleExtra(HnCashWithdrawActivity.INTENT_PRICE, 0), 0.001);
    }

    @Test
    public void depositIsRefundedUpToItsBalance() throws Exception {
        HnRefundDepositActivity refund = Robolectric.buildActivity(HnRefundDepositActivity.class,
                withAccount(HnRefundDepositActivity.class)).setup().get();
        EditText sum = refund.findViewById(R.id.ard_tv_sum);
        // 1200 exceeds the deposit of 1000, so the screen shows a toast and starts nothing.
        sum.setText("1200");
        refund.findViewById(R.id.ard_refund_deposit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("提现金额不能大于保证金余额", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(refund).getNextStartedActivity());

        sum.setText("500");
        refund.findViewById(R.id.ard_refund_deposit).performClick();
        Intent password = shadowOf(refund).getNextStartedActivityForResult().intent;
        assertEquals(HnPayBackGroundActivity.class.getName(), password.getComponent().getClassName());
        shadowOf(refund).receiveResult(password, Activity.RESULT_OK, new Intent().putExtra("intent_password", "135790"));
        OldServer.waitFor(refund::isFinishing);
        assertEquals("500", server.sent.get("5_10_0/returnDeposit.do").get("amount"));
        // The stored deposit falls by the refund: 1000 - 500 = 500.
        assertEquals(500.0, ((Number) server.app.store.find("accounts", "userId", "u1").get("depositBalance")).doubleValue(), 0.001);
        assertEquals(Activity.RESULT_OK, shadowOf(refund).getResultCode());
    }

    @Test
    public void topUpGoesToThePaymentChannelAndAnUnpaidAnswerKeepsTheScreen() throws Exception {
        // Makes the payment library answer with a channel-not-installed error instead of paying.
        Pingpp.setTestAnswer("invalid", "channel_not_installed");
        HnAccountActivity account = Robolectric.buildActivity(HnAccountActivity.class).setup().get();
        TextView balance = account.findViewById(R.id.aha_tv_account_balance);
        OldServer.waitFor(() -> "1500".contentEquals(balance.getText()));
        account.findViewById(R.id.setItemView_hn_recharge).performClick();
        Intent open = shadowOf(account).getNextStartedActivityForResult().intent;
        assertEquals(HnRechargeActivity.class.getName(), open.getComponent().getClassName());

        HnRechargeActivity recharge = Robolectric.buildActivity(HnRechargeActivity.class, open).setup().get();
        ListView channels = recharge.findViewById(R.id.ar_listview);
        // Two payment channels are listed; index 1 is sent as channel "wx".
        OldServer.waitFor(() -> channels.getAdapter().getCount() == 2);
        shadowOf(channels).performItemClick(1);
        ((EditText) recharge.findViewById(R.id.ar_rt_sum)).setText("300");
        ((CheckBox) recharge.findViewById(R.id.pl_cb_visibility)).setChecked(true);
        recharge.findViewById(R.id.ar_btn_next).performClick();
        // The wait needs both a showing dialog and a re-enabled next button, so it ends only after
        // the payment answer has been handled.
        OldServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && recharge.findViewById(R.id.ar_btn_next).isEnabled());
        Map<String, String> sent = server.sent.get("5_10_0/rechargeMatchmakerAccount.do");
        assertEquals("300", sent.get("amount"));
        assertEquals("wx", sent.get("channel"));
        assertEquals("您还未安装微信，安装后才能使用",
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        assertFalse(recharge.isFinishing());
        // An unpaid answer leaves the screen open with its result still RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(recharge).getResultCode());
    }

    @Test
    public void payChannelsGivenAtConstructionShowTheFirstOneChosen() {
        ArrayList<PayTypeItem> items = new ArrayList<>();
        for (String name : new String[]{"支付宝", "微信"}) {
            PayTypeItem item = new PayTypeItem();
            item.setName(name);
            items.add(item);
        }
        TypeOfPayAdapter adapter = new TypeOfPayAdapter(RuntimeEnvironment.getApplication(), items);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // An adapter given its items at construction shows the checkbox only on item 0, marking it
        // as chosen.
        assertEquals(View.VISIBLE, adapter.getView(0, null, parent).findViewById(R.id.checkbox).getVisibility());
        assertEquals(View.GONE, adapter.getView(1, null, parent).findViewById(R.id.checkbox).getVisibility());
    }

    @Test
    public void failedTopUpIsPaidAgainAsATopUp() throws Exception {
        // A "fail" answer makes the screen show a retry dialog.
        Pingpp.setTestAnswer("fail", "");
        try {
            // Built without extras, the screen is a plain top-up, so a retry must send the top-up
            // request and not the deposit payment.
            HnRechargeActivity recharge = Robolectric.buildActivity(HnRechargeActivity.class).setup().get();
            ListView channels = recharge.findViewById(R.id.ar_listview);
            OldServer.waitFor(() -> channels.getAdapter().getCount() == 2);
            shadowOf(channels).performItemClick(1);
            ((EditText) recharge.findViewById(R.id.ar_rt_sum)).setText("300");
            ((CheckBox) recharge.findViewById(R.id.pl_cb_visibility)).setChecked(true);
            recharge.findViewById(R.id.ar_btn_next).performClick();
            OldServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && recharge.findViewById(R.id.ar_btn_next).isEnabled());
            AlertDialog failed = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("支付失败，请重新支付", shadowOf(failed).getMessage().toString());

            // Clearing first means the wait below ends only on the request sent by the retry.
            server.sent.clear();
            failed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            OldServer.waitFor(() -> !server.sent.isEmpty());
            assertNull(server.sent.get("5_10_0/payMatchmakerDeposit.do"));
            assertEquals("300", server.sent.get("5_10_0/rechargeMatchmakerAccount.do").get("amount"));
        } finally {
            // Pingpp's test answer is static, so it is put back to the channel-not-installed
            // answer even when an assertion fails.
            Pingpp.setTestAnswer("invalid", "channel_not_installed");
        }
    }

    @Test
    public void billsAreListedByMonth() throws Exception {
        // One bill row gives one month group in the list.
        server.app.store.insert("bills", row("userId", "u1", "time", "2026-11-05 10:00:00", "type", "服务收入", "amount", "+299"));
        HnAccountActivity account = Robolectric.buildActivity(HnAccountActivity.class).setup().get();
        // The account screen's left title button opens the bill list.
        account.getMLeftBTN().performClick();
        Intent open = shadowOf(account).getNextStartedActivity();
        assertEquals(TradeDetailActivity.class.getName(), open.getComponent().getClassName());

        TradeDetailActivity bills = Robolectric.buildActivity(TradeDetailActivity.class, open).setup().get();
        ListView months = bills.findViewById(R.id.al_listview);
        OldServer.waitFor(() -> months.getAdapter().getCount() == 1);
        // The month group's view holds both the month heading and its bill's name and amount.
        View month = months.getAdapter().getView(0, null, months);
        assertEquals("2026年11月", ((TextView) month.findViewById(R.id.iem_tv_month)).getText().toString());
        assertEquals("服务收入", ((TextView) month.findViewById(R.id.iec_tv_name)).getText().toString());
        assertEquals("+299", ((TextView) month.findViewById(R.id.iec_tv_money)).getText().toString());
    }
}
