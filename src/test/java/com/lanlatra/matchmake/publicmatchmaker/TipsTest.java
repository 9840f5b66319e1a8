/*
 * Robolectric tests for a public matchmaker's tip screens against an in-process OldServer, where
 * start() signs in h1 with the nickname 周敏. The tip and withdrawal helpers insert rows timed
 * inside a given year, and the tests derive that year from the clock, so records land in the
 * current and previous year on any run date. rows() waits until a list's adapter holds the
 * expected count and then lays the list out; text() then reads a TextView from one of those
 * laid-out rows. Each test seeds the store, opens a screen, and checks both the request parameters
 * in server.sent and the rendered text.
 */
package com.lanlatra.matchmake.publicmatchmaker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.hn.MineRewardActivity;
import com.lanlatra.matchmake.hn.vendor.HnChargeDetailActivity;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/** A public-welfare matchmaker's tips: who tipped how much, and the yearly bill of tips and withdrawals. */
@RunWith(RobolectricTestRunner.class)
public class TipsTest {
    /**
     * The bill request's path, used to detect the request and to read its year parameter.
     */
    private static final String BILLS = "5_10_2/getPublicMatchmakerAccountDetail.do";
    private OldServer server;

    @Before
    public void start() throws Exception {
        server = new OldServer();
        UserInfoItem me = server.signIn();
        me.setPublicMatchmakerStatus("1");
        // The nickname 周敏 set here is what the reward-record screen shows as the giver.
        server.app.store.insert("users", row("userId", "h1", "userToken", "token-1", "nickname", "周敏", "publicMatchmakerStatus", "1"));
    }

    /** A paid tip (paid as the payment service would have reported it) from one member to another in the given year. */
    private void tip(String id, String from, String nickname, String to, String amount, int year, String remark) {
        // Each tip is stored as already paid and timed mid-year within the given year, so tests
        // can split tips between this year and last.
        server.app.store.insert("rewardOrders", row("id", id, "userId", from, "nickname", nickname, "toUserId", to,
                "amount", amount, "remark", remark, "channel", "alipay", "status", "paid", "time", year + "-06-02 10:00:00"));
    }

    /** A withdrawal of the member's in the given year. */
    private void withdrawal(String id, int year) {
        // Every withdrawal belongs to h1 and is 30 with a 0.3 fee, leaving 29.7, timed early in
        // the given year.
        server.app.store.insert("withdrawals", row("id", id, "userId", "h1", "amount", "30", "actualAmount", "29.7",
                "fee", "0.3", "rate", "1%", "time", year + "-03-01 10:00:00"));
    }

    @After
    public void stop() {
        server.stop();
    }

    private static RecyclerView rows(UltimateRecyclerView list, int count) throws Exception {
        // Polls until the adapter holds exactly count items, then measures and lays out the list
        // so view holders exist to read.
        OldServer.waitFor(() -> ((UltimateViewAdapter<?>) list.getAdapter()).getAdapterItemCount() == count);
        RecyclerView rows = list.mRecyclerView;
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 3000);
        return rows;
    }

    private static String text(RecyclerView rows, int position, int id) {
        // The row must be laid out, as rows() does, or no holder is found for the position.
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void tipGiversAreListedWithTheirTotals() throws Exception {
        // The year is taken at run time, so the seeded rows fall in the current and previous year
        // whatever the date.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        tip("o1", "u2", "阿杰", "h1", "20", year, "");
        tip("o2", "u1", "小林", "h1", "30", year, "");
        // 小林 gave 30 this year and 20 last year, and 阿杰 gave 20, giving two givers; 小林's ¥50 is
        // both years summed.
        tip("o3", "u1", "小林", "h1", "20", year - 1, "");
        // As the own page's tips entry opens it (no HN_ID: my own tips).
        HnRewordsListActivity activity = Robolectric.buildActivity(HnRewordsListActivity.class).setup().get();
        RecyclerView rows = rows(activity.findViewById(R.id.ar_recycleview), 2);
        // The statistics list asks for page 1 with ten rows per page.
        assertEquals("1", server.sent.get("5_10_2/getPublicMatchmakerRewardStatisticsList.do").get("pageNum"));
        assertEquals("10", server.sent.get("5_10_2/getPublicMatchmakerRewardStatisticsList.do").get("pageSize"));
        assertEquals("小林", text(rows, 0, R.id.hrpi_tv_name));
        assertEquals("¥50", text(rows, 0, R.id.hrpi_tv_rewords));
        // The second row's level field reads 2.
        assertEquals("2", text(rows, 1, R.id.hrpi_tv_level));
    }

    @Test
    public void yearlyBillShowsTipsAndWithdrawalsAndOpensAWithdrawal() throws Exception {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // each year a tip and a withdrawal
        tip("o1", "u1", "小林", "h1", "50", year, "谢谢红娘");
        withdrawal("w1", year);
        // Last year has a tip of 40 and the withdrawal with id o2, to be opened later.
        tip("o3", "u1", "小林", "h1", "40", year - 1, "");
        withdrawal("o2", year - 1);
        HnRewordAndWithdrawDetailActivity activity = Robolectric.buildActivity(HnRewordAndWithdrawDetailActivity.class).setup().get();
        RecyclerView rows = rows(activity.findViewById(R.id.ar_recycleview), 2);
        // The bill opens on the current year, so the two rows are only this year's tip and
        // withdrawal w1.
        assertEquals(year + "", server.sent.get(BILLS).get("year"));
        assertEquals("+50", text(rows, 0, R.id.hicl_tv_money));
        assertEquals("余额提现", text(rows, 1, R.id.hicd_tv_name));
        // A tip shows with a plus sign; a withdrawal shows as 余额提现 with its gross amount, -30, not
        // the 29.7 paid out.
        assertEquals("-30", text(rows, 1, R.id.hicl_tv_money));

        // Clearing the record makes the wait below see only the request for the newly chosen year.
        server.sent.clear();
        activity.getMTitleTV().performClick();
        ListView years = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Item 1 of the year popup is the previous year, which is sent as the year and shown as
        // the title.
        shadowOf(years).performItemClick(1);
        OldServer.waitFor(() -> server.sent.containsKey(BILLS));
        assertEquals((year - 1) + "", server.sent.get(BILLS).get("year"));
        assertEquals((year - 1) + "", activity.getMTitleTV().getText().toString());

        rows = rows(activity.findViewById(R.id.ar_recycleview), 2);
        // Row 1 of last year's bill is withdrawal o2, and tapping it starts the charge detail
        // screen.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(HnChargeDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen is built from the captured intent, and its request sends o2 as
        // orderId, so the row passed its own id.
        HnChargeDetailActivity bill = Robolectric.buildActivity(HnChargeDetailActivity.class, detail).setup().get();
        TextView charge = bill.findViewById(R.id.hacd_tc_charge);
        OldServer.waitFor(() -> "-30".contentEquals(charge.getText()));
        assertEquals("o2", server.sent.get("5_10_2/getPublicMatchmakerWithdrawalsBillDetail.do").get("orderId"));
        assertEquals("-30", charge.getText().toString());
    }

    @Test
    public void rewardRecordOfTheYearShowsItsTotal() throws Exception {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // h1 gave 80 and 8 this year and 5 last year, so the expected total +88 counts only this
        // year's two tips.
        tip("o5", "h1", "周敏", "h7", "80", year, "");
        tip("o6", "h1", "周敏", "h8", "8", year, "");
        tip("o7", "h1", "周敏", "h8", "5", year - 1, "");
        MineRewardActivity activity = Robolectric.buildActivity(MineRewardActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.hn_mine_reward_rcv);
        OldServer.waitFor(() -> server.sent.containsKey("5_10_0/getUserRewardRecord.do"));
        // The total sits inside the list, so each poll lays the list out again and allows for the
        // view being absent until the data is bound.
        OldServer.waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 3000);
            TextView total = list.findViewById(R.id.reward_totalmoney);
            return total != null && "+88".contentEquals(total.getText());
        });
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) + "",
                server.sent.get("5_10_0/getUserRewardRecord.do").get("year"));
        // The description line is built from the signed-in user's nickname.
        assertEquals("周敏 共打赏", ((TextView) list.findViewById(R.id.reward_describtion)).getText().toString());
        assertEquals("+88", ((TextView) list.findViewById(R.id.reward_totalmoney)).getText().toString());
    }
}
